/*
 * Supplies the two pages of a ViewPager2 and leaves subclasses to build both fragments. The
 * activity's fragment manager is kept so that a page fragment already created can be found again
 * by its position.
 */
package com.valrinor.hscommunity.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public  abstract class TagDetailPagerAdapter extends FragmentStateAdapter  {
    public FragmentManager fm;
    public TagDetailPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fm = fragmentActivity.getSupportFragmentManager();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 gets the recommend list; any other position, which with a count of 2 means 1,
        // gets the new list.
        if(position==0){
            return recommendListFragment();
        }

        return newListFragment();
    }

    public abstract Fragment recommendListFragment();


    public abstract Fragment newListFragment();

    @Override
    public int getItemCount() {
        return 2;
    }

    // FragmentStateAdapter tags its fragments as "f" + item id
    @Nullable
    public Fragment getFragment(int pos) {
        // pos works as the item id because getItemId is not overridden here, and
        // FragmentStateAdapter's default returns the position; the result is null for a page not
        // created yet.
        return fm.findFragmentByTag("f" + pos);
    }
}
