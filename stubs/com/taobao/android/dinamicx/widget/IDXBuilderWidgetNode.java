// Stand-in for the maker's template renderer (not served): makes widget nodes of one kind.
package com.taobao.android.dinamicx.widget;

public interface IDXBuilderWidgetNode<T extends DXWidgetNode> {
    T build(Object tag);
}
