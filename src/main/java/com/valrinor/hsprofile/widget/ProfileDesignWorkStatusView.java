/*
 * Covers a design work with a translucent dark panel holding an icon over a small caption, shown
 * only for codes it recognises. setDesignWorkStatus maps a work status to one of four looks, while
 * setDesignWorkRenderStatus stores the status but picks the look from a separate render code. In
 * both, an unknown code makes the panel invisible while it keeps its layout space. getStatus
 * returns the last stored status, not what is displayed.
 */
package com.valrinor.hsprofile.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valrinor.hsprofile.R;
import com.talvario.utils.DimensionUtil;

public class ProfileDesignWorkStatusView extends LinearLayout {
    public AppCompatImageView imageView;
    public AppCompatTextView textView;
    public int status;

    public ProfileDesignWorkStatusView(Context context) {
        this(context, null);
    }

    public ProfileDesignWorkStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileDesignWorkStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Starts INVISIBLE rather than GONE so the panel keeps its size before any status is set.
        setVisibility(INVISIBLE);
        setBackgroundColor(0x99000000);
        imageView = new AppCompatImageView(getContext());
        // Icon and caption share the same 80 percent white tint.
        imageView.setImageTintList(ColorStateList.valueOf(0xCCFFFFFF));
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(DimensionUtil.dip2px(24f), DimensionUtil.dip2px(24f));
        addView(imageView, imageViewParams);
        textView = new AppCompatTextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        textView.setTextColor(0xCCFFFFFF);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.topMargin = DimensionUtil.dip2px(5f);
        addView(textView, textViewParams);
    }

    public void setDesignWorkStatus(int status) {
        this.status = status;
        // Codes 30, 0 and 20 each get their own icon and caption, while 10 and 25 share the error
        // look; any other code, for example 40, hides the panel but leaves the previous icon and
        // text set.
        switch (status) {
            case 30: {
                setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.ic_profile_design_work_drafts);
                textView.setText(R.string.tool_drafts);
                break;
            }
            case 0: {
                setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.ic_profile_design_work_private);
                textView.setText(R.string.profile_design_work_status_private);
                break;
            }
            case 20: {
                imageView.setImageResource(R.drawable.ic_profile_design_work_rendering);
                textView.setText(R.string.profile_design_work_status_rendering);
                setVisibility(VISIBLE);
                break;
            }
            case 10:
            case 25: {
                imageView.setImageResource(R.drawable.ic_profile_design_work_error);
                textView.setText(R.string.profile_design_work_status_irregular);
                setVisibility(VISIBLE);
                break;
            }
            default: {
                setVisibility(INVISIBLE);
                break;
            }
        }
    }

    public void setDesignWorkRenderStatus(int status, int renderStatus) {
        this.status = status;
        // Only renderStatus picks the look here: 10 shows the rendering look and 30 the error
        // look, so 30 means something different than in setDesignWorkStatus, and status is kept
        // only for getStatus.
        switch (renderStatus) {
            case 10: {
                imageView.setImageResource(R.drawable.ic_profile_design_work_rendering);
                textView.setText(R.string.profile_design_work_status_rendering);
                setVisibility(VISIBLE);
                break;
            }
            case 30: {
                imageView.setImageResource(R.drawable.ic_profile_design_work_error);
                textView.setText(R.string.profile_design_work_status_irregular);
                setVisibility(VISIBLE);
                break;
            }
            default: {
                setVisibility(INVISIBLE);
                break;
            }
        }
    }

    /**
     * Status setters never change caption visibility, so a hidden caption stays hidden across
     * later status changes and the icon shows centred alone.
     */
    public void setTextEnable(boolean textEnable) {
        if (textEnable) {
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
    }

    public int getStatus() {
        return status;
    }
}
