// Stand-in for the maker's template renderer (not served): built-in "TextView" node.
package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class DXTextViewWidgetNode extends DXWidgetNode {
    public String text;
    public int textSize = 14;
    public int textColor = 0xff333333;
    public int maxLines;
    public boolean bold;

    @Override
    public DXWidgetNode build(Object tag) { return new DXTextViewWidgetNode(); }

    @Override
    public View onCreateView(Context context) { return new TextView(context); }

    @Override
    public void onRenderView(Context context, View view) {
        TextView t = (TextView) view;
        t.setText(text);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        t.setTextColor(textColor);
        t.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        if (maxLines > 0) {
            t.setMaxLines(maxLines);
            t.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
