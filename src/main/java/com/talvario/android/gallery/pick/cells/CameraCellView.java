/*
 * Draws the camera entry of the image grid. onCreateView inflates the camera layout and gives its
 * mask the shared style's corner radius. onBindView dims the camera icon when multi-select is
 * full. Once the media tag holds a CameraClient, it also adds a full-size SurfaceView behind the
 * other children and binds the client to it.
 */
package com.talvario.android.gallery.pick.cells;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.talvario.android.gallery.R;
import com.talvario.android.gallery.camera.CameraClient;
import com.talvario.android.gallery.pick.PhotoPickerManager;
import com.talvario.android.gallery.pick.datasource.CameraMedia;
import com.talvario.android.gallery.widget.CameraCellMaskView;
import com.taobao.android.mediapick.BaseCellView;
import com.taobao.android.mediapick.IMediaPickClient;

public class CameraCellView extends BaseCellView<CameraMedia> {
    public View mContentView;
    public View mThumbnail;

    public CameraCellView() {

    }

    @Override
    public View onCreateView(Activity context) {
        mContentView = context.getLayoutInflater().inflate(R.layout.layout_photopick_cellview_camera, null, false);
        mThumbnail = mContentView.findViewById(R.id.iv_thumbnail);
        CameraCellMaskView maskView = mContentView.findViewById(R.id.iv_mask);
        maskView.setCornerRadius(PhotoPickerManager.getInstance().getPhotoPickerUIStyle().cellCornerRadius());
        return mContentView;
    }

    @Override
    public void onBindView(CameraMedia cameraMedia, boolean b) {

        // Dimming needs both multi mode and a full pick list, e.g. 9 of 9 picked gives alpha 0.2;
        // single mode always stays at 1.
        if (mClient.getPickedMediaList().size() == mClient.getMaxPickCount() && mClient.getPickMode() == IMediaPickClient.PickMode.MUTIP) {
            mThumbnail.setBackgroundResource(R.drawable.icon_image_pick_camera);
            mThumbnail.setAlpha(0.2f);
        } else {
            mThumbnail.setBackgroundResource(R.drawable.icon_image_pick_camera);
            mThumbnail.setAlpha(1f);
        }

        //bind CameraClient to SurfaceView
        Object tag = cameraMedia.tag;
        // Without a CameraClient tag only the static icon is shown.
        if(!(tag instanceof CameraClient)){
            return;
        }

        // Finding the view by id means a rebind does not add a second SurfaceView, so the client
        // is bound once per content view.
        SurfaceView cameraView = mContentView.findViewById(R.id.id_image_pick_camera_view);
        if (cameraView != null) {
            return;
        }

        // Index 0 puts the preview beneath the existing children, and -1 is MATCH_PARENT for both
        // sizes. The cast needs the inflated root to be a ViewGroup.
        cameraView = new SurfaceView(getContext());
        cameraView.setId(R.id.id_image_pick_camera_view);
        ((ViewGroup) mContentView).addView(cameraView, 0, new ViewGroup.LayoutParams(-1, -1));
        ((CameraClient) tag).bindSurfaceView(cameraView);

    }

    /**
     * The camera entry offers no pick toggle view.
     */
    @Override
    public View getPickView() {
        return null;
    }
}
