/*
 * Shows the AR guide layout with a menu, reports touches on its touch view by posting 1 on
 * EventBus, then points GuideController at a menu target. NewDesignActivity receives that 1 in its
 * else branch and passes it to GuideHelper.show. The binding field is set in setupView before the
 * deferred task is scheduled, since the task reads it when it runs.
 */
package com.valrinor.talvario.newfunction.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.mode.AppModeHelper;
import com.valrinor.common.scheduler.MainThreadScheduler;
import com.valrinor.sdk.guide.GuideController;
import com.valrinor.sdk.view.ViewBinder;
import com.valrinor.talvario.newfunction.model.ArGuideBinding;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class GuideARFragment extends Fragment {
    private ArGuideBinding binding;

    public static Fragment newInstance() {
        return new GuideARFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide_ar, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupView() {
        binding = ViewBinder.bind(ArGuideBinding.class, getView());
        // Both flags are false here, while GuideARNextFragment passes true as the last one.
        binding.menu.setMenuAdapter(getActivity(), false, false);
        // Returning false leaves the touch unconsumed, so the touch view's own handling still runs
        // after the post.
        binding.touchView.setOnTouchListener((v, event) -> {
            EventBus.getDefault().post(1);
            return false;
        });

        // Deferred through MainThreadScheduler instead of run inline; the target is chosen only
        // when the task runs.
        MainThreadScheduler.getInstance().delayedEvent(new MainThreadScheduler.Task() {
            @Override
            public void run() {
                // With AR enabled, the guide targets menu item 1 with flag false; otherwise it
                // targets the whole menu with flag true.
                if (AppModeHelper.isArEnabled()) {
                    GuideController.getInstance().setGuideTarget(false, binding.menu.getItemChild(1));
                } else {
                    GuideController.getInstance().setGuideTarget(true, binding.menu);
                }
            }
        });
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
}
