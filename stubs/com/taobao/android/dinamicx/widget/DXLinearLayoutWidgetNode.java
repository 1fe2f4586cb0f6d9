// Stand-in for the maker's template renderer (not served): built-in "LinearLayout" node (orientation "vertical" or "horizontal").
package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class DXLinearLayoutWidgetNode extends DXLayout {
    public String orientation = "vertical";

    @Override
    public DXWidgetNode build(Object tag) { return new DXLinearLayoutWidgetNode(); }

    @Override
    public View onCreateView(Context context) { return new LinearLayout(context); }

    @Override
    public void onRenderView(Context context, View view) {
        LinearLayout l = (LinearLayout) view;
        l.setOrientation("horizontal".equals(orientation) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (l.getOrientation() == LinearLayout.HORIZONTAL) l.setGravity(Gravity.CENTER_VERTICAL);
    }
}
