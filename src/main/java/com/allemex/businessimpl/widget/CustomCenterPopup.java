/*
 * Shows a centered popup with one line of text. It closes itself two seconds after creation or
 * when the text is tapped. A tap also calls the optional PopOnClickListener after dismissing.
 */
package com.allemex.businessimpl.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allemex.businessimpl.R;
import com.talvario.commonview.xpopup.core.CenterPopupView;

/**
 * Description: 自定义居中提示弹窗
 */

public class CustomCenterPopup extends CenterPopupView {
    public final String info;
    public final PopOnClickListener mPopOnClickListener;

    public CustomCenterPopup(@NonNull Context context, String info, PopOnClickListener onClickListener) {
        super(context);
        this.info = info;
        mPopOnClickListener = onClickListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_center_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tv = findViewById(R.id.tvHSToastText);
        tv.setText(info);
        tv.setOnClickListener(v -> {
            dismiss();
            if (mPopOnClickListener != null) {
                mPopOnClickListener.onClick();
            }
        });
        // The 2000 ms task checks isDismiss() first, so a popup already closed by a tap is not
        // dismissed a second time.
        tv.postDelayed(() -> {
            if (!isDismiss()) {
                dismiss();
            }
        }, 2000);
    }

    public interface PopOnClickListener {
        void onClick();
    }
}
