/*
 * Holds the preview screen's state, filled once at construction from a process-wide SharedMemory
 * entry and from the launching Intent. The presenter reads the photo lists and the pick limits
 * from it. It also keeps the current page index here and updates it as the pager moves.
 */
package com.talvario.android.gallery.preview;

import com.talvario.android.gallery.base.BaseModel;
import com.talvario.android.gallery.base.BaseMvpActivity;
import com.talvario.android.gallery.pick.PickParams;
import com.talvario.android.gallery.utils.SharedMemory;
import com.taobao.android.mediapick.media.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PickGalleryModel extends BaseModel {

    public List<LocalMedia> mTotalPhotos;

    public List<LocalMedia> mSelectedPhotos;

    public int mCurrIndex;

    public int mMaxSelectPhotoCount;

    public int mMinSelectPhotoCount;

    public int mMinWidth;
    public int mMinHeight;

    public PickParams pickParams;

    public PickGalleryModel(BaseMvpActivity context) {
        super(context);
        // Runs inside the constructor, so every field is set before the presenter or the UI reads
        // the model.
        parseIntent();
    }

    public final void parseIntent() {
        // The full photo list comes through SharedMemory rather than the Intent. When nothing is
        // stored, mTotalPhotos stays null and the presenter then closes the screen.
        Object mPhotoBeans = SharedMemory.getInstance().read("ugcgallery_total_photos");
        if (mPhotoBeans != null) {
            mTotalPhotos = (List<LocalMedia>) mPhotoBeans;
        }
        mSelectedPhotos = (List<LocalMedia>) mActivity.getIntent().getSerializableExtra("ugcgallery_selected_photos");
        // A missing extra becomes an empty mutable list, because the presenter adds to and removes
        // from this list in place.
        if (mSelectedPhotos == null) {
            mSelectedPhotos = new ArrayList<>();
        }
        mCurrIndex = mActivity.getIntent().getIntExtra("ugcgallery_current_index", 0);
        pickParams = (PickParams) mActivity.getIntent().getSerializableExtra("pick_params");
        mMaxSelectPhotoCount = pickParams.mMaxPickCount;
        mMinSelectPhotoCount = pickParams.mMinPickCount;
        mMinHeight = pickParams.minHeight;
        mMinWidth = pickParams.minWidth;
    }

    public List<LocalMedia> getTotalPhotos() {
        return mTotalPhotos;
    }

    public List<LocalMedia> getSelectedPhotos() {
        return mSelectedPhotos;
    }

    public int currentIndex() {
        return mCurrIndex;
    }

    public void setCurrentIndex(int index) {
        mCurrIndex = index;
    }

    public int maxSelectPhotoCount() {
        return this.mMaxSelectPhotoCount;
    }

    public int minWidth() {
        return this.mMinWidth;
    }

    public int minHeight() {

        return this.mMinHeight;

    }

    public int getBizType() {
        return this.pickParams.mBizType;
    }
}
