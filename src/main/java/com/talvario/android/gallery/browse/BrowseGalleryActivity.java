/*
 * Hosts a full-screen pager of photos, with its model, UI and presenter built through the three
 * factory hooks of the base activity. When launched with the transition extra, it installs a 200
 * ms linear bounds transition for the shared image and holds the enter animation back. Otherwise
 * it frees screen orientation at once.
 */
package com.talvario.android.gallery.browse;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.Window;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.talvario.android.gallery.R;
import com.talvario.android.gallery.base.BaseMvpActivity;

public class BrowseGalleryActivity extends BaseMvpActivity<BrowseGalleryModel, BrowseGalleryUI, BrowseGalleryPresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        immersive();
        boolean sharedElementTransition = getIntent().getBooleanExtra("__KEY_BROWSE_GALLERY_TRANSITION", false);
        if (sharedElementTransition) {
            // Orientation is left alone in this branch; the initial photo fragment sets it to
            // unspecified 800 ms after it starts.
            configureShareElementTransition();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_browse_gallery;
    }

    @Override
    public BrowseGalleryPresenter onCreatePresenter(@NonNull BrowseGalleryModel model, @NonNull BrowseGalleryUI ui) {
        return new BrowseGalleryPresenter(this, ui, model);
    }

    @NonNull
    @Override
    public BrowseGalleryUI onCreateUI() {
        return new BrowseGalleryUI(this);
    }

    @NonNull
    @Override
    public BrowseGalleryModel onCreateModel() {
        return new BrowseGalleryModel(this);
    }

    public final void configureShareElementTransition() {
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setDuration(200L);
        changeBounds.setInterpolator(new LinearInterpolator());
        getWindow().setSharedElementEnterTransition(changeBounds);
        // Resumed by the initial photo fragment once its image view is in place
        supportPostponeEnterTransition();
    }

    @Override
    public int blackStatusBarColor() {
        return Color.TRANSPARENT;
    }
}
