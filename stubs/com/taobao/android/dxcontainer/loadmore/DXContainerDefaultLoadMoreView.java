// Stand-in for the maker's feed container (not served): plain text list footer.
package com.taobao.android.dxcontainer.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DXContainerDefaultLoadMoreView extends TextView implements IDXContainerLoadMoreView {
    public DXContainerDefaultLoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }

    @Override
    public void setViewState(String text, int state) {
        setVisibility(state == 0 ? GONE : VISIBLE);
        setText(text != null && !text.isEmpty() ? text : state == 1 ? "Loading..." : state == 2 ? "No more" : "Tap to retry");
    }
}
