// Stand-in for the maker's feed container (not served): a list cell wrapping a rendered card.
package com.taobao.android.dxcontainer;

import android.content.Context;
import android.widget.FrameLayout;

public class DXContainerRootView extends FrameLayout {
    public DXContainerRootView(Context context) {
        super(context);
    }
}
