// Stand-in for the maker's network SDK (not served): mtop lifecycle notifications; no listener exists in this app.
package com.taobao.network.lifecycle;

import java.util.Map;

public class MtopLifecycleManager {
    private static final MtopLifecycleManager INSTANCE = new MtopLifecycleManager();

    public static MtopLifecycleManager instance() {
        return INSTANCE;
    }

    public void onMtopFinished(String seqNo, Map<String, Object> stats) {
    }
}
