/*
 * Feeds a ViewPager one PhotoFragment per design, built from the design's cover URL and the
 * adapter's display type. The adapter keeps its own copy of the list, which changes only through
 * setData.
 */
package com.valrinor.talvario.appdesign.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valrinor.common.base.Design;
import com.valrinor.talvario.appdesign.ui.fragment.PhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One photo page per design; type 0 crops the photo into the detail header, 1 fits it full screen.
 */
public class DesignPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Design> designs = new ArrayList<>();
    private final int type;

    public DesignPagerAdapter(FragmentManager fm, List<Design> designs) {
        this(fm, designs, 0);
    }

    public DesignPagerAdapter(FragmentManager fm, List<Design> designs, int type) {
        super(fm);
        this.type = type;
        // A null list gives an empty pager.
        if (designs != null) this.designs.addAll(designs);
    }

    public void setData(List<Design> list) {
        designs.clear();
        if (list != null) designs.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoFragment.newInstance(designs.get(position).getCoverUrl(), type);
    }

    @Override
    public int getCount() {
        return designs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be rebuilt after notifyDataSetChanged, so setData shows
        // the new covers even at positions that did not change.
        return POSITION_NONE;
    }
}
