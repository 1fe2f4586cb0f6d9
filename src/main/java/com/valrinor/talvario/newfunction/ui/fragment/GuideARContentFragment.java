/*
 * Displays one guide pager image, chosen from its page argument and from whether AR is supported.
 * newInstance stores the page in the arguments, and onActivityCreated reads it back once the view
 * exists, so the fragment must be created through newInstance. Lifecycle and visibility changes
 * are also forwarded to VdsAgent.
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
public class GuideARContentFragment extends Fragment {
    /**
     * Keeping the page in the arguments rather than in a field lets it survive the fragment being
     * recreated by the system.
     */
    public static Fragment newInstance(int page) {
        Fragment fragment = new GuideARContentFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_item_content_ar, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateImage();
    }

    private void updateImage() {
        // Falls back to 0 only if the key is absent; getArguments() itself is null when
        // newInstance was not used.
        int page = getArguments().getInt("page", 0);
        ContentBinding binding = ViewBinder.bind(ContentBinding.class, getView());
        // Without AR support every page shows icon_empty_room; with it, page 0 shows
        // ic_empty_room_ar and any other page shows ic_ar_guide, so page 1 gets ic_ar_guide.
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
