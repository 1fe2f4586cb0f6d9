/*
 * PagerAdapter with a fixed page count. It asks FullScreenActivity to build each page, adds the
 * page to the pager, and removes it when the pager drops it. The page view itself serves as the
 * pager's key object.
 */
package com.evrinex.valrinor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

/** The full screen's pages: each is built by the screen (createPageLayout); currentPage is the one shown. */
public class FullScreenPagerAdapter extends PagerAdapter {
    private final FullScreenActivity activity;
    private final int count;
    public RelativeLayout currentPage;

    public FullScreenPagerAdapter(FullScreenActivity activity, int count) {
        this.activity = activity;
        // The count is fixed for this adapter's lifetime; a different page count needs a new
        // adapter.
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout page = activity.createPageLayout(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this with the page it treats as shown, so currentPage tracks that page;
        // it stays null until the first call.
        currentPage = (RelativeLayout) object;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity test works only because instantiateItem returns the page view itself.
        return view == object;
    }
}
