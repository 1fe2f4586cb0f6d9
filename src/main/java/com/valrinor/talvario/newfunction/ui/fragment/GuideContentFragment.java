/*
 * Renders a single guide pager page whose image comes from the page number in its arguments and
 * from AppModeHelper.isArSupported(). It inflates fragment_item_content, binds it through
 * ContentBinding once the view exists, and reports lifecycle and visibility changes to VdsAgent.
 */
package com.valrinor.talvario.newfunction.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.mode.AppModeHelper;
import com.valrinor.sdk.view.ViewBinder;
import com.valrinor.talvario.newfunction.model.ContentBinding;

@Instrumented
public class GuideContentFragment extends Fragment {
    /**
     * Stores the page in the argument bundle that updateImage reads; the framework keeps that
     * bundle when it recreates the fragment.
     */
    public static Fragment newInstance(int page) {
        GuideContentFragment fragment = new GuideContentFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_item_content, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateImage();
    }

    private void updateImage() {
        // The default of 0 applies only when the key is missing; the bundle itself must exist, as
        // newInstance ensures.
        int page = getArguments().getInt("page", 0);
        ContentBinding binding = ViewBinder.bind(ContentBinding.class, getView());
        // No AR support gives icon_empty_room for every page; with AR support, page 0 gives
        // ic_empty_room_ar and page 1 gives ic_ar_guide.
        if (!AppModeHelper.isArSupported()) {
            binding.image.setImageResource(R.drawable.icon_empty_room);
        } else {
            binding.image.setImageResource(page == 0 ? R.drawable.ic_empty_room_ar : R.drawable.ic_ar_guide);
        }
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
