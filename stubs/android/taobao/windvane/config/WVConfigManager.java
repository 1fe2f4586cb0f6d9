// Stand-in for the maker's WindVane hybrid SDK (not served): remote config refresh; nothing is fetched here.
package android.taobao.windvane.config;

import android.util.Log;

public class WVConfigManager {
    public enum WVConfigUpdateFromType { WVConfigUpdateFromTypeAppActive, WVConfigUpdateFromTypeActive, WVConfigUpdateFromTypePush }

    private static final WVConfigManager INSTANCE = new WVConfigManager();
    public static WVConfigManager getInstance() { return INSTANCE; }

    public void updateConfig(WVConfigUpdateFromType from) {
        Log.d("WVConfigManager", "config kept local (" + from + ")");
    }
}
