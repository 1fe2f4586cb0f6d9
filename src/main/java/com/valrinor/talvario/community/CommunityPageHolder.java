/*
 * Builds the community screen in code: a back button above a ViewPager whose tab titles and
 * fragments come from an array of feed data sources. init must run before createView, because the
 * adapter reads sources for its count, titles and fragments. init picks two feeds when no user is
 * signed in and three otherwise. Fragments are kept in pages as the adapter creates them, so other
 * code can reach them by position. resume rebuilds the sources when the signed-in user has
 * changed, and saveState and restoreState carry the selected tab across recreation.
 */
package com.valrinor.talvario.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.valrinor.talvario.accounts.AccountManager;

/**
 * The community screen: a back button over pages of design feeds (featured, newest and, when
 * signed in, following), each a CommunityDesignViewPagerFragment with its own data source.
 */
public class CommunityPageHolder {
    /**
     * Bundle key under which saveState stores the selected tab.
     */
    private static final String KEY_PAGE = "community_page";
    private final BackHandler backHandler;
    private final Activity activity;
    private DesignDataSource[] sources;
    /**
     * Sized for the largest number of feeds, three; an entry stays null until getItem builds that
     * page, so getPage can return null.
     */
    private final CommunityDesignViewPagerFragment[] pages = new CommunityDesignViewPagerFragment[3];
    private ViewPager pager;
    private int columns = 0;
    private String userId;

    public CommunityPageHolder(BackHandler backHandler, Activity activity) {
        this.backHandler = backHandler;
        this.activity = activity;
    }

    public void init(Activity activity) {
        userId = AccountManager.getInstance().getUserId();
        // An empty user id means signed out, which leaves out the Following feed.
        sources = userId.isEmpty()
                ? new DesignDataSource[]{new DesignDataSource("featured", "Featured"), new DesignDataSource("", "Newest")}
                : new DesignDataSource[]{new DesignDataSource("featured", "Featured"), new DesignDataSource("", "Newest"),
                new DesignDataSource("following", "Following")};
    }

    public View createView(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageButton back = new ImageButton(activity);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setBackground(null);
        back.setOnClickListener(v -> backHandler.onBack());
        root.addView(back, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pager = new ViewPager(activity);
        // A ViewPager that holds fragments needs a view id, which the fragment manager uses to
        // place and find its pages.
        pager.setId(com.evrinex.valrinor.R.id.community_view_pager);
        PagerTabStrip tabs = new PagerTabStrip(activity);
        ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
        // isDecor keeps the tab strip as a fixed header of the pager rather than one of its pages.
        lp.isDecor = true;
        lp.height = ViewPager.LayoutParams.WRAP_CONTENT;
        lp.gravity = android.view.Gravity.TOP;
        pager.addView(tabs, lp);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown feed reach the resumed state;
        // the others stop at started.
        pager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) activity).getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                CommunityDesignViewPagerFragment f = new CommunityDesignViewPagerFragment();
                f.setDataSource(sources[position]);
                f.setPage(position);
                pages[position] = f;
                return f;
            }

            @Override
            public int getCount() {
                return sources.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return sources[position].getTitle();
            }
        });
        // A height of 0 with weight 1 gives the pager all the height left under the back button.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // Runs last, once the adapter is set, so a "page" extra picks the first feed shown.
        handleIntent(activity, activity.getIntent());
        return root;
    }

    /** Phones show two columns. */
    public void setupPhoneLayout(Activity activity) {
        columns = 2;
        // Only pages already built and holding an adapter are changed; the count is also kept in
        // columns.
        for (CommunityDesignViewPagerFragment f : pages) if (f != null && f.adapter != null) f.setColumnCount(columns);
    }

    /** itemsType "1" opens the designs; "page" picks the feed. */
    public void handleIntent(Activity activity, Intent intent) {
        if (pager == null || intent == null) return;
        int page = intent.getIntExtra("page", -1);
        // The default -1 and any index past the current feeds are ignored; false switches without
        // the scroll animation.
        if (page >= 0 && page < sources.length) pager.setCurrentItem(page, false);
    }

    /** Back with another signed-in user (or signed out), the feeds are rebuilt; otherwise the shown feed reloads. */
    public void resume() {
        if (pager == null) return;
        // Compares against the user id captured by the last init.
        if (!AccountManager.getInstance().getUserId().equals(userId)) {
            int current = pager.getCurrentItem();
            init(activity);
            pager.getAdapter().notifyDataSetChanged();
            // The old tab is kept if it still exists: on Following (index 2) after signing out,
            // with two feeds left, it becomes 1.
            pager.setCurrentItem(Math.min(current, sources.length - 1), false);
        }
    }

    public int getCurrentPage() {
        return pager == null ? 0 : pager.getCurrentItem();
    }

    public CommunityDesignViewPagerFragment getPage(int position) {
        return pages[position];
    }

    public void destroy() {
        // Only drops the references; the fragments themselves are left to the fragment manager.
        for (int i = 0; i < pages.length; i++) pages[i] = null;
    }

    public void saveState(Bundle out) {
        if (pager != null) out.putInt(KEY_PAGE, pager.getCurrentItem());
    }

    public void restoreState(Activity activity, Bundle state) {
        // Before createView has built the pager the saved tab is not applied, and a missing key
        // falls back to the first feed.
        if (state != null && pager != null) pager.setCurrentItem(state.getInt(KEY_PAGE, 0), false);
    }
}
