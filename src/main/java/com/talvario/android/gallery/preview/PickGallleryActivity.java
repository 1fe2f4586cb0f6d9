/*
 * Hosts the preview screen. It supplies the layout and the model, UI and presenter instances, and
 * reports when the preview becomes visible or hidden.
 */
package com.talvario.android.gallery.preview;

import android.os.Bundle;

import com.talvario.android.gallery.DesignerGalleryManager;
import com.talvario.android.gallery.R;
import com.talvario.android.gallery.base.BaseMvpActivity;

public class PickGallleryActivity extends BaseMvpActivity<PickGalleryModel, PickGalleryUI, PickGalleryPresenter> {

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_photo_image_gallery;
    }

    @Override
    public PickGalleryPresenter onCreatePresenter(PickGalleryModel model, PickGalleryUI ui) {
        return new PickGalleryPresenter(this, ui, model);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the preview as shown, with the business type; onPause reports it as hidden.
        DesignerGalleryManager.getInstance().getEventTracker().onPhotoPickPreview(getModel().getBizType(),true);
    }

    @Override
    public void onPause() {
        super.onPause();
        DesignerGalleryManager.getInstance().getEventTracker().onPhotoPickPreview(getModel().getBizType(),false);
    }

    @Override
    public PickGalleryUI onCreateUI() {
        return new PickGalleryUI(this);
    }

    @Override
    public PickGalleryModel onCreateModel() {
        return new PickGalleryModel(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through goBack, so the current selection is returned with result code 1101
        // instead of the default finish.
        getPresenter().goBack();
    }

    @Override
    public int blackStatusBarColor() {
        return super.blackStatusBarColor();
    }
}
