/*
 * Shows a profile's design works as a paged list by wiring a LoadingView state overlay and a
 * TalvarioLayoutContainer to a DesignWorkViewModel. Each DesignWorkLayoutContainerData event
 * becomes a rendered first page, an error or empty state, an appended page, or a load-more footer
 * change. The host uid, background, empty look and main-tab flag come from a parent implementing
 * IDesignWorkContainer, found by FragmentHelper.findInstanceParent; without one, the signed-in
 * user, white, the default empty kit and false are used. Load-more, retry and layout switching all
 * call back into the view model or the container.
 */
package com.valrinor.hsprofile.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.allemex.businessimpl.widget.SwitchLayoutGroup;
import com.valrinor.hsprofile.UserProfileManager;
import com.valrinor.hsprofile.databinding.FragmentUserDesignWorkBinding;
import com.valrinor.hsprofile.interf.IDesignWorkContainer;
import com.valrinor.hsprofile.model.DesignWorkLayoutContainerData;
import com.valrinor.hsprofile.model.DesignWorkViewModel;
import com.valrinor.hsprofile.utils.MyProfileGuider;
import com.valrinor.hsprofile.widget.dx.DXHSProfileDesignWorkMaskWidgetNode;
import com.talvario.base.arch.EventObserver;
import com.talvario.base.components.BaseFragment;
import com.talvario.base.utils.FragmentHelper;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.LoadingView;
import com.talvario.commonview.interf.IEmptyUIKit;
import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.interfaces.ILoadMoreCallback;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.NavUtils;
import com.taobao.android.dxcontainer.DXContainerModel;

/**
 * DesignWork
 */
public class ProfileDesignWorkFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the show and hide helpers below need a
     * live view.
     */
    public FragmentUserDesignWorkBinding binding;
    public TalvarioLayoutContainer layoutContainer;
    public DesignWorkViewModel viewModel;

    public static ProfileDesignWorkFragment newInstance() {
        return new ProfileDesignWorkFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The view model is created in onAttach; loading starts in onViewCreated, once for each view.
        viewModel = new ViewModelProvider(this).get(DesignWorkViewModel.class);
        viewModel.setUid(getHostUid());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUserDesignWorkBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvUserDesignWorkTitle.getPaint().setFakeBoldText(true);
        // The list starts linear, matching enableChangeLayout("linear") on the container built
        // below.
        binding.slgUserDesignWorkLayoutSwitcher.setCurrentLayoutType(SwitchLayoutGroup.LayoutType.Linear);
        binding.slgUserDesignWorkLayoutSwitcher.setLayoutSwitchListener(this::changeLayout);
        binding.loadingUserDesignWork.setBackgroundColor(getContainerBackgroundColor());
        binding.loadingUserDesignWork.setEmptyUIKit(getEmptyUIKit());
        // An empty state opens the design tab of the index route with login required; an error
        // state retries through refresh.
        binding.loadingUserDesignWork.setEmptyListener(
                v -> NavUtils.nav(v.getContext() ,"valrinor://m.valrinor.com/index?needLogin=true", "tab", "design")
        );
        binding.loadingUserDesignWork.setErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });

        // Load-more asks the view model for the next page, and a click on a load-more error
        // resumes the stalled load. Bottom padding of 92 dp is added only when the parent reports
        // being the main tab, and the tracking page name depends on whether the profile is one's
        // own.
        layoutContainer = new TalvarioLayoutContainer.Builder(requireContext())
                .registerWidgetNode(7955478388820743180L, new DXHSProfileDesignWorkMaskWidgetNode.Builder())
                .setLoadMoreListener(new ILoadMoreCallback() {
                    @Override
                    public void loadMore(int tabIndex) {
                        viewModel.loadMoreDesignWork();
                    }
                })
                .setOnErrorClickListener(index -> viewModel.resumeLoad())
                .enableChangeLayout("linear")
                .setLoadMoreViewPaddingBottom(homeShow() ? DimensionUtil.dip2px(92) : 0)
                .setUtPageName(viewModel.isMySelf() ? "profile_self" : "profile_other")
                .build();
        binding.flUserDesignWorkList.addView(layoutContainer.getContentView());

        // Bound to the view lifecycle owner, so events stop reaching this observer once the view
        // is destroyed.
        viewModel.getLayoutContainerDataEvent().observe(getViewLifecycleOwner(), new EventObserver<DesignWorkLayoutContainerData>() {
            @Override
            public void onEvent(final DesignWorkLayoutContainerData layoutContainerData) {
                // The parent's refresh indicator is finished for every event, failed or not,
                // before the list changes.
                finishContainerRefresh();
                // A null container model means the load failed. For the first page this shows the
                // full error or empty state; for later pages only the load-more footer changes.
                // Example: a first page with data and hasMore false calls initData, shows content,
                // ends load-more, then checks the guide.
                if (layoutContainerData.isInitData()) {
                    if (layoutContainerData.getDxContainerModel() == null) {
                        showErrorView(layoutContainerData.getErrorCode());
                        layoutContainer.setEmpty();
                    } else if (layoutContainerData.isEmptyData()) {
                        showEmptyView();
                        layoutContainer.setEmpty();
                    } else {
                        layoutContainer.initData(layoutContainerData.getOriginData());
                        hideLoadingView();
                        if (!layoutContainerData.getPagingData().isHasMore()) {
                            layoutContainer.setLoadMoreEnd();
                        }
                        considerShowGuide();
                    }
                } else {
                    if (layoutContainerData.getDxContainerModel() == null) {
                        layoutContainer.setLoadMoreError();
                    } else if (layoutContainerData.isEmptyData()) {
                        layoutContainer.setLoadMoreEnd();
                    } else {
                        DXContainerModel containerModel = layoutContainerData.getDxContainerModel();
                        // Appends only child zero of the page's model.
                        layoutContainer.appendData(containerModel.getChildren().get(0));
                        if (!layoutContainerData.getPagingData().isHasMore()) {
                            layoutContainer.setLoadMoreEnd();
                        }
                    }
                }
            }
        });

        showLoadingView();
        // A view made again (back stack, detach) finds the last result consumed, so each view fetches.
        viewModel.fetchDesignWork();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the binding is null, refresh does nothing, and any helper that reads binding throws
        // a NullPointerException.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.setUid(getHostUid());
    }

    public void refresh() {
        // Needs a live view. The loader is shown, the list scrolled to the top and the container
        // reset before fetching, so the first page lands in an empty list viewed from its top.
        if (binding != null && layoutContainer != null) {
            showLoadingView();
            layoutContainer.scrollToTop();
            layoutContainer.refresh();
            viewModel.fetchDesignWork();
        }
    }

    public void silentRefresh() {
        // Refetches only when there is no paging info or the list is still on page 1, so a list
        // scrolled to page 3 is left alone. Unlike refresh, no loading overlay is shown.
        DesignWorkLayoutContainerData.Paging extendPaging = viewModel.getExtendPaging();
        if (extendPaging == null || extendPaging.getCurrentPage() == 1) {
            viewModel.fetchDesignWork();
        }
    }

    public final void changeLayout(SwitchLayoutGroup.LayoutType layoutType) {
        // Only linear and waterfall are mapped, and any other type is ignored; click tracking
        // happens only on one's own profile.
        if (layoutType == SwitchLayoutGroup.LayoutType.Linear) {
            if (viewModel.isMySelf()) {
                AnalyticsUtils.getInstance().trackClickEvent("profile_self", "click_big", null);
            }
            layoutContainer.changeLayout("linear");
        } else if (layoutType == SwitchLayoutGroup.LayoutType.WaterFall) {
            if (viewModel.isMySelf()) {
                AnalyticsUtils.getInstance().trackClickEvent("profile_self", "click_small", null);
            }
            layoutContainer.changeLayout("waterfall");
        }
    }

    public final void considerShowGuide() {
        MyProfileGuider.getInstance().check();
    }

    public final void showLoadingView() {
        binding.loadingUserDesignWork.setLoadType(LoadingView.LOADING);
    }

    public final void hideLoadingView() {
        binding.loadingUserDesignWork.setLoadType(LoadingView.SHOW_CONTENT);
    }

    public final void showErrorView(String errorCode) {
        // Error and empty states also ask the parent to reset, a step skipped when no parent is
        // found.
        binding.loadingUserDesignWork.setLoadType(new LoadingView.Error(errorCode));
        resetContainer();
    }

    public final void showEmptyView() {
        binding.loadingUserDesignWork.setLoadType(LoadingView.EMPTY);
        resetContainer();
    }

    public final void resetContainer() {
        // Every helper here looks up the parent again on each call instead of keeping it.
        IDesignWorkContainer containerInterface = FragmentHelper.findInstanceParent(ProfileDesignWorkFragment.this, IDesignWorkContainer.class);
        if (containerInterface != null) {
            containerInterface.reset();
        }
    }

    public final int getContainerBackgroundColor() {
        IDesignWorkContainer containerInterface = FragmentHelper.findInstanceParent(ProfileDesignWorkFragment.this, IDesignWorkContainer.class);
        if (containerInterface != null) {
            return containerInterface.getBackgroundColor();
        } else {
            return Color.WHITE;
        }
    }

    public final IEmptyUIKit getEmptyUIKit() {
        IDesignWorkContainer containerInterface = FragmentHelper.findInstanceParent(ProfileDesignWorkFragment.this, IDesignWorkContainer.class);
        if (containerInterface != null) {
            return containerInterface.getDesignWorkEmptyUIKit();
        } else {
            return CommonWidgetManager.defaultEmptyKit();
        }
    }

    public final boolean homeShow() {
        IDesignWorkContainer containerInterface = FragmentHelper.findInstanceParent(ProfileDesignWorkFragment.this, IDesignWorkContainer.class);
        if (containerInterface != null) {
           return containerInterface.isMainTab();
        } else {
            return false;
        }
    }

    public final void finishContainerRefresh() {
        IDesignWorkContainer containerInterface = FragmentHelper.findInstanceParent(ProfileDesignWorkFragment.this, IDesignWorkContainer.class);
        if (containerInterface != null) {
            containerInterface.finishRefresh();
        }
    }

    /**
     * Get current tab host user id
     * @return host owner user id
     */
    public final String getHostUid() {
        IDesignWorkContainer containerInterface = FragmentHelper.findInstanceParent(ProfileDesignWorkFragment.this, IDesignWorkContainer.class);
        if (containerInterface != null) {
            return containerInterface.getHostUid();
        } else {
            // Without a container parent, the signed-in user's own uid is used.
            return UserProfileManager.getInstance().getMyUid();
        }
    }
}
