/*
 * Uploads design bitmaps and collects their URLs before the design is saved. uploadToOss writes a
 * bitmap to a file on an IO thread, uploads it, and reports either the URL with its type code or a
 * failure to the view. setBitmapUrl stores a URL in the shared DesignPictureData according to its
 * type code and sets the matching flag. goNext calls saveDesignToServer once the origin,
 * background, cover and mask flags are all true, so setSaveDesignModel must be called before the
 * last flag is set.
 */
package com.valrinor.talvario.designing.presenter;

import android.graphics.Bitmap;

import com.valrinor.common.bean.SaveDesign;
import com.valrinor.common.data.DesignPictureData;
import com.valrinor.talvario.designing.iview.ISavePicture;
import com.talvario.android.gallery.utils.ImageUtils;
import com.talvario.appinfo.AppGlobals;
import com.talvario.rxpack.RxSchedulers;
import com.talvario.uploader.TalvarioUploadManager;
import com.talvario.uploader.entity.UploadRequest;
import com.talvario.uploader.entity.UploadStatus;

// 上传文件到OSS
public class SavePictureToOssPresenter {

    public ISavePicture mISavePicture;

    /**
     * The mask flag starts true and is never reset, so by default only the origin, background and
     * cover flags hold back the save.
     */
    public boolean haveOrigin = false;
    public boolean haveBackground = false;
    public boolean haveCover = false;
    public boolean haveMask = true;

    public SaveDesign mSaveDesign;

    public SavePictureToOssPresenter(ISavePicture iSavePicture) {
        mISavePicture = iSavePicture;
    }

    /**
     * Clearing the view makes later upload callbacks skip their calls, because each one checks for
     * null first.
     */
    public void onDestory() {
        mISavePicture = null;
    }

    public void uploadToOss(Bitmap bitmap, final int bitmapType) {
        RxSchedulers.runIO(() -> {
            // The bitmap is written to a file first because the upload request takes a file path.
            String file = ImageUtils.saveBitmap(bitmap, AppGlobals.getApplication());

            UploadRequest request = new UploadRequest.Builder()
                    .filePath(file)
                    .bizCode("valrinor_design")
                    .build();

            TalvarioUploadManager.getInstance().upload(request, (UploadStatus uploadStatus) -> {
                switch (uploadStatus.getStatus()) {
                    // The origin URL is reported together with the caller's type code, so the
                    // receiver knows which image it belongs to.
                    case Complete:
                        if (mISavePicture != null) {
                            mISavePicture.setBitmapUrl(uploadStatus.getResult().getOriginUrl(), bitmapType);
                        }
                        break;
                    // Error and Cancel are both reported as a failure; every other status is
                    // ignored.
                    case Error:
                    case Cancel:
                        if (mISavePicture != null) {
                            mISavePicture.saveFailure();
                        }
                        break;
                    default:
                        break;
                }
            });
        });
    }

    /**
     * Type codes are 0 for origin, 1 for background, 2 for cover and 3 for mask. Any other code is
     * ignored and does not call goNext.
     */
    public void setBitmapUrl(String callbackAddress, int bitmapType) {
        if (bitmapType == 0) {
            DesignPictureData.getInstance().setOriginUrl(callbackAddress);
            haveOrigin = true;
            goNext();
        } else if (1 == bitmapType) {
            DesignPictureData.getInstance().setBackgroundUrl(callbackAddress);
            haveBackground = true;
            goNext();
        } else if (2 == bitmapType) {
            DesignPictureData.getInstance().setCoverUrl(callbackAddress);
            haveCover = true;
            goNext();
        } else if (3 == bitmapType) {
            DesignPictureData.getInstance().setMaskUrl(callbackAddress);
            haveMask = true;
            goNext();
        }
    }

    public final void goNext() {
        // Example: cover (2) and background (1) have arrived and mask is still true, so one more
        // origin (0) call makes all four true and starts the save.
        if (haveOrigin && haveBackground && haveCover && haveMask) {
            // Origin, background and cover are reset so the next save has to collect them again,
            // while mask stays true.
            haveOrigin = false;
            haveBackground = false;
            haveCover = false;

            mSaveDesign.setScreen_shot(DesignPictureData.getInstance().getCoverUrl());
            mSaveDesign.setBg_path(DesignPictureData.getInstance().getBackgroundUrl());

            // If no origin URL is stored, the background URL is used as the origin image.
            if (DesignPictureData.getInstance().getOriginUrl() != null) {
                mSaveDesign.setOrigin_url(DesignPictureData.getInstance().getOriginUrl());
            } else {
                mSaveDesign.setOrigin_url(DesignPictureData.getInstance().getBackgroundUrl());
            }

            // This needs setSaveDesignModel to have been called and onDestory not yet, because
            // both fields are used here without a null check.
            mISavePicture.saveDesignToServer(mSaveDesign);
        }
    }

    public void saveFailure() {

    }

    /**
     * Sets the origin flag without storing a URL. If no origin URL is stored, goNext uses the
     * background URL in its place.
     */
    public void haveOriginPicture() {
        haveOrigin = true;
        goNext();
    }

    public void setSaveDesignModel(SaveDesign saveDesign) {
        mSaveDesign = saveDesign;
    }

    /**
     * Setting false clears the flag and still runs the readiness check, which then does nothing.
     */
    public void setHaveBackground(boolean haveBackground) {
        this.haveBackground = haveBackground;
        goNext();
    }
}
