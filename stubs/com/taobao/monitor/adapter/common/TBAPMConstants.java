// Stand-in for the maker's APM SDK (not served): adapter switches.
package com.taobao.monitor.adapter.common;

import com.taobao.monitor.impl.common.PageVisibleAlgorithm;

public class TBAPMConstants {
    public static boolean needTBExecutor = true, needOrange = true, open = true;
    public static PageVisibleAlgorithm defaultPageVisibleAlgorithm = PageVisibleAlgorithm.SHADOW;
}
