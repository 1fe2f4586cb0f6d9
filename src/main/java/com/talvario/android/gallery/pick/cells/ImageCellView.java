/*
 * Draws one image in the picker grid. onCreateView inflates the layout, rounds the thumbnail
 * corners using the shared UI style and styles the checkbox from the gallery theme. onBindView
 * loads the thumbnail, shows the image's 1-based pick order and lays a disable overlay over it
 * when it can no longer be picked. It also hides the select area in single mode and sends
 * touch-downs on that area to the hook listener, if one is registered.
 */
package com.talvario.android.gallery.pick.cells;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.talvario.android.gallery.DesignerGalleryManager;
import com.talvario.android.gallery.R;
import com.talvario.android.gallery.interf.IPhotoPickerUIStyle;
import com.talvario.android.gallery.pick.PhotoPickHookClickManager;
import com.talvario.android.gallery.pick.PhotoPickerManager;
import com.taobao.android.mediapick.BaseCellView;
import com.taobao.android.mediapick.IMediaPickClient;
import com.taobao.android.mediapick.media.ImageMedia;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.features.ImageShapeFeature;

public class ImageCellView extends BaseCellView<ImageMedia> {

    public TUrlImageView mThumbnail;
    public View mFLSelect;
    public View mVDisable;
    public AppCompatCheckedTextView mCTSelect;

    public ImageCellView() {
    }

    @Override
    public View onCreateView(Activity context) {
        View cellView = context.getLayoutInflater().inflate(R.layout.layout_photopick_cellview_image, null, false);
        mThumbnail = cellView.findViewById(R.id.iv_thumbnail);

        IPhotoPickerUIStyle photoPickerUIStyle = PhotoPickerManager.getInstance().getPhotoPickerUIStyle();

        // The same radius from the UI style is applied to all four corners.
        ImageShapeFeature cornerRadiusFeature = new ImageShapeFeature();
        cornerRadiusFeature.setCornerRadius(photoPickerUIStyle.cellCornerRadius(),photoPickerUIStyle.cellCornerRadius()
                ,photoPickerUIStyle.cellCornerRadius(),photoPickerUIStyle.cellCornerRadius());
        //圆角模式为矩形圆角
        cornerRadiusFeature.setShape(1);
        mThumbnail.addFeature(cornerRadiusFeature);

        mFLSelect = cellView.findViewById(R.id.fl_select);
        mCTSelect = cellView.findViewById(R.id.cb_select);
        mCTSelect.setBackground(DesignerGalleryManager.getInstance().getGalleryTheme().themeCheckBoxBg());

        mVDisable = cellView.findViewById(R.id.iv_disable);
        return cellView;
    }

    @Override
    public View getPickView() {
        // In single mode there is no pick view, so the cell has no separate checkbox target.
        if(mClient.getPickMode() == IMediaPickClient.PickMode.SINGLE){
            //单选CheckView消失
            return null;
        }
        return mFLSelect;
    }

    @Override
    public void onBindView(ImageMedia media, boolean b) {
        //show image
        mThumbnailLoader.load(media, mThumbnail);
        //show number
        mCTSelect.setChecked(b);
        // The number follows the order of the picked list, e.g. the third picked image shows "3";
        // an image that is not picked shows an empty label.
        int index = mClient.getPickedMediaList().indexOf(media);
        mCTSelect.setText((index != -1) ? String.valueOf(index + 1) : "");
        //show disable ui
        boolean enabled = index != -1
                || mClient.getPickedMediaList().size() < mClient.getMaxPickCount()
                || mClient.getPickMode() == IMediaPickClient.PickMode.SINGLE;

        // An image stays enabled when it is already picked, when fewer than the max are picked, or
        // in single mode. With max 9 and 9 picked, only the unpicked images get the overlay.
        mVDisable.setVisibility(enabled ? View.GONE : View.VISIBLE);
        mFLSelect.setVisibility(mClient.getPickMode() == IMediaPickClient.PickMode.SINGLE ? View.GONE : View.VISIBLE);

        //设置了hook监听时，按下事件交由其决定是否拦截
        mFLSelect.setOnTouchListener(new View.OnTouchListener() {
            // A new listener is set on each bind, so it always refers to the media of the latest
            // bind.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN is passed to the hook. When the hook returns true, the view's
                // own onTouchEvent does not get that press.
                if (PhotoPickHookClickManager.getInstance().getHookClickListener() != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    return PhotoPickHookClickManager.getInstance().getHookClickListener().onHookClick(media);
                }

                // With no hook, or for other actions, false leaves normal touch handling in place.
                return false;
            }
        });

    }
}
