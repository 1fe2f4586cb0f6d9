// Stand-in for the maker's APM SDK (not served): how page-visible time is measured.
package com.taobao.monitor.impl.common;

public enum PageVisibleAlgorithm { SHADOW, CANVAS, SPECIFIC_VIEW_AREA }
