/*
 * Feeds local media files into a ViewPager as zoomable image pages. instantiateItem takes a view
 * from viewPool when one is free or inflates a new one, keeping its ViewHolder in the view's tag,
 * then binds the position, which starts a background bitmap load; destroyItem detaches the view
 * and returns it to the pool for the next page. The click listener and tag string are applied only
 * at bind time, so setOnClickListener must be called before pages are created for them to receive
 * it.
 */
package com.talvario.android.gallery.preview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talvario.android.gallery.R;
import com.talvario.android.gallery.base.BaseMvpActivity;
import com.talvario.android.gallery.preview.BitMapPreviewLoadTask;
import com.talvario.android.gallery.widget.PinchImageView;
import com.taobao.android.mediapick.media.LocalMedia;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class GalleryViewPagerAdapter extends PagerAdapter {
    public Queue<View> viewPool = new LinkedList<>();

    public Context mContext;
    public View.OnClickListener mOnlickListener;
    public List<LocalMedia> mPhotoPathList;
    public boolean isHasUpdateData;

    public GalleryViewPagerAdapter(BaseMvpActivity context, List<LocalMedia> photoPathList) {
        mContext = context;
        mPhotoPathList = photoPathList;
    }

    public class ViewHolder {
        public PinchImageView imageView;
        /**
         * Stays -1 until the first bind; each rebind of a reused view overwrites it, so a late
         * load for an earlier position can be told apart.
         */
        private int mBoundPosition = -1;

        public ViewHolder(View itemView) {
            imageView = itemView.findViewById(R.id.iv_gallery_photo);
        }

        public void bindData(int position) {
            mBoundPosition = position;
            // The file is decoded off the main thread with a requested size of 1080 by 1920 and
            // delivered through the callback.
            new BitMapPreviewLoadTask(Uri.fromFile(new File(mPhotoPathList.get(position).path)), 1080, 1920, new BitMapPreviewLoadTask.BitmapPreviewLoadCallback() {
                @Override
                public void onBitmapLoaded(@NonNull Bitmap bitmap) {
                    // A recycled holder may already show another page, so only the load matching
                    // the current bound position sets the image; a failed load leaves the image
                    // unchanged.
                    if (bitmap != null && mBoundPosition == position) {
                        imageView.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onFailure(@NonNull Exception bitmapWorkerException) {
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mContext);
            imageView.setTouchable(true);
            imageView.setTag(mContext.getString(R.string.pic_transition_name, position));
            imageView.setOnClickListener(mOnlickListener);
        }
    }

    @Override
    public int getCount() {
        // The flag is cleared before notifying so a getCount call made during the notification
        // does not notify again.
        if (isHasUpdateData) {
            isHasUpdateData = false;
            notifyDataSetChanged();
        }

        return mPhotoPathList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GalleryViewPagerAdapter.ViewHolder holder;
        View itemView;
        if (viewPool.size() > 0) {
            itemView = viewPool.poll();
            holder = (GalleryViewPagerAdapter.ViewHolder) itemView.getTag();
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_pick_image_gallery_image_item, null);
            holder = new GalleryViewPagerAdapter.ViewHolder(itemView);
            itemView.setTag(holder);
        }

        holder.bindData(position);
        container.addView(itemView);
        return itemView;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnlickListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        viewPool.offer(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity decides the match.
        return view == object;
    }

}
