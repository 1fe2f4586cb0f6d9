// Stand-in for the maker's template renderer (not served): a node that holds child nodes.
package com.taobao.android.dinamicx.widget;

public class DXLayout extends DXWidgetNode {
}
