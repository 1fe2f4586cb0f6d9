/*
 * Hosts the home screen's bottom tab bar and one child fragment per tab. initView loads the tab
 * model and wires the bar's listener. Selecting a tab first checks login and redirect URLs, then
 * showHideFragmentByTag asks the injected provider for that tag, adds or shows its fragment in the
 * container and hides the others. mCurFragment records the visible tab fragment and receives
 * refresh, sub-page and argument calls. onViewCreated picks the first tab and then any tab named
 * in the arguments. A community-tab red dot is driven by a stored last-open time that is checked
 * on each resume.
 */
package com.valrinor.hshomepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.allemex.businessimpl.common.features.INavArgsAble;
import com.allemex.businessimpl.common.features.INavParamAble;
import com.allemex.businessimpl.reddot.GlobalRedDotHelper;
import com.allemex.businessimpl.reddot.RedDotUIModel;
import com.valrinor.hshomepage.maintab.MainTabConfig;
import com.valrinor.hshomepage.maintab.MainTabModel;
import com.valrinor.hshomepage.maintab.MainTabUtils;
import com.valrinor.hshomepage.scheme.HSOpenManager;
import com.valrinor.hshomepage.view.BottomBar;
import com.valrinor.hshomepage.view.DesignerBottomBarTab;
import com.valrinor.hsmessage.MessageCenter;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppEnvironment;
import com.talvario.appinfo.AppGlobals;
import com.talvario.base.KV;
import com.talvario.base.features.IRefreshable;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.hsloginapi.ext.SimpleLoginCallback;
import com.talvario.interfaces.IFragmentProvider;
import com.talvario.utils.NavUtils;
import com.taobao.android.nav.Nav;
import com.taobao.hsresource.R;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MainFragment extends Hilt_MainFragment {
    /**
     * Threshold in milliseconds: in the PRODUCT environment it is 60 * 1000 * 60 * 24 = 86,400,000
     * (one day), and in any other environment it is 60,000 (one minute). It is fixed once when the
     * class is initialized, so a later environment change does not alter it.
     */
    public static final long TIME_TO_SHOW_COMMUNITY_RED_DOT = AppEnvironment.getCurrentEnv() == AppEnvironment.Env.PRODUCT ? 60 * 1000 * 60 * 24 : 60 * 1000;

    /**
     * Found in initView from the inflated layout and null before onCreateView has run, which is
     * why showFragmentByTag checks it.
     */
    public BottomBar mBottomBar;
    /**
     * Tab model from MainTabConfig, set in initView; tags are resolved against it and its first
     * tab is the default selection.
     */
    public MainTabModel mainTabModel;
    /**
     * Injected map from tab tag to the provider that builds that tab's fragment; a tag with no
     * entry makes showHideFragmentByTag do nothing.
     */
    @Inject
    public Map<String, IFragmentProvider> tabFragmentProviderMap;

    /**
     * Fragment shown by the last successful switch; null until the first switch.
     */
    public Fragment mCurFragment;
    /**
     * Millisecond time of the last back press that showed the exit hint; zero means none yet.
     */
    public long touchTime = 0;

    /**
     * Arguments are attached only when a bundle is given; otherwise getArguments() stays null and
     * showFragmentByArgs receives null.
     */
    public static MainFragment newInstance(Bundle bundle) {
        MainFragment fragment = new MainFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, as onCreateView requires; initView runs here so mainTabModel
        // and mBottomBar exist before onViewCreated calls setUpFragment.
        View mainView = inflater.inflate(R.layout.fragment_main, container, false);
        initView(mainView);
        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        // consume Pending Redirection to open specified page
        HSOpenManager.getInstance().consumePendingRedirection(requireContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to the screen after the threshold has passed shows
        // the dot without a restart.
        checkCommunityTabRedDot();

        // Update message center badge
        MessageCenter.updateUnReadCount(false);
    }

    public final void checkCommunityTabRedDot() {
        long now = System.currentTimeMillis();
        // A missing stored time defaults to now, giving a difference of 0 and clearing the dot.
        // With the one-minute threshold, a stored 1,000,000 and a now of 1,090,000 give 90,000 >
        // 60,000, so the dot is shown.
        if (now - KV.defaultKV().getLong("community_tab_last_open_time", now) > TIME_TO_SHOW_COMMUNITY_RED_DOT) {
            // 如果超过阈值 展示小红点
            GlobalRedDotHelper.getInstance().serverNotify("main_community_tab", RedDotUIModel.UNKNOWN);
        } else {
            GlobalRedDotHelper.getInstance().userNotifyClear("main_community_tab");
        }
    }

    public final void setUpFragment() {
        // Selects the model's first tab, then lets a "tab" argument override it; the model must
        // hold at least one tab for get(0) to succeed.
        showFragmentByTag(mainTabModel.getTabs().get(0).getTag());
        showFragmentByArgs(getArguments());
    }

    public final void initView(View mainView) {
        mainTabModel = MainTabConfig.getMainTabs();
        mBottomBar = mainView.findViewById(R.id.bb_main);
        mBottomBar.setMainTabModel(mainTabModel);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(DesignerBottomBarTab selectedTab, int position, int prePosition) {
                // Position 1 is treated as the community tab: selecting it clears its dot and
                // stores the open time.
                if (position == 1) {
                    // 点击社区Tab了，就关闭小红点
                    recordCommunityOpenTime();
                }
                if (selectedTab != null && selectedTab.getTabItem() != null) {
                    MainTabModel.TabItem tabItem = selectedTab.getTabItem();
                    MainTabUtils.utOnClickMainTab(tabItem);
                    // A login-only tab opened without a valid session starts login and returns
                    // false. On success the bar is asked to select the same position again, this
                    // time with a valid session.
                    if (tabItem.isLoginRequired() && !ApiCenter.get(IHSLoginApi.class).isSessionValid()) {
                        ApiCenter.get(IHSLoginApi.class).login(new SimpleLoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                mBottomBar.setCurrentItem(position);
                            }
                        });
                        return false;
                    }
                    // A tab with a redirect URL opens that URL through Nav and returns false
                    // instead of switching child fragments.
                    final String url = tabItem.getRedirectUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Nav.from(selectedTab.getContext()).toUri(url);
                        return false;
                    }
                    //切换tab
                    showHideFragmentByTag(tabItem.getTag(), position);
                    //静默刷新当前页面
                    if (mCurFragment instanceof IRefreshable) {
                        ((IRefreshable) mCurFragment).silentRefresh();
                    }
                    return true;
                }
                // A null tab or a tab without an item is ignored and returns false.
                return false;
            }

            @Override
            public void onTabReselected(DesignerBottomBarTab reSelectedTab, int position) {
                // Reselecting the current tab logs the click and calls a full refresh(), whereas a
                // new selection above only calls silentRefresh().
                if (reSelectedTab != null && reSelectedTab.getTabItem() != null) {
                    MainTabModel.TabItem tabItem = reSelectedTab.getTabItem();
                    MainTabUtils.utOnClickMainTab(tabItem);
                    if (mCurFragment instanceof IRefreshable) {
                        ((IRefreshable) mCurFragment).refresh();
                    }
                }
            }
        });
    }

    /**
     * Clears the dot at once and stores the time that checkCommunityTabRedDot compares against on
     * later resumes.
     */
    public final void recordCommunityOpenTime() {
        GlobalRedDotHelper.getInstance().userNotifyClear("main_community_tab");
        KV.defaultKV().putLong("community_tab_last_open_time", System.currentTimeMillis());
    }

    /**
     * Always returns true, so every back press is consumed here. On the first tab, two presses
     * less than 2000 ms apart send the task to the background. For example, a press at 5,000
     * stores touchTime and shows the hint; a press at 6,500 (1,500 later) moves the task back,
     * while one at 7,500 would only show the hint again. On any other tab, a back press returns to
     * the first tab.
     */
    @Override
    public boolean interceptOnBackPressed() {
        if (mBottomBar.getCurrentSelectedItemPosition() == 0) {
            if (System.currentTimeMillis() - touchTime < 2000) {
                if (getActivity() != null) {
                    // move the app to background instead of finishing the activity
                    getActivity().moveTaskToBack(true);
                }
            } else {
                touchTime = System.currentTimeMillis();
                if (getContext() != null) {
                    CommonWidgetManager.defaultToastKit().showShort(AppGlobals.getApplication().getString(R.string.homepage_main_back_hint));
                }
            }
        } else {
            mBottomBar.setCurrentItem(0);
        }
        return true;
    }

    public void handleArguments(@Nullable Bundle args) {
        showFragmentByArgs(args);
    }

    /**
     * Nothing happens unless the "tab" value is non-empty. forceRefresh must parse as "true" (case
     * ignored; null gives false) to trigger a refresh, and the whole bundle is passed to a
     * fragment that implements INavArgsAble.
     */
    public final void showFragmentByArgs(@Nullable Bundle args) {
        String tag = NavUtils.getKeyValueCompatData(args, "tab");
        if (!TextUtils.isEmpty(tag)) {
            // switch Tab
            showFragmentByTag(tag);

            // refresh
            if (Boolean.parseBoolean(NavUtils.getKeyValueCompatData(args, "forceRefresh"))) {
                // Acts on whichever fragment mCurFragment holds at this point, so the refresh,
                // sub-page and argument calls all target that same fragment.
                if (mCurFragment instanceof IRefreshable) {
                    ((IRefreshable) mCurFragment).refresh();
                }
            }

            // change sub tab
            String sub_page = NavUtils.getKeyValueCompatData(args, "SUB_PAGE");
            if (!TextUtils.isEmpty(sub_page) && mCurFragment instanceof INavParamAble) {
                ((INavParamAble) mCurFragment).navParams(sub_page);
            }

            // pass args
            if (mCurFragment instanceof INavArgsAble) {
                ((INavArgsAble) mCurFragment).navArgs(args);
            }
        }
    }

    /**
     * Changes the bar only when the tag names a known tab that is not already selected; this
     * method itself does not touch child fragments.
     */
    public final void showFragmentByTag(String tag) {
        if (!TextUtils.isEmpty(tag) && mainTabModel != null) {
            MainTabModel.TabItem tabItem = mainTabModel.getTabItemByTag(tag);
            if (tabItem != null && mBottomBar != null && mBottomBar.getCurrentSelectedItemPosition() != tabItem.getIndex()) {
                mBottomBar.setCurrentItem(tabItem.getIndex());
            }
        }
    }

    /**
     * Switch Tab
     *
     * @param tag      Tabtag
     * @param position the index of Tab
     */
    public final void showHideFragmentByTag(String tag, int position) {
        // Skips the switch once the activity is gone or finishing, so no transaction starts on a
        // host that is going away.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        IFragmentProvider provider = tabFragmentProviderMap.get(tag);
        if (provider != null) {
            // The tag is the simple name of the provider's fragment class, so providers returning
            // the same class share one fragment instance.
            String tabTag = generateTag(provider);
            Fragment showFragment = getChildFragmentManager().findFragmentByTag(tabTag);
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            FragmentTransaction fragmentTr = getChildFragmentManager().beginTransaction();
            // On a first visit, every existing child is hidden and capped at STARTED, and a new
            // fragment from the provider is added with RESUMED allowed, so only the visible tab
            // reaches onResume.
            if (showFragment == null) {
                for (Fragment fragment : fragments) {
                    fragmentTr.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                }
                showFragment = provider.newInstance();
                fragmentTr.add(R.id.fl_main_container, showFragment, tabTag).setMaxLifecycle(showFragment, Lifecycle.State.RESUMED);
            } else {
                // hide the other fragments and show the existing one
                fragments.remove(showFragment);
                for (Fragment fragment : fragments) {
                    fragmentTr.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                }
                fragmentTr.show(showFragment).setMaxLifecycle(showFragment, Lifecycle.State.RESUMED);
            }
            // Commits synchronously, even after state has been saved, so the fragment is in the
            // manager before mCurFragment and the bar's selection are updated.
            fragmentTr.commitNowAllowingStateLoss();
            mCurFragment = showFragment;
            mBottomBar.setSelectTab(position);
        }
    }

    /**
     * A provider whose fragmentClass() is com.x.HomeFragment yields the tag "HomeFragment".
     */
    public static String generateTag(IFragmentProvider homeTabProvider) {
        return homeTabProvider.fragmentClass().getSimpleName();
    }
}
