/*
 * Bottom-sheet dialog for entering a design into a contest. It reads the contest from an
 * activity-scoped ContestInfoViewModel, and dismisses itself if none is set. It then sizes its
 * window to 85% of the screen height and shows a two-page pager: page 0 creates a new design and
 * page 1 lists the user's designs. As the SelectDesignContainer for those pages, it forwards
 * submissions to the view model and supplies an empty view that jumps back to page 0. show() and
 * hide() find the dialog by the same tag.
 */
package com.valrinor.hsdesign.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.valrinor.hscontestapi.model.ContestInfoModel;
import com.valrinor.hsdesign.R;
import com.valrinor.hsdesign.databinding.LayoutToolV1ContestRoomSelectorBinding;
import com.valrinor.hsdesign.fragment.ContestSubmitterMyDesignFragment;
import com.valrinor.hsdesign.fragment.ContestSubmitterNewDesignFragment;
import com.valrinor.hsdesign.model.ContestInfoViewModel;
import com.valrinor.hsdesignapi.interf.SelectDesignContainer;
import com.talvario.commonview.interf.IEmptyUIKit;
import com.talvario.utils.ColorUtil;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.WindowUtils;

public class ContestDesignSubmitter extends AppCompatDialogFragment implements SelectDesignContainer {

    public static void show(@NonNull FragmentActivity fragmentActivity, ContestInfoModel contestInfoModel) {
        // The model is only checked for null and is not handed to the dialog; onViewCreated reads
        // the contest from the view model instead, so the view model must already hold it.
        if (contestInfoModel != null) {
            new ContestDesignSubmitter()
                    .show(fragmentActivity.getSupportFragmentManager(), "ToolContestRoomSelector");
        }
    }

    public static void hide(@NonNull FragmentActivity fragmentActivity) {
        // Uses the tag given in show(); dismissAllowingStateLoss lets this work even after the
        // activity state has been saved.
        Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("ToolContestRoomSelector");
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Assigned in onCreateView; emptyUiKit's action depends on it, so it is only usable while the
     * view exists.
     */
    public LayoutToolV1ContestRoomSelectorBinding binding;

    /**
     * Scoped to the activity, so this dialog shares the contest and the contribution state with
     * other parts of the same activity.
     */
    public ContestInfoViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // DialogFragment applies the style when it builds its dialog, so it has to be set before
        // onCreateDialog; onAttach runs earlier.
        setStyle(STYLE_NO_TITLE, R.style.HSBottomShowDialogTheme);

        this.viewModel = new ViewModelProvider(requireActivity()).get(ContestInfoViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutToolV1ContestRoomSelectorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ContestInfoModel contestInfoModel = viewModel.getContestInfo();
        // The view model has no contest, so there is nothing to submit to and the dialog closes
        // right away.
        if (contestInfoModel == null) {
            dismissAllowingStateLoss();
            return;
        }

        Window window = requireDialog().getWindow();
        if (window != null) {

            // 清除默认dialog的padding
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: a 2001 px tall window gives 1700.85, which is cast down to 1700 px.
            lp.height = (int) (WindowUtils.getWindowSize().y * 0.85f);
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }

        // 顶部圆角背景
        binding.getRoot().setBackground(ColorUtil.rectDrawable(0xfff2f2f2, new float[]{
                DimensionUtil.dip2px(24),
                DimensionUtil.dip2px(24),
                DimensionUtil.dip2px(24),
                DimensionUtil.dip2px(24),
                0,
                0,
                0,
                0}));

        // With only two pages, a limit of 1 keeps the page that is not shown alive while swiping.
        binding.vpContestRoomSelectorPager.setOffscreenPageLimit(1);
        // Pages are owned by the child fragment manager and tied to the view lifecycle, so they go
        // away together with the dialog's view.
        binding.vpContestRoomSelectorPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return obtainNewDesignFragment(contestInfoModel);
                } else if (position == 1) {
                    return obtainMyDesignListFragment(contestInfoModel);
                } else {
                    // Cannot be reached while getItemCount() returns 2.
                    throw new IllegalStateException();
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        binding.vpContestRoomSelectorPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 logs pro_new_design and any other page logs pro_my_design.
                String name = position == 0 ? "pro_new_design" : "pro_my_design";

                AnalyticsUtils.getInstance().trackClickEvent("design_contest",name, null);
            }
        });

        // Tab titles are in page order: new design, then my designs.
        binding.tlContestRoomSelectorTab.setUpWithViewPager2(binding.vpContestRoomSelectorPager, new String[]{getString(R.string.design_new_design), getString(R.string.design_my_design)});
    }

    public final Fragment obtainNewDesignFragment(ContestInfoModel contestInfoModel) {
        // The new-design page also needs the contest id; the list page only takes the tool
        // requirement.
        return ContestSubmitterNewDesignFragment.newInstance(contestInfoModel.toolRequirement, contestInfoModel.id);
    }

    public final Fragment obtainMyDesignListFragment(ContestInfoModel contestInfoModel) {
        return ContestSubmitterMyDesignFragment.newInstance(contestInfoModel.toolRequirement);
    }

    @Override
    public void onSubmit(@NonNull String id, String image, String title, int caseFrom) {
        AnalyticsUtils.getInstance().trackClickEvent("design_contest","pro_submit", null);
        // Only id and caseFrom reach the view model; the view model performs the actual
        // contribution.
        viewModel.doContribution(id, caseFrom);
    }

    @NonNull
    @Override
    public IEmptyUIKit emptyUiKit() {
        // Empty-list action: log the event, then switch to the new-design page.
        return new ContestContributeMineEmptyKit(() -> {
            AnalyticsUtils.getInstance().trackClickEvent("design_contest","pro_go_design", null);
            binding.vpContestRoomSelectorPager.setCurrentItem(0);
        });
    }
}
