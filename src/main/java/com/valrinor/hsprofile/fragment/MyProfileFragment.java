/*
 * Shows the signed-in user's own profile page, with a collapsing header, pull-to-refresh and a
 * child fragment listing the user's design works. The view model is created in onAttach so that
 * the observers set up in onViewCreated can use it. Profile data flows from the view model's
 * LiveData into the header. The first value also triggers adding the design-works child under the
 * tag "ProfileContentFragment". refresh, silentRefresh and navParams later look that child up by
 * tag to pass work on to it. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.valrinor.hsprofile.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.allemex.businessimpl.common.bus.HSBus;
import com.allemex.businessimpl.common.event.RenderBubblePopupEvent;
import com.allemex.businessimpl.common.features.INavArgsAble;
import com.allemex.businessimpl.common.features.INavParamAble;
import com.allemex.businessimpl.common.utils.AnimUtils;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.allemex.businessimpl.widget.CustomPublishPopup;
import com.allemex.vip.HSVip;
import com.valrinor.hsdesignapi.IHSDesignContestApi;
import com.valrinor.hsdesignapi.IHSDesignRoomApi;
import com.valrinor.hsdesignapi.model.DesignFunctionSelectorUtParams;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.UserProfileManager;
import com.valrinor.hsprofile.activity.CustomSortActivity;
import com.valrinor.hsprofile.databinding.FragmentMyProfileBinding;
import com.valrinor.hsprofile.event.SortTypeUpdateEvent;
import com.valrinor.hsprofile.model.MyProfileViewModel;
import com.valrinor.hsprofile.utils.MyProfileGuider;
import com.valrinor.hsprofile.widget.DesignWorkEmptyUIKit;
import com.valrinor.hsprofile.widget.UserLikeCountShowcase;
import com.valrinor.hsprofileapi.model.UserProfileModel;
import com.valrinor.hsprofileapi.widget.IDesignWorkContainer;
import com.valrinor.hstoolapi.IHSToolApi;
import com.talvario.commonview.xpopup.XPopup;
import com.talvario.commonview.xpopup.core.BasePopupView;
import com.talvario.commonview.xpopup.interfaces.SimpleCallback;
import com.talvario.android.common.ApiCenter;
import com.talvario.base.components.BaseFragment;
import com.talvario.base.features.IRefreshable;
import com.talvario.commonview.OnAppBarCollapseListener;
import com.talvario.utils.ImmersiveStatusBarUtils;
import com.talvario.utils.NavUtils;
import com.taobao.android.nav.Nav;

import java.util.Objects;

import kotlin.Unit;

/**
 * @Description：我的主页
 */
public class MyProfileFragment extends BaseFragment implements IDesignWorkContainer, IRefreshable, INavParamAble, INavArgsAble {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is shared by every observer
     * and click handler here and is ready before any view exists.
     */
    public MyProfileViewModel viewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that may run after the view is
     * gone check it for null first.
     */
    public FragmentMyProfileBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModel = new ViewModelProvider(this).get(MyProfileViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentMyProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 数据埋点：页面访问
        AnalyticsUtils.getInstance().trackPageEvent(this, "profile_self", "a21deg.b40563774");

        ImmersiveStatusBarUtils.immersiveTitleLayout(binding.getRoot());

        // 刷新
        binding.srlMyProfile.setEnableLoadMore(false);
        binding.srlMyProfile.setEnableOverScrollBounce(false);
        // 下拉刷新
        binding.srlMyProfile.setOnRefreshListener(refreshLayout -> doRefresh());

        // Opens the publish popup: the entrance icon spins 45° over 200 ms and is swapped for the
        // close icon, then the popup is anchored to it; the icon stays disabled during the spin so
        // repeated taps cannot start overlapping animations.
        binding.ivMyProfileDesignEntrance.setOnClickListener(v -> {
            // 点击之后暂时禁止点击，动画结束后再恢复
            binding.ivMyProfileDesignEntrance.setEnabled(false);
            // 按键旋转
            AnimUtils.rotateView(v, 45f, false, 200, () -> {
                binding.ivMyProfileDesignEntranceClose.setVisibility(View.VISIBLE);
                binding.ivMyProfileDesignEntrance.setVisibility(View.GONE);
                // 此处需要注意释放禁止点击
                binding.ivMyProfileDesignEntrance.setEnabled(true);
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .atView(binding.ivMyProfileDesignEntrance)
                        .hasShadowBg(false)
                        .setPopupCallback(new SimpleCallback() {
                            // On dismiss, the close icon spins back and the two icons swap again,
                            // restoring the original entrance button.
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                // 旋转按键当弹框消失时，按键自动旋转为原始状态
                                AnimUtils.rotateView(binding.ivMyProfileDesignEntranceClose, 45f, false, 200, () -> {
                                    binding.ivMyProfileDesignEntrance.setVisibility(View.VISIBLE);
                                    binding.ivMyProfileDesignEntranceClose.setVisibility(View.GONE);
                                    // 此处需要注意释放禁止点击
                                    binding.ivMyProfileDesignEntrance.setEnabled(true);
                                    return Unit.INSTANCE;
                                });
                            }
                        })
                        .asCustom(new CustomPublishPopup(Objects.requireNonNull(getContext()))
                                .setOnCustomPublishClickListener(key -> {
                                    // 点击事件
                                    // 点击后隐藏添加设计的引导
                                    binding.tvMyProfileAddDesignGuide.setVisibility(View.GONE);
                                    binding.ivMyProfileAddDesignGuideHorn.setVisibility(View.GONE);
                                    // Only the key "TOOL_PUBLISH_BY_DESIGN" leads to the design
                                    // flow; any other key from the popup opens the contest
                                    // submission flow.
                                    if (key.equals("TOOL_PUBLISH_BY_DESIGN")) {
                                        publishByDesign();
                                    } else {
                                        publishByChallenge();
                                    }
                                }))
                        .show();
                return Unit.INSTANCE;
            });
        });

        // 设置入口
        binding.ivMyProfileSettings.setOnClickListener(new View.OnClickListener() {
            // Settings icon in the expanded header; the title-bar icon below does the same
            // tracking and navigation, so both must be changed together.
            @Override
            public void onClick(View v) {
                AnalyticsUtils.getInstance().trackClickEvent("profile_self", "click_setting", null);
                Nav.from(v.getContext()).toUri("valrinor://m.valrinor.com/settings");
            }
        });

        // 标题内设置入口
        binding.ivMyProfileTitleSettings.setOnClickListener(new View.OnClickListener() {
            // Settings icon shown inside the collapsed title bar.
            @Override
            public void onClick(View v) {
                AnalyticsUtils.getInstance().trackClickEvent("profile_self", "click_setting", null);
                Nav.from(v.getContext()).toUri("valrinor://m.valrinor.com/settings");
            }
        });

        // App Bar 折叠回调
        binding.ablMyProfile.addOnOffsetChangedListener(new OnAppBarCollapseListener() {
            // Fades the compact title bar in when the app bar is fully collapsed and out when it
            // expands, so the name and settings stay reachable after the header scrolls away.
            @Override
            public void onCollapsed(boolean collapsed) {
                TransitionManager.beginDelayedTransition(binding.flMyProfileTitleBarContainer);
                // 折叠时显示标题内容
                binding.flMyProfileTitleBar.setVisibility(collapsed ? View.VISIBLE : View.GONE);
            }
        });

        // 编辑个人信息
        View.OnClickListener editProfileClick = v -> {
            // Shared by the avatar, name, id, description and title name; it passes the avatar URL
            // the header currently holds under the key "avatarCacheUrl".
            NavUtils.nav(v.getContext(), "valrinor://m.valrinor.com/editProfile",
                    "avatarCacheUrl", binding.upvMyProfile.getAvatarFinalUrl());
        };
        binding.upvMyProfile.getBinding().ivUserProfileAvatar.setOnClickListener(editProfileClick);
        binding.upvMyProfile.getBinding().tvUserProfileName.setOnClickListener(editProfileClick);
        binding.upvMyProfile.getBinding().tvUserProfileHsId.setOnClickListener(editProfileClick);
        binding.upvMyProfile.getBinding().descriptionContainer.setOnClickListener(editProfileClick);
        binding.tvMyProfileTitleName.setOnClickListener(editProfileClick);

        // 跳转关注页面
        binding.upvMyProfile.getBinding().llUserProfileFollowings.setOnClickListener(v -> {
            AnalyticsUtils.getInstance().trackClickEvent("profile_self", "click_following", null);
            Nav.from(v.getContext()).toUri("valrinor://m.valrinor.com/followingList");
        });

        // 跳转粉丝页面
        binding.upvMyProfile.getBinding().llUserProfileFollowers.setOnClickListener(v -> {
            AnalyticsUtils.getInstance().trackClickEvent("profile_self", "click_followers", null);
            Nav.from(v.getContext()).toUri("valrinor://m.valrinor.com/followerList");
        });

        // 获赞列表
        binding.upvMyProfile.getBinding().llUserProfileLikes.setOnClickListener(v -> {
            // Reads the latest profile value directly; if no profile has arrived yet, the tap does
            // nothing and no event is tracked.
            UserProfileModel profile = viewModel.getMyProfileLiveData().getValue();
            if (profile != null) {
                AnalyticsUtils.getInstance().trackClickEvent("profile_self", "click_top_likes", null);
                UserLikeCountShowcase.newInstance(v.getContext(), profile.getUid(),
                                profile.getFullName(), profile.getLikeCount())
                        .show();
            }
        });

        // 自定义排序
        binding.tvCustomSortStart.setOnClickListener(v -> {
            // Skipped when the fragment is not attached to an activity.
            if (getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), CustomSortActivity.class));
            }
        });

        // Tied to the fragment's own lifecycle rather than the view's. A show value of true
        // displays the custom-sort button and hides the publish entrance, and false does the
        // reverse, so the two never appear together. The null return satisfies the Kotlin-style
        // callback.
        HSBus.observe(SortTypeUpdateEvent.class, getLifecycle(), sortEvent -> {
            binding.tvCustomSortStart.setVisibility(sortEvent.getShow() ? View.VISIBLE : View.GONE);
            binding.ivMyProfileDesignEntrance.setVisibility(sortEvent.getShow() ? View.GONE : View.VISIBLE);
            return null;
        });

        // 设置个人信息
        viewModel.getMyProfileLiveData().observe(getViewLifecycleOwner(), new Observer<UserProfileModel>() {
            @Override
            public void onChanged(UserProfileModel myInfo) {
                // Every profile update refreshes the header and the collapsed title, including
                // updates from the syncs in onResume and doRefresh.
                binding.upvMyProfile.updateUserProfileModel(myInfo, true);
                // 标题栏内显示
                binding.tvMyProfileTitleName.setText(myInfo.getFullName());
            }
        });

        // App个人内容信息
        viewModel.getAppPersonContentLiveData().observe(getViewLifecycleOwner(), resAppPersonContent -> {
            binding.upvMyProfile.updateAppPersonContent(resAppPersonContent);
        });

        // 监听订阅服务账单生命周期
        HSVip.bindBillingLifecycleObserver(getViewLifecycleOwner());
        // 绑定引导
        MyProfileGuider.getInstance().bindFragment(this);
        // 设置设计作品
        setUpDesignWork();
    }

    /**
     * Defers creating the design-works child until the first profile value arrives; the observer
     * removes itself so that later profile updates never replace the child again.
     */
    public final void setUpDesignWork() {
        // Note: 等昵称，头像数据到了之后再加载设计作品
        viewModel.getMyProfileLiveData().observe(getViewLifecycleOwner(), new Observer<UserProfileModel>() {
            @Override
            public void onChanged(UserProfileModel userProfileModel) {
                // The tag used here is the one refreshDesignWork, silentRefresh and navParams
                // search for; commitAllowingStateLoss lets the replace go through even if it
                // happens after the state has been saved.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.flMyProfileDesignWorks, ProfileContentFragment.newInstance(), "ProfileContentFragment")
                        .commitAllowingStateLoss();
                viewModel.getMyProfileLiveData().removeObserver(this);
                // 必须要等设计作品添加后，其生命周期函数调用完之后设置刷新内容
                binding.srlMyProfile.post(() -> {
                    if (binding != null) {
                        binding.srlMyProfile.setRefreshContent(binding.clMyProfileContainer);
                    }
                });
            }
        });
    }

    /**
     * Returns without navigating when detached from an activity, because the contest navigator
     * needs one.
     */
    public final void publishByChallenge() {
        if (getActivity() == null) {
            return;
        }
        ApiCenter.get(IHSDesignContestApi.class).getContestListNavController(getActivity())
                .navSubmitContestSelector();
    }

    /**
     * Tracks the create click, then opens the design function selector with the source parameter
     * "my"; it does nothing when detached.
     */
    public final void publishByDesign() {
        if (getActivity() == null) {
            return;
        }
        AnalyticsUtils.getInstance().trackClickEvent("profile_self", "click_create", null);
        ApiCenter.get(IHSDesignRoomApi.class).getRoomListNavController(getActivity()).navFunctionAggregation(new DesignFunctionSelectorUtParams("my"));
    }

    /**
     * Does nothing until setUpDesignWork has added the child, for example when the profile has not
     * loaded yet.
     */
    public final void refreshDesignWork() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("ProfileContentFragment");
        if (!(fragment instanceof ProfileContentFragment)) {
            return;
        }
        ((ProfileContentFragment) fragment).refresh();
    }

    /**
     * The pull-to-refresh handler: it re-syncs the profile, which feeds the header observers, and
     * reloads the design works in parallel.
     */
    public final void doRefresh() {
        UserProfileManager.getInstance().syncMyProfile();
        refreshDesignWork();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume with dark status-bar icons, since other screens may have
        // changed the window's status bar.
        if (getActivity() != null && getActivity().getWindow() != null) {
            ImmersiveStatusBarUtils.lightStatusBar(getActivity().getWindow(), true);
        }
        // 计算一下添加设计的引导显示
        if (viewModel.isMyProfileAddDesignGuide()) {
            binding.tvMyProfileAddDesignGuide.setVisibility(View.VISIBLE);
            binding.ivMyProfileAddDesignGuideHorn.setVisibility(View.VISIBLE);
        } else {
            binding.tvMyProfileAddDesignGuide.setVisibility(View.GONE);
            binding.ivMyProfileAddDesignGuideHorn.setVisibility(View.GONE);
        }
        // 每次回到前台，同步个人信息
        UserProfileManager.getInstance().syncMyProfile();
        // 检查V1工具的自动保存
        ApiCenter.get(IHSToolApi.class).checkToolV1AutoSave();
    }

    /**
     * Dropping the binding lets posted callbacks and null checks tell that the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void scrollToTop() {
        //无需实现该方法
    }

    /**
     * 请求个人信息和设计作品列表
     */
    @Override
    public void refresh() {
        // 将AppBarLayout完全展开，不带动画
        if (binding != null) {
            // Expands the header first so that the refresh indicator at the top is visible.
            // autoRefresh then starts the pull-to-refresh, whose listener calls doRefresh.
            binding.ablMyProfile.setExpanded(true, false);
            binding.srlMyProfile.autoRefresh();
        }
    }

    /**
     * 静默刷新设计作品列表
     */
    @Override
    public void silentRefresh() {
        // Only reloads the design works, with no refresh indicator and no profile sync; it is
        // skipped while the child does not exist.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("ProfileContentFragment");
        if (!(fragment instanceof ProfileContentFragment)) {
            return;
        }
        ((ProfileContentFragment) fragment).silentRefresh();
    }

    /**
     * 结束下拉刷新
     */
    @Override
    public void finishRefresh() {
        // Stops the pull-to-refresh indicator started by a pull or by refresh; the null check
        // covers calls that arrive after the view is destroyed.
        if (binding != null) {
            binding.srlMyProfile.finishRefresh();
        }
    }

    /**
     * 将AppBarLayout完全展开
     */
    @Override
    public void reset() {
        // Expands the header without animation and does not touch the refresh state.
        binding.ablMyProfile.setExpanded(true, false);
    }

    /**
     * 我的主页使用的空作品UI
     */
    @Override
    public Object getDesignWorkEmptyUIKit(boolean isWeb) {
        // The first argument is true for this page, so the empty state is built for the user's own
        // works; isWeb is passed through unchanged.
        return new DesignWorkEmptyUIKit(true, isWeb);

    }

    /**
     * 我的主页背景颜色
     *
     * @return color
     */
    @Override
    public int getBackgroundColor() {
        // Opaque light grey in ARGB form: the alpha is 0xff and each colour channel is 0xf0.
        return 0xfff0f0f0;
    }

    @Override
    public boolean isMainTab() {
        // Marks this page as a main tab for the design-works container.
        return true;
    }

    @Override
    public String getHostUid() {
        // The host is always the signed-in user, taken from the profile manager rather than from
        // any arguments.
        return UserProfileManager.getInstance().getMyUid();
    }

    @NonNull
    @Override
    public LiveData<UserProfileModel> profileModelLiveData() {
        return viewModel.getMyProfileLiveData();
    }

    /**
     * 延迟一会再将params转交给设计作品Fragment
     */
    @Override
    public void navParams(String params) {
        // Empty or null params are ignored. If the child has not been added yet, the params are
        // dropped rather than queued.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag("ProfileContentFragment");
        if (!(fragment instanceof ProfileContentFragment)) {
            return;
        }
        // The child found at this moment is captured and receives the params 200 ms later, after
        // the root view's message queue has had time to settle.
        binding.getRoot().postDelayed(() -> ((ProfileContentFragment) fragment).navParams(params), 200);
    }

    /**
     * renderStatus为20时发送渲染气泡弹框事件
     */
    @Override
    public void navArgs(Bundle args) {
        // Only a renderStatus of exactly "20" posts the bubble popup event. A missing key yields
        // null here, and because equals is called on the constant, that case simply posts nothing.
        if (args == null) {
            return;
        }
        String renderStatus = NavUtils.getKeyValueCompatData(args, "renderStatus");
        if (String.valueOf(20).equals(renderStatus)) {
            HSBus.post(new RenderBubblePopupEvent());
        }
    }
}
