/*
 * Supplies an empty-list view that is a blank FrameLayout, made with the context of the first
 * getView call and reused afterwards; the empty-action listener is accepted and ignored.
 */
package com.valrinor.hsprofile.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.talvario.commonview.interf.IEmptyUIKit;

public class MgmListEmptyUIKit implements IEmptyUIKit {

    public FrameLayout container;

    @Override
    public View getView(Context context) {
        if (null == container) {
            container = new FrameLayout(context);
        }
        return container;
    }

    @Override
    public void setOnEmptyActionListener(OnEmptyActionListener listener) {

    }
}
