/*
 * Shows an avatar full screen as one image view and closes itself when the image is tapped.
 * newInstance puts the image URL into the fragment arguments. onCreateView reads the URL back,
 * shows the face placeholder over a white mask background and asks ImageLoader to replace it with
 * the loaded image. The click handler removes the fragment from its activity by class name. Each
 * lifecycle and visibility override calls the superclass first and then passes the same event to
 * VdsAgent.
 */
package com.valrinor.talvario.accounts.profile.view;

import android.app.Fragment;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.talvario.helpers.activity.ActivityHelper;
import com.valrinor.talvario.helpers.network.ImageLoader;

/**
 * Profile avatar preview fragment
 */
@Instrumented
public class AvatarPresentFragment extends Fragment {

    /**
     * The URL is stored under the "AvatarUrl" key, the only argument onCreateView reads. A
     * fragment built without this factory has no arguments, and getArguments() returns null there.
     */
    public static AvatarPresentFragment newInstance(String imageUrl) {
        AvatarPresentFragment fragment = new AvatarPresentFragment();
        Bundle args = new Bundle();
        args.putString("AvatarUrl", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppCompatImageView imageView = new AppCompatImageView(getActivity());
        imageView.setBackgroundColor(getActivity().getResources().getColor(R.color.white_mask));
        imageView.setImageResource(R.drawable.ic_face);
        // Both axes are MATCH_PARENT, so the mask background fills the whole container.
        // CENTER_INSIDE keeps the whole image visible and never scales it up.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageLoader.loadImage(imageView, getArguments().getString("AvatarUrl"), R.drawable.ic_face);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The fragment is removed through ActivityHelper, keyed by this class's fully
                // qualified name.
                ActivityHelper.removeFragment(AvatarPresentFragment.this.getActivity(),
                        AvatarPresentFragment.class.getName());
            }
        });

        return imageView;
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
