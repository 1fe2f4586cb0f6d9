/*
 * Shows medal thumbnails in three fixed image slots inflated from its layout. setMedalData fills
 * the slots in list order and hides the rest.
 */
package com.valrinor.hscommunity.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.valrinor.hscommunity.databinding.MedelComentGroupItemViewBinding;
import com.valrinor.hsdesignapi.model.MedalListLimitResponse;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/** Up to three medal thumbnails next to a comment or design author. */
public class MedelCommentGroupItemView extends LinearLayout {
    private final MedelComentGroupItemViewBinding binding;

    public MedelCommentGroupItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = MedelComentGroupItemViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setMedalData(MedalListLimitResponse data) {
        // Slot i is shown only when the list has more than i entries. With two medals, the first
        // two slots load their small image URLs and the third is GONE. A null response or a null
        // list hides all three slots, and medals past the third are never shown.
        TUrlImageView[] views = {binding.ivMedal1, binding.ivMedal2, binding.ivMedal3};
        for (int i = 0; i < views.length; i++) {
            boolean show = data != null && data.getMedalList() != null && data.getMedalList().size() > i;
            views[i].setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) views[i].setImageUrl(data.getMedalList().get(i).getSmallImageUrl());
        }
    }
}
