// Stand-in for the maker's feed container (not served): process-wide settings.
package com.taobao.android.dxcontainer;

public class DXContainerGlobalInitConfig {
    public boolean debug;

    public static class Builder {
        final DXContainerGlobalInitConfig c = new DXContainerGlobalInitConfig();

        public Builder withIsDebug(boolean d) { c.debug = d; return this; }
        public DXContainerGlobalInitConfig build() { return c; }
    }
}
