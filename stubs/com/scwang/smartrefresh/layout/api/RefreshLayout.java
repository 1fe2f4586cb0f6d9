// Stand-in for SmartRefreshLayout v1 (not served): the refresh layout as seen by headers and listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
