// Stand-in for the maker's UC core loader (not served): where the UC core libraries would be fetched from; the plain WebView needs none.
package com.taobao.uc;

public class UCSoSettings {
    private static final UCSoSettings INSTANCE = new UCSoSettings();
    public String UC_CORE_URL_DEBUG_32, UC_CORE_URL_DEBUG_64, UC_CORE_URL_32, UC_CORE_URL_64;

    public static UCSoSettings getInstance() { return INSTANCE; }
    public UCSoSettings setUCCoreDebug32(String u) { UC_CORE_URL_DEBUG_32 = u; return this; }
    public UCSoSettings setUCCoreDebug64(String u) { UC_CORE_URL_DEBUG_64 = u; return this; }
    public UCSoSettings setUCCoreRelease32(String u) { UC_CORE_URL_32 = u; return this; }
    public UCSoSettings setUCCoreRelease64(String u) { UC_CORE_URL_64 = u; return this; }
}
