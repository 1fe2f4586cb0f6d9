// Stand-in for the maker's template renderer (not served): built-in "FrameLayout" node.
package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class DXFrameLayoutWidgetNode extends DXLayout {
    @Override
    public DXWidgetNode build(Object tag) { return new DXFrameLayoutWidgetNode(); }

    @Override
    public View onCreateView(Context context) { return new FrameLayout(context); }
}
