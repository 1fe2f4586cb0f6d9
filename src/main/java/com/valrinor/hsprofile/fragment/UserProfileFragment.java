/*
 * Shows one user's profile page, either the signed-in user's own or another user's chosen by a uid
 * argument. A view model created on attach starts loading the profile. onViewCreated wires the
 * header, counters, follow buttons and menu, then observes the view model so that each new profile
 * refreshes the title bar, the block mask and both follow buttons. The binding exists only between
 * onCreateView and onDestroyView, so calls that touch it must happen while the view is alive.
 * Block state is kept locally through a block service, and the menu, the observer and the mask all
 * read it through isUserBlockByLocal.
 */
package com.valrinor.hsprofile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.UserProfileManager;
import com.valrinor.hsprofile.databinding.FragmentUserProfileBinding;
import com.valrinor.hsprofile.model.UserProfileViewModel;
import com.valrinor.hsprofile.utils.HsBlockService;
import com.valrinor.hsprofile.widget.DesignWorkEmptyUIKit;
import com.valrinor.hsprofile.widget.UserLikeCountShowcase;
import com.valrinor.hsprofileapi.IHSProfileApi;
import com.valrinor.hsprofileapi.model.RelationshipModel;
import com.valrinor.hsprofileapi.model.UserProfileModel;
import com.valrinor.hsprofileapi.widget.IDesignWorkContainer;
import com.talvario.android.common.ApiCenter;
import com.talvario.android.gallery.browse.PhotoBrowse;
import com.talvario.appinfo.AppGlobals;
import com.talvario.base.components.BaseFragment;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.commonview.LoadingView;
import com.talvario.commonview.OnAppBarCollapseListener;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.ImageUtils;
import com.talvario.utils.NavUtils;
import com.taobao.android.nav.Nav;
import com.taobao.phenix.request.SchemeInfo;

import java.util.Collections;

public class UserProfileFragment extends BaseFragment implements IDesignWorkContainer {
    /**
     * Created in onAttach and scoped to this fragment, so it outlives view recreation; it holds
     * the viewed uid and the profile live data.
     */
    public UserProfileViewModel viewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    public FragmentUserProfileBinding binding;

    /**
     * The bundle becomes the fragment arguments; onAttach reads its uid key, with the signed-in
     * user's uid passed as the fallback.
     */
    public static UserProfileFragment newInstance(Bundle bundle) {
        UserProfileFragment userProfileFragment = new UserProfileFragment();
        userProfileFragment.setArguments(bundle);
        return userProfileFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Loading starts before any view exists; live data replays its latest value, so a profile
        // that arrives early is still delivered when onViewCreated subscribes.
        viewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);

        String uid = NavUtils.getKeyValueCompatData(getArguments(), "uid", UserProfileManager.getInstance().getMyUid());
        viewModel.setUid(uid);
        viewModel.startInitProfile();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUserProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Page name and page id depend on whether the viewed uid is the user's own.
        AnalyticsUtils.getInstance().trackPageEvent(this, viewModel.isMyself() ? "profile_self" : "profile_other",
                viewModel.isMyself() ? "a21deg.b40563774" : "a21deg.b40545166");

        binding.ivUserProfileClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment may already be detached when the tap arrives, in which case there
                // is no activity to finish.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // Rounds the small title avatar with a 14dp corner radius converted to pixels.
        ImageUtils.setImageRoundFeature(binding.ivUserProfileTitleAvatar, DimensionUtil.dip2px(14f));

        // Tapping the error state reruns the same profile load that onAttach started.
        binding.loadingUserProfile.setErrorListener(v -> viewModel.startInitProfile());
        // The compact name and avatar group is shown only while the app bar is collapsed, and a
        // delayed transition animates the switch.
        binding.ablUserProfile.addOnOffsetChangedListener(new OnAppBarCollapseListener() {
            @Override
            public void onCollapsed(boolean isCollapsed) {
                TransitionManager.beginDelayedTransition(binding.llUserProfileTitleBar);
                binding.clUserProfileTitleInfo.setVisibility(isCollapsed ? View.VISIBLE : View.GONE);
            }
        });
        // Runs later on the UI thread, by which time the view may have been destroyed, hence the
        // check on the binding.
        binding.ablUserProfile.post(() -> {
            if (null != binding) {
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.ablUserProfile.getLayoutParams()).getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior mBehavior = (AppBarLayout.Behavior) behavior;
                    // Refusing the drag means touches on the header itself do not move the app
                    // bar.
                    mBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }
            }
        });

        // Opens a one-image photo browser at index 0; an empty avatar URL falls back to the
        // bundled default avatar resource. Taps before the first profile loads, or while detached,
        // do nothing.
        binding.upvUserProfile.getBinding().ivUserProfileAvatar.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            UserProfileModel userProfileModel = viewModel.getUserProfileModelLiveData().getValue();
            if (activity != null && userProfileModel != null) {
                PhotoBrowse.photoBrowse(activity,
                        v,
                        Collections.singletonList(TextUtils.isEmpty(userProfileModel.getAvatarUrl()) ?
                                SchemeInfo.wrapRes(R.drawable.hs_default_avatar_png) : userProfileModel.getAvatarUrl()),
                        0);
            }
        });

        binding.upvUserProfile.getBinding().llUserProfileFollowings.setOnClickListener(v -> {
            AnalyticsUtils.getInstance().trackClickEvent(viewModel.isMyself() ? "profile_self" : "profile_other",
                    viewModel.isMyself() ? "click_following" : "click_following",
                    null);
            // The list opened is for the viewed uid, not necessarily the signed-in user.
            NavUtils.nav(v.getContext(), "valrinor://m.valrinor.com/followingList", "uid", viewModel.getUid());
        });

        binding.upvUserProfile.getBinding().llUserProfileFollowers.setOnClickListener(v -> {
            AnalyticsUtils.getInstance().trackClickEvent(viewModel.isMyself() ? "profile_self" : "profile_other",
                    viewModel.isMyself() ? "click_followers" : "click_followers",
                    null);
            NavUtils.nav(v.getContext(), "valrinor://m.valrinor.com/followerList", "uid", viewModel.getUid());
        });

        // Needs a loaded profile, since the like showcase is built from its uid, full name and
        // like count; earlier taps are ignored.
        binding.upvUserProfile.getBinding().llUserProfileLikes.setOnClickListener(v -> {
            UserProfileModel userProfileModel = viewModel.getUserProfileModelLiveData().getValue();
            if (userProfileModel != null) {
                AnalyticsUtils.getInstance().trackClickEvent(viewModel.isMyself() ? "profile_self" : "profile_other",
                        viewModel.isMyself() ? "click_top_likes" : "click_top_like",
                        null);
                UserLikeCountShowcase.newInstance(v.getContext(),
                        userProfileModel.getUid(),
                        userProfileModel.getFullName(),
                        userProfileModel.getLikeCount()).show();
            }
        });

        // Follow buttons and the report/block menu are set up only when viewing someone else; on
        // the own profile they keep whatever visibility the layout gives them.
        if (!viewModel.isMyself()) {
            binding.fvUserProfileFollow.setVisibility(View.VISIBLE);
            // Each follow button gets its own follow view from the profile API's view factory.
            binding.fvUserProfileFollow.bindFollowView(ApiCenter.get(IHSProfileApi.class).getBusinessViewFactory().obtainFollowView(requireContext()));
            binding.fvUserProfileFollow.setOnClickListener(v -> {
                final RelationshipModel current = binding.fvUserProfileFollow.getRelationship();
                // The event reflects the state before the toggle: a followed relationship logs an
                // unfollow, while anything else, including no relationship yet, logs a follow.
                // changeFollow then flips it.
                if (current != null && current.isFollowed()) {
                    AnalyticsUtils.getInstance().trackClickEvent("profile_other", "click_unfollow", null);
                } else {
                    AnalyticsUtils.getInstance().trackClickEvent("profile_other", "click_follow", null);
                }
                binding.fvUserProfileFollow.changeFollow();
            });

            binding.fvUserProfileTitleFollow.setVisibility(View.VISIBLE);
            // Second follow button, wired the same way as the first with its own follow view.
            binding.fvUserProfileTitleFollow.bindFollowView(ApiCenter.get(IHSProfileApi.class).getBusinessViewFactory().obtainFollowView(requireContext()));
            binding.fvUserProfileTitleFollow.setOnClickListener(v -> {
                final RelationshipModel current = binding.fvUserProfileTitleFollow.getRelationship();
                if (current != null && current.isFollowed()) {
                    AnalyticsUtils.getInstance().trackClickEvent("profile_other", "click_unfollow", null);
                } else {
                    AnalyticsUtils.getInstance().trackClickEvent("profile_other", "click_follow", null);
                }
                binding.fvUserProfileTitleFollow.changeFollow();
            });

            binding.ivUserProfileMenu.setVisibility(View.VISIBLE);
            binding.ivUserProfileMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu only appears once a profile has loaded; see showUserMenuOption.
                    showUserMenuOption();
                }
            });
        }

        // intercept touch
        binding.blockMask.setOnClickListener(v -> {
        });

        // Null values are skipped. Each non-null profile re-applies the block mask from local
        // state, so a user blocked earlier is covered again as soon as the page reloads.
        viewModel.getUserProfileModelLiveData().observe(getViewLifecycleOwner(), new Observer<UserProfileModel>() {
            @Override
            public void onChanged(UserProfileModel userProfileModel) {
                if (userProfileModel == null) {
                    return;
                }

                // isUserBlockByLocal reads the live data's current value, which at this point is
                // the profile just delivered.
                final boolean isBlock = isUserBlockByLocal();
                if (isBlock) {
                    binding.blockMask.setVisibility(View.VISIBLE);
                } else {
                    binding.blockMask.setVisibility(View.GONE);
                }
                binding.upvUserProfile.updateUserProfileModel(userProfileModel, false);
                // 头部
                binding.tvUserProfileTitleName.setText(userProfileModel.getFullName());
                binding.ivUserProfileTitleAvatar.setImageUrl(userProfileModel.getAvatarUrl());
                binding.tvUserProfileTitleHsId.setText(userProfileModel.getDisplayValrinorId());
                binding.ivUserProfileTitleHeroType.setVisibility(userProfileModel.getHerostyler() ? View.VISIBLE : View.GONE);
                binding.ivUserProfileTitleVip.setVisibility(userProfileModel.getVip() ? View.VISIBLE : View.GONE);
                if (!viewModel.isMyself()) {
                    // Both buttons get a fresh relationship built from the same uid, following
                    // flag and block status, which keeps them in step after every reload.
                    binding.fvUserProfileFollow.setRelationship(new RelationshipModel(userProfileModel.getUid(), userProfileModel.getFollowing(), userProfileModel.getBlockStatus()));
                    binding.fvUserProfileTitleFollow.setRelationship(new RelationshipModel(userProfileModel.getUid(), userProfileModel.getFollowing(), userProfileModel.getBlockStatus()));
                }
            }
        });

        // The loading view's state mirrors the view model's load type, including the error state
        // whose tap retries the load.
        viewModel.getLoadTypeLiveData().observe(getViewLifecycleOwner(),
                loadType -> binding.loadingUserProfile.setLoadType(loadType));

        // 选择DesignWorkContainer
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.flUserProfileDesignWorks, ProfileContentFragment.newInstance(), "ProfileContentFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be released while the fragment itself
        // lives on; the posted app-bar task relies on this null.
        binding = null;
    }

    /**
     * Builds a two-entry sheet: report first, then block or unblock depending on the current local
     * state. It returns without showing anything if no profile has loaded or the fragment has no
     * context.
     */
    public final void showUserMenuOption() {
        UserProfileModel userProfileModel = viewModel.getUserProfileModelLiveData().getValue();

        if (userProfileModel == null || getContext() == null) {
            return;
        }

        CommonWidgetManager
        .defaultDialogKit()
        .alertSelection(
                requireActivity(),
                new String[]{
                        AppGlobals.getApplication().getString(R.string.common_global_report),
                        getString(isUserBlockByLocal() ? R.string.common_global_unblock : R.string.common_global_block)
                },
                AppGlobals.getApplication().getString(R.string.common_global_more),
                which -> {
                    // which is the tapped index in the options array: 0 reports and 1 toggles the
                    // block. The block state is read again at tap time instead of reusing the
                    // label's choice.
                    switch (which) {
                        case 0:
                            reportUser();
                            break;
                        case 1:
                            if (isUserBlockByLocal()) {
                                unBlockUser(userProfileModel.getUid());
                            } else {
                                blockUser(userProfileModel.getUid());
                            }
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * Stores the local block for uid and shows the mask at once, without waiting for a profile
     * reload; needs a live binding.
     */
    public final void blockUser(String uid) {
        HsBlockService.getInstance().localBlock(true, uid);
        binding.blockMask.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of blockUser: clears the local block and hides the mask right away.
     */
    public final void unBlockUser(String uid) {
        HsBlockService.getInstance().localBlock(false, uid);
        binding.blockMask.setVisibility(View.GONE);
    }

    /**
     * Returns false until a profile has loaded; after that it asks the block service about the
     * loaded profile's uid.
     */
    public final boolean isUserBlockByLocal() {
        UserProfileModel userProfileModel = viewModel.getUserProfileModelLiveData().getValue();
        boolean result = false;
        if (userProfileModel == null) {
            return result;
        }

        return HsBlockService.getInstance().isUserBlock(userProfileModel.getUid());
    }

    /**
     * Opens the report page, passing the viewed uid as both reportId and uid along with the fixed
     * report type.
     */
    public final void reportUser() {

        Bundle bundle = new Bundle();
        bundle.putString("reportId", viewModel.getUid());
        bundle.putString("uid", viewModel.getUid());
        bundle.putString("reportType", "1");
        Nav.from(getActivity())
                .withExtras(bundle)
                .toUri("valrinor://m.valrinor.com/report");
    }

    @Override
    public int getBackgroundColor() {
        // Opaque light-grey ARGB color for the works container's background.
        return 0xFFF0F0F0;
    }

    @Override
    public boolean isMainTab() {
        return false;
    }

    @Override
    public void reset() {
        // Expands the app bar without animation; needs a live binding.
        binding.ablUserProfile.setExpanded(true, false);
    }

    @Override
    public Object getDesignWorkEmptyUIKit(boolean isWebContainer) {
        // Each call builds a new empty-state kit, passing on whether the container hosts web
        // content.
        return new DesignWorkEmptyUIKit(false, isWebContainer);
    }

    @Override
    public String getHostUid() {
        // The host is the viewed user, taken from the view model rather than from the loaded
        // profile.
        return viewModel.getUid();
    }

    @Override
    public void finishRefresh() {
    }

    @NonNull
    @Override
    public LiveData<UserProfileModel> profileModelLiveData() {
        // Callers observing this get the same profile values that drive this page's header.
        return viewModel.getUserProfileModelLiveData();
    }
}
