package com.talvario.designerdxc.widget.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Native view of the designer frame layout node; the node gives it its elevation and outline.
 */
public class TalvarioDXNativeFrameLayout extends FrameLayout {

    public TalvarioDXNativeFrameLayout(Context context) {
        super(context);
    }
}
