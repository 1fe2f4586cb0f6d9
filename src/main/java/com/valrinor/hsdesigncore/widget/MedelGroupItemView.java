/*
 * Inflates a layout with three medal image slots and shows the small images of up to the first
 * three medals from a response. setMedalData hides every slot first, then reveals slot n only when
 * the list has more than n entries. Calling it again with fewer medals, a null list or null data
 * therefore never leaves an earlier image showing. The inflated layout is added as the single
 * child of this LinearLayout.
 */
package com.valrinor.hsdesigncore.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.valrinor.hsdesignapi.model.MedalListLimitResponse;
import com.valrinor.hsdesigncore.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

@SuppressLint("ClickableViewAccessibility")
public class MedelGroupItemView extends LinearLayout {

    public TUrlImageView ivMedal1;
    public TUrlImageView ivMedal2;
    public TUrlImageView ivMedal3;

    /**
     * Each constructor calls initView itself rather than chaining, so every path inflates the
     * layout exactly once.
     */
    public MedelGroupItemView(Context context) {
        super(context);
        initView(context);
    }

    public MedelGroupItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MedelGroupItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView(Context context) {
        // Inflating with a null parent drops the XML root's layout params. addView then gives it
        // this LinearLayout's default params.
        View view = View.inflate(context, R.layout.medel_group_item_view, null);
        ivMedal1 = (TUrlImageView) view.findViewById(R.id.ivMedal1);
        ivMedal2 = (TUrlImageView) view.findViewById(R.id.ivMedal2);
        ivMedal3 = (TUrlImageView) view.findViewById(R.id.ivMedal3);
        addView(view);
    }

    public void setMedalData(MedalListLimitResponse data) {
        // Resetting all three slots first covers the case where the new list is shorter than the
        // one shown before.
        ivMedal1.setVisibility(View.GONE);
        ivMedal2.setVisibility(View.GONE);
        ivMedal3.setVisibility(View.GONE);
        if (data != null && data.getMedalList() != null) {
            // With two medals, slots one and two show entries 0 and 1, and slot three stays
            // hidden; any entries past the third are ignored.
            if (data.getMedalList().size() > 0) {
                ivMedal1.setVisibility(View.VISIBLE);
                ivMedal1.setImageUrl(data.getMedalList().get(0).getSmallImageUrl());
            }
            if (data.getMedalList().size() > 1) {
                ivMedal2.setVisibility(View.VISIBLE);
                ivMedal2.setImageUrl(data.getMedalList().get(1).getSmallImageUrl());
            }
            if (data.getMedalList().size() > 2) {
                ivMedal3.setVisibility(View.VISIBLE);
                ivMedal3.setImageUrl(data.getMedalList().get(2).getSmallImageUrl());
            }
        }
    }
}
