/*
 * Reads the photo list and the starting index out of the launching intent for the presenter.
 */
package com.talvario.android.gallery.browse;

import android.content.Intent;

import com.talvario.android.gallery.base.BaseModel;
import com.talvario.android.gallery.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class BrowseGalleryModel extends BaseModel {
    public BrowseGalleryModel(BaseMvpActivity activity) {
        super(activity);
    }

    public List<String> browseGalleryData() {
        // A fresh list is returned on each call, and it is empty when the extra is absent, so
        // callers never get null.
        List<String> browseGalleryData = new ArrayList<>();
        Intent intent = mActivity.getIntent();
        ArrayList<String> browseData = intent.getStringArrayListExtra("__KEY_BROWSE_GALLERY_DATA");
        if (browseData != null) {
            browseGalleryData.addAll(browseData);
        }
        return browseGalleryData;
    }

    public int browseGalleryInitPosition() {
        // Defaults to 0 when absent, and it is not checked against the list size.
        return mActivity.getIntent().getIntExtra("__KEY_BROWSE_GALLERY_POSITION", 0);
    }
}
