/*
 * Supplies one photo fragment per URL to the pager and keeps a position-to-fragment map so the UI
 * can reach pages it was handed earlier. Only the page at the starting position is flagged for the
 * shared-element transition, and only when the launch asked for one.
 */
package com.talvario.android.gallery.browse;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BrowseGalleryPagerAdapter extends FragmentStatePagerAdapter {
    public List<String> dataList = new ArrayList<>();
    public Map<Integer, Fragment> fragmentMap = new ArrayMap<>();
    public int initPosition;
    public boolean shareElementTransition;
    public BrowseGalleryPagerAdapter(@NonNull FragmentManager fm, List<String> browseGalleryData, int initPosition, boolean shareElementTransition) {
        // With this behaviour only the visible page is resumed, and the neighbouring pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (browseGalleryData != null) {
            dataList.addAll(browseGalleryData);
        }
        this.initPosition = initPosition;
        this.shareElementTransition = shareElementTransition;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        BrowsePhotoFragment browsePhotoFragment = BrowsePhotoFragment.newInstance(dataList.get(position));
        // Example: with initPosition 2 and the flag set, page 2 gets true and pages 0, 1 and 3 get
        // false.
        if (shareElementTransition && initPosition == position) {
            browsePhotoFragment.sharedElementTransition = true;
        } else {
            browsePhotoFragment.sharedElementTransition = false;
        }
        // Replaces any earlier entry for this position when the pager rebuilds that page.
        fragmentMap.put(position, browsePhotoFragment);
        return browsePhotoFragment;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Nullable
    public BrowsePhotoFragment getFragment(int position) {
        // Returns null for a position that getItem has not yet been called on.
        return (BrowsePhotoFragment) fragmentMap.get(position);
    }


}
