/*
 * Feeds the design pager one image fragment per leaf. Fragments are created on demand, and the
 * state pager adapter drops off-screen ones while keeping their saved state.
 */
package com.valrinor.talvario.webdesign.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valrinor.talvario.webdesign.model.LeafBean;
import com.valrinor.talvario.webdesign.ui.fragment.ImgPageFragment;

import java.util.List;

/**
 * One cover page per design of the detail screen.
 */
public class DesignImagePagerAdapter extends FragmentStatePagerAdapter {
    private final List<LeafBean> images;

    public DesignImagePagerAdapter(FragmentManager fm, List<LeafBean> images) {
        super(fm);
        // The list is kept by reference, not copied; a change to it needs notifyDataSetChanged
        // before the pager sees it.
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        return ImgPageFragment.newInstance(images.get(position));
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
