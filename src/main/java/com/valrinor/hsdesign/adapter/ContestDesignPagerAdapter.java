/*
 * Supplies a two-page ViewPager2 with fragments from two abstract factory methods that a subclass
 * implements; the activity's support FragmentManager is kept in the public fm field.
 */
package com.valrinor.hsdesign.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class ContestDesignPagerAdapter extends FragmentStateAdapter {
    public FragmentManager fm;

    public ContestDesignPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fm = fragmentActivity.getSupportFragmentManager();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only position 0 gives the hot fragment; any other position, which can only be 1 here,
        // gives the new one.
        if (position == 0) {
            return obtainHotFragment();
        }
        return obtainNewFragment();
    }

    public abstract Fragment obtainNewFragment();

    public abstract Fragment obtainHotFragment();

    @Override
    public int getItemCount() {
        return 2;
    }
}
