/*
 * Shows a bubble popup attached to an anchor view; its one text view displays the string given to
 * the constructor, and tapping that text closes the popup.
 */
package com.allemex.businessimpl.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allemex.businessimpl.R;
import com.talvario.commonview.xpopup.core.BubbleAttachPopupView;

/**
 * Description: 自定义气泡
 */

public class CustomBubbleAttachPopup extends BubbleAttachPopupView {
    public String info;

    public CustomBubbleAttachPopup(@NonNull Context context, String info) {
        super(context);
        // Kept in a field because the view does not exist yet; onCreate copies it into the text
        // view once, so assigning info after creation does not change the displayed text.
        this.info = info;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tv = findViewById(R.id.tv);
        tv.setText(info);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
