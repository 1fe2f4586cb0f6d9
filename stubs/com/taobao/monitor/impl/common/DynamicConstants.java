// Stand-in for the maker's APM SDK (not served): which measurements are on.
package com.taobao.monitor.impl.common;

public class DynamicConstants {
    public static boolean needPageLoad = true, needPageLoadPop, needImage, needNetwork, needWeex, needLauncher = true, needFragment, needFragmentPop, needShadowAlgorithm;
}
