/*
 * Draws one media folder entry in the picker. onCreateView inflates the folder layout and caches
 * its thumbnail, name, count and check views. onBindView then fills those views from a
 * MediaBucket, so it depends on onCreateView having run first. The selection mark comes from the
 * bucket's tag.
 */
package com.talvario.android.gallery.pick.cells;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvario.android.gallery.R;
import com.taobao.android.mediapick.BaseCellView;
import com.taobao.android.mediapick.media.MediaBucket;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class BucketCellView extends BaseCellView<MediaBucket> {

    public TUrlImageView mThumbnail;
    public TextView mTvFolderName;
    public TextView mTvFolderCount;
    public ImageView iv_selected;

    public BucketCellView() {
    }

    @Override
    public View onCreateView(Activity context) {
        View cellView = context.getLayoutInflater().inflate(R.layout.layout_photopick_cellview_folder, null, false);
        mThumbnail = cellView.findViewById(R.id.iv_thumbnail);
        mTvFolderName = cellView.findViewById(R.id.tv_folder_name);
        mTvFolderCount = cellView.findViewById(R.id.tv_folder_count);
        iv_selected = cellView.findViewById(R.id.img_selected);

        return cellView;
    }

    @Override
    public void onBindView(MediaBucket mediaBucket, boolean picked) {
        // mThumbnailLoader is inherited from BaseCellView and draws the bucket's cover image into
        // the cached view.
        mThumbnailLoader.load(mediaBucket, mThumbnail);
        mTvFolderName.setText(mediaBucket.displayName);
        mTvFolderCount.setText(String.valueOf(mediaBucket.count));


        // The mark shows only when the tag is Boolean true; null, false or any other type hides it
        // with GONE.
        Object tag = mediaBucket.tag;
        if (tag instanceof Boolean && (boolean) tag) {
            iv_selected.setVisibility(View.VISIBLE);
        } else {
            iv_selected.setVisibility(View.GONE);
        }
    }

    /**
     * Folder rows return no pick view, so they offer no separate pick toggle.
     */
    @Override
    public View getPickView() {
        return null;
    }
}
