package com.valrinor.talvario.webdesign.ui.fragment;

import android.view.View;

import com.valrinor.talvario.webdesign.model.LeafBean;

/** Tells the detail screen which image of the pager was tapped. */
final class ImageClickListener implements View.OnClickListener {
    private final LeafBean leafBean;

    ImageClickListener(LeafBean leafBean) {
        this.leafBean = leafBean;
    }

    @Override
    public void onClick(View v) {
        ImgPageFragment.onImageClick(leafBean, v);
    }
}
