/*
 * Supplies a view pager with one fragment per tab key, all built up front in the constructor and
 * handed out by position afterwards. createFragment maps each key to a fragment type. The page
 * title is looked up from a text key derived from the same tab key.
 */
package com.valrinor.hsdesign.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.allemex.businessimpl.toolv2.OpenToolV2Event;
import com.valrinor.hsdesign.fragment.EmptyRoomListFragmentV1;
import com.valrinor.hsdesign.fragment.EmptyRoomListFragmentV3;
import com.talvario.appinfo.AppConfig;
import com.talvario.designerdxc.fragment.SjjDXCFragment;
import com.talvario.designerdxc.utils.GlobalTextUtils;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    public final List<String> mTabList;
    public List<Fragment> fragments;

    public TabAdapter(FragmentManager fm, List<String> tabList) {
        super(fm);
        mTabList = tabList;
        fragments = new ArrayList<>();
        // Fragments are created eagerly in tab order, so getItem(i) and getPageTitle(i) both refer
        // to the same tabList entry i.
        for (String tab : tabList) {
            fragments.add(createFragment(tab));
        }
        // Drop any fragments the manager still holds from an earlier instance
        List<Fragment> fragmentList = fm.getFragments();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.remove(fragment);
        }
        // Committed synchronously so the stale fragments are gone before the pager attaches the
        // new ones. The state-loss variant avoids an exception if the manager's state was already
        // saved.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public @NonNull
    Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public @Nullable
    CharSequence getPageTitle(int position) {
        // For example, tab "hzV2" gives the key "design_room_tab_hzv2".
        return GlobalTextUtils.get("design_room_tab_" + mTabList.get(position).toLowerCase());
    }

    public final Fragment createFragment(String tab) {
        switch (tab) {
            case "professional":
                return getProfessionalFragment();
            case "hzV2":
                boolean isShowV2 = AppConfig.debugToolEnable();
                if (isShowV2) {
                    return getV2Fragment();
                }
            // With the debug tool disabled, "hzV2" falls through to here, as does any unknown key,
            // so both get the V3 list.
            case "casual":
            default:
                return getV3Fragment();
        }
    }

    public final Fragment getV3Fragment() {
        return EmptyRoomListFragmentV3.newInstance(null);
    }

    public final Fragment getV2Fragment() {
        SjjDXCFragment fragment = SjjDXCFragment.newInstance("empty_room_list_v2_page_TPDesigner_community");
        fragment.setBuilderWrapper(newBuilder -> {
            //新工具点击事件
            newBuilder.setOnClickListener(new OpenToolV2Event());
        });
        fragment.setNeedLogin(true);
        fragment.useCache();
        fragment.setUtPageName("design_room_list");
        fragment.setRequestInParams(false);
        fragment.setFeedSectionName("container_empty_room_list_v2_sec_TPDesigner_community");
        return fragment;
    }

    public final Fragment getProfessionalFragment() {
        return new EmptyRoomListFragmentV1();
    }

    @Override
    public int getCount() {
        return mTabList.size();
    }
}
