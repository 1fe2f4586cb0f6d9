/*
 * Shows a bubble popup with two selectable rows. Tapping a row dismisses the popup and passes that
 * row's fixed scheme string to the listener, if one is set.
 */
package com.allemex.businessimpl.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.allemex.businessimpl.R;
import com.talvario.commonview.xpopup.core.BubbleAttachPopupView;

/**
 * Description: 自定义气泡
 */

public class CustomPublishPopup extends BubbleAttachPopupView {

    public OnCustomPublishClickListener listener;

    public CustomPublishPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the popup. It
     * may also be set after showing, because the row handlers read the field at tap time rather
     * than when they are attached.
     */
    public CustomPublishPopup setOnCustomPublishClickListener(OnCustomPublishClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_publish_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View llSelect01 = findViewById(R.id.llSelect01);
        View llSelect02 = findViewById(R.id.llSelect02);

        llSelect01.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick("TOOL_PUBLISH_BY_CHALLENGE");
            }
        });
        llSelect02.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick("TOOL_PUBLISH_BY_DESIGN");
            }
        });
    }

    public interface OnCustomPublishClickListener {
        void onClick(String scheme);
    }
}
