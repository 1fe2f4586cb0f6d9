/*
 * Runs the guide pager: GuidePagerAdapter supplies one page, or two when AR is supported, and each
 * page change drives updateIndicator, which sets the title, tab selection, page indicator and go
 * button. The go button posts 3 on EventBus, which NewDesignActivity answers by showing the menu
 * and enabling NewFunctionConfig. The binding field must be set in setupView before any listener
 * fires, because updateIndicator reads it.
 */
package com.valrinor.talvario.newfunction.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.mode.AppModeHelper;
import com.valrinor.sdk.view.ViewBinder;
import com.valrinor.talvario.newfunction.model.GuideBinding;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class GuideFragment extends Fragment implements ViewPager.OnPageChangeListener {
    private GuideBinding binding;

    public static Fragment newInstance() {
        return new GuideFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide_new, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupView();
    }

    private void setupView() {
        binding = ViewBinder.bind(GuideBinding.class, getView());
        // Uses the child fragment manager for the pager pages.
        binding.pager.setAdapter(new GuidePagerAdapter(getChildFragmentManager()));
        binding.pager.addOnPageChangeListener(this);
        binding.goButton.setOnClickListener(GuideFragment::onGoClick);
        // ViewPager does not call onPageSelected for the initial page, so position 0 is applied by
        // hand.
        updateIndicator(0);
    }

    /**
     * Uses no fragment state; the posted 3 reaches NewDesignActivity.onEventMainThread, which
     * shows the menu.
     */
    static final void onGoClick(View v) {
        EventBus.getDefault().post(3);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void updateIndicator(int position) {
        // With AR support, position 0 hides the go button and selects tab one, and swiping to
        // position 1 shows the button. Without AR there is one page, so the go button and tab one
        // show from the start and the indicator stays hidden.
        binding.title.setText(position == 0 ? R.string.guide_new_design_tip : R.string.guide_new_design_tip1);
        binding.goButton.setVisibility((!AppModeHelper.isArSupported() || position == 1) ? View.VISIBLE : View.GONE);
        binding.pageIndicator.setVisibility(AppModeHelper.isArSupported() ? View.VISIBLE : View.GONE);
        binding.tabOne.setSelected(position == 0);
        binding.tabTwo.setSelected(position == 1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    private class GuidePagerAdapter extends FragmentStatePagerAdapter {

        GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Both methods check isArSupported on every call, so the page type and count follow
            // its current value; the position becomes each page's argument.
            return AppModeHelper.isArSupported() ? GuideARContentFragment.newInstance(position) : GuideContentFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return AppModeHelper.isArSupported() ? 2 : 1;
        }
    }
}
