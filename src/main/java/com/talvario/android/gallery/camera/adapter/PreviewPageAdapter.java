/*
 * ViewPager adapter that shows one image per PhotoPic, loading each picture's origin path into a
 * remote-image view. Page views are inflated once per position and kept in a SparseArray. Later
 * calls for that position reuse and rebind the same view, so the cache can grow to the list size.
 */
package com.talvario.android.gallery.camera.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.talvario.android.gallery.R;
import com.talvario.android.gallery.camera.PhotoPic;
import com.taobao.uikit.extend.feature.features.PhenixOptions;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.List;

public class PreviewPageAdapter extends PagerAdapter {

    public SparseArray<View> mViewList = new SparseArray<>();

    public Context mContext;

    public List<PhotoPic> mResultList;

    public PreviewPageAdapter(Context context, List<PhotoPic> results) {
        mContext = context;
        mResultList = results;
    }

    @Override
    public int getCount() {
        return mResultList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The cache is keyed by position, not by photo. After the list changes, a position gets
        // its old view back, rebound with the photo now at that position.
        View view = mViewList.get(position);
        PhotoPic result = mResultList.get(position);
        if (null == view) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_pick_image_preview_image_item, container, false);
            ViewHolder viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            mViewList.put(position, view);
        }

        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // A null entry still gets a page, but it keeps whatever image was last bound to that view.
        if (null != result) {
            viewHolder.bindData(result, position);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the cache keeps it for reuse.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Treating every page as changed makes notifyDataSetChanged rebuild all pages, which then
        // rebind from the cache.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public class ViewHolder {

        public TUrlImageView mDisplayImageView;

        public ViewHolder(View view) {
            mDisplayImageView = (TUrlImageView) view.findViewById(R.id.display_iv);
            mDisplayImageView.setPhenixOptions(new PhenixOptions());
        }

        public void bindData(PhotoPic photo, int position) {

            String path = photo.getOriginPath();
            mDisplayImageView.setImageUrl(path);
        }
    }

}
