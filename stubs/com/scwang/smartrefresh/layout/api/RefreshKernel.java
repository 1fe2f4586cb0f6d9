// Stand-in for SmartRefreshLayout v1 (not served): the layout's handle given to a header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
