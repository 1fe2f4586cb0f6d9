/*
 * A second AR guide step on the same fragment_guide_ar layout: a touch posts 2 on EventBus, which
 * NewDesignActivity handles by enabling NewFunctionConfig and hiding the guide container. After
 * setup, a deferred task asks GuideController to show a guide on menu item 3. The binding field is
 * assigned before that task is scheduled, so the task can read it.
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
import com.valrinor.common.scheduler.MainThreadScheduler;
import com.valrinor.sdk.guide.GuideController;
import com.valrinor.sdk.view.ViewBinder;
import com.valrinor.talvario.newfunction.model.ArGuideBinding;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class GuideARNextFragment extends Fragment {
    private ArGuideBinding binding;

    public static Fragment newInstance() {
        return new GuideARNextFragment();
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
        // Same adapter call as GuideARFragment, except that the last flag is true here.
        binding.menu.setMenuAdapter(getActivity(), false, true);
        // Posts 2 on each delivered touch and returns false so the touch view's own handling still
        // runs.
        binding.touchView.setOnTouchListener((v, event) -> {
            EventBus.getDefault().post(2);
            return false;
        });

        // Runs later on the main thread through MainThreadScheduler; unlike GuideARFragment there
        // is no AR-mode branch, and item 3 is always the target.
        MainThreadScheduler.getInstance().delayedEvent(new MainThreadScheduler.Task() {
            @Override
            public void run() {
                GuideController.getInstance().showGuide(binding.menu.getItemChild(3));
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
