/*
 * Bottom-sheet dialog where a user enters a contest with the V1 tool, using a two-page pager: a
 * new-design page and a list of the user's own designs. The contest comes from a
 * ContestInfoViewModel scoped to the activity, so it must be set there before this view is
 * created, or the dialog closes itself. Picking an empty room or a photo logs a click, hands the
 * contest id and title to HSToolV1Hub and closes the dialog; submitting an existing design logs a
 * click and passes its id to the view model, leaving the dialog open.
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
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.toolv1.HSToolV1Hub;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.valrinor.hsdesign.R;
import com.valrinor.hsdesign.databinding.LayoutToolV1ContestRoomSelectorBinding;
import com.valrinor.hsdesign.fragment.V1ContestContributeNewDesignFragment;
import com.valrinor.hsdesign.interf.IToolV1Conductor;
import com.valrinor.hsdesign.model.ContestInfoModel;
import com.valrinor.hsdesign.model.ContestInfoViewModel;
import com.talvario.commonview.LoadingView;
import com.talvario.designerdxc.core.click.interfaces.NamedClickListener;
import com.talvario.designerdxc.fragment.SjjDXCFragment;
import com.talvario.utils.ColorUtil;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.WindowUtils;

import java.util.Map;

public class ToolV1ContestRoomSelector extends AppCompatDialogFragment implements IToolV1Conductor {
    /**
     * Set in onCreateView; the pager setup and the empty-state action both read it.
     */
    public LayoutToolV1ContestRoomSelectorBinding  binding;
    public ContestInfoViewModel                    viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // setStyle must run before the dialog is created, which is why it is called here rather
        // than in onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.HSBottomShowDialogTheme);
        // Scoping to the activity yields the same view model instance other fragments of that
        // activity use, which is how the contest info reaches this dialog.
        viewModel = new ViewModelProvider(requireActivity()).get(ContestInfoViewModel.class);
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
        // Later code reads the contest id, so without a contest the pager is never built and the
        // dialog is closed at once.
        if (contestInfoModel == null) {
            dismissAllowingStateLoss();
            return;
        }

        Window window = requireDialog().getWindow();
        if (window != null) {
            // remove the padding
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is 85% of the window height; for example, a 2000-pixel window gives a
            // 1700-pixel dialog, anchored to the bottom edge.
            layoutParams.height = (int) (WindowUtils.getWindowSize().y * 0.85f);
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }

        // set background
        binding.getRoot().setBackground(ColorUtil.rectDrawable(0xFFF2F2F2, new float[]{DimensionUtil.dip2px(24), DimensionUtil.dip2px(24), DimensionUtil.dip2px(24), DimensionUtil.dip2px(24), 0, 0 ,0, 0}));

        // config viewpager
        binding.vpContestRoomSelectorPager.setOffscreenPageLimit(1);
        // The adapter uses the child fragment manager and the view's lifecycle, so pages go away
        // with this dialog's view; with the offscreen limit of 1 set above, both pages stay alive.
        binding.vpContestRoomSelectorPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // getItemCount is 2, so only positions 0 and 1 are valid; any other position
                // throws rather than returning a wrong page.
                if (position == 0) {
                    return obtainV1EmptyRoomListFragment();
                } else if (position == 1) {
                    return obtainV1MyDesignListFragment(contestInfoModel.getId());
                } else {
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
                // Any position other than 0 is reported as the my-design tab.
                String eventName = position == 0 ? "pro_new_design" : "pro_my_design";
                // when switch tab
                AnalyticsUtils.getInstance().trackClickEvent("design_contest", eventName, null);
            }
        });

        // config segment
        binding.tlContestRoomSelectorTab.setUpWithViewPager2(binding.vpContestRoomSelectorPager, new String[]{getString(R.string.design_new_design), getString(R.string.design_my_design)});
    }

    /**
     * Returns a new instance on every call, since the adapter may ask for the page again after it
     * is destroyed.
     */
    public final Fragment obtainV1EmptyRoomListFragment() {
        return new V1ContestContributeNewDesignFragment();
    }

    public final Fragment obtainV1MyDesignListFragment(String contestId) {
        SjjDXCFragment myDesignFragment = SjjDXCFragment.newInstance("design_v1_contest_contribute_my_design_page_TPDesigner_community");
        // Every outgoing request from this list gets toolVersion set to V1, so only V1 designs are
        // requested.
        myDesignFragment.setRequestWrapper(new SjjDXCFragment.RequestWrapper() {
            @Override
            public boolean beforeRequest(int sectionIndex, JSONObject request, int deliverIndex) {
                request.put("toolVersion", "V1");
                return false;
            }

            @Override
            public boolean beforeResponse(int sectionIndex, int deliverIndex, JSONObject request, JSONObject response) {
                return false;
            }
        });
        myDesignFragment.setBuilderWrapper(builder -> {
            // A submitDesign click with no arguments is ignored; otherwise the first argument goes
            // to the view model as the design to contribute.
            builder.setOnClickListener(new NamedClickListener("submitDesign") {
                @Override
                public void onClick(View view, String... strings) {
                    if (strings.length > 0) {
                        // when click submit event
                        AnalyticsUtils.getInstance().trackClickEvent("design_contest", "pro_submit", null);
                        viewModel.doContribution(strings[0]);
                    }
                }
            });
        });
        myDesignFragment.setLoadingViewCustomizer(new SjjDXCFragment.LoadingViewCustomizer() {
            @Override
            public void onInitLoadingView(LoadingView loadingView) {
                // The list's empty state is replaced by a kit whose action logs a click and
                // switches the pager to page 0, the new-design page.
                loadingView.setEmptyUIKit(new V1ContestContributeMineEmptyKit(() -> {
                    // when click direct to create a design
                    AnalyticsUtils.getInstance().trackClickEvent("design_contest", "pro_go_design", null);
                    binding.vpContestRoomSelectorPager.setCurrentItem(0);
                }));
            }
        });
        myDesignFragment.setRequestInParams(false);
        myDesignFragment.setFeedSectionName("container_v1_contest_contribute_my_design_sec_TPDesigner_community");
        // The list is marked as needing login.
        myDesignFragment.setNeedLogin(true);
        return myDesignFragment;
    }

    @Override
    public void toEmpty(String roomId) {
        // The contest is read again here; if it is null, nothing is logged and the dialog stays
        // open.
        if (viewModel.getContestInfo() != null) {
            // when user select an empty room
            Map<String, String> extraData = new ArrayMap<>();
            extraData.put("room_id", roomId);
            AnalyticsUtils.getInstance().trackClickEvent("design_contest", "pro_room_select", extraData);
            // The hub receives the room id together with the contest id and title, and the dialog
            // closes afterward.
            HSToolV1Hub.toEmpty(roomId, viewModel.getContestInfo().getId(), viewModel.getContestInfo().getTitle());
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void startWithPhoto() {
        ContestInfoModel contestInfoModel = viewModel.getContestInfo();
        if (contestInfoModel != null) {
            // Same flow as toEmpty but without a room: log, hand off contest id and title, then
            // close.
            AnalyticsUtils.getInstance().trackClickEvent("design_contest", "pro_use_my_room", null);
            HSToolV1Hub.startWithPhoto(contestInfoModel.getId(), contestInfoModel.getTitle());
            dismissAllowingStateLoss();
        }
    }
}
