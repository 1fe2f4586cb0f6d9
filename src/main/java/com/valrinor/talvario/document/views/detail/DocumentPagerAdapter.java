/*
 * Feeds a ViewPager with one ImageView per Design, built fresh in instantiateItem and removed in
 * destroyItem, with the page view itself as the key object. The adapter copies the given designs
 * into its own list, so later changes to the caller's list reach the pager only through setItems.
 * Each page carries its Design as tag, which the listener's onClick can read from the view it
 * receives.
 */
package com.valrinor.talvario.document.views.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.valrinor.common.base.Design;
import com.valrinor.talvario.helpers.network.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One image page per design; each page view has its position as id, so the pager's current page
 * is found with findViewById(position).
 */
public class DocumentPagerAdapter extends PagerAdapter {
    public interface Listener {
        void onClick(View v);
    }

    private final List<Design> items = new ArrayList<>();
    private final boolean fullScreen;
    private final Listener listener;
    /**
     * Read only when a page is built, so a change reaches the pages instantiated afterwards.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public DocumentPagerAdapter(List<Design> items, boolean fullScreen, Listener listener) {
        if (items != null) this.items.addAll(items);
        this.fullScreen = fullScreen;
        this.listener = listener;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** Starts with no pages until setItems. */
    public void init() {
        items.clear();
    }

    public void setItems(List<Design> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setId(position);
        page.setScaleType(scaleType);
        // Full-screen pages keep the view filling the page; otherwise the view's bounds follow the
        // image's aspect ratio.
        page.setAdjustViewBounds(!fullScreen);
        page.setTag(items.get(position));
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
            }
        });
        ImageLoader.load(page, items.get(position).getCoverUrl());
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page after notifyDataSetChanged,
        // so after setItems each page's id and tag match its new position.
        return POSITION_NONE;
    }
}
