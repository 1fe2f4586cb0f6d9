// Stand-in for SmartRefreshLayout v1 (not served): a pull-to-refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
