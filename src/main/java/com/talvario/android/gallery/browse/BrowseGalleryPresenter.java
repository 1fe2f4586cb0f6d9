/*
 * Hands the intent data read by the model to the UI once, when the presenter is created.
 */
package com.talvario.android.gallery.browse;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talvario.android.gallery.base.BaseMvpActivity;
import com.talvario.android.gallery.base.BasePresenter;

public class BrowseGalleryPresenter extends BasePresenter<BrowseGalleryUI, BrowseGalleryModel> {
    public BrowseGalleryPresenter(BaseMvpActivity bindActivity, BrowseGalleryUI ui, BrowseGalleryModel model) {
        super(bindActivity, ui, model);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on the UI having looked up its views in its own onCreate, because
        // setBrowseGalleryData uses them straight away.
        getUI().setBrowseGalleryData(getModel().browseGalleryData(), getModel().browseGalleryInitPosition());
    }
}
