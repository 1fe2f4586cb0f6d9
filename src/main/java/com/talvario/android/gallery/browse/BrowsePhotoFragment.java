/*
 * Shows one photo in a full-screen pinch-zoom view and loads its URL through Phenix once the view
 * exists. The adapter sets sharedElementTransition before the view is built. When the flag is
 * true, the view takes the transition name the launcher used, and onStart later starts the held
 * enter animation, drops the name and frees orientation. Tapping the image closes the activity
 * with its reverse transition.
 */
package com.talvario.android.gallery.browse;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvario.android.gallery.widget.PinchImageView;
import com.taobao.phenix.intf.Phenix;

public class BrowsePhotoFragment extends Fragment {
    public PinchImageView imageView;

    /**
     * This is a plain field, not part of the arguments, so an instance recreated from saved state
     * starts with false.
     */
    public boolean sharedElementTransition;

    public static BrowsePhotoFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("__KEY_PHOTO_URL", url);
        BrowsePhotoFragment browsePhotoFragment = new BrowsePhotoFragment();
        browsePhotoFragment.setArguments(bundle);
        return browsePhotoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        imageView = new PinchImageView(inflater.getContext());
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setTouchable(true);
        imageView.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finishAfterTransition();
            }
        });
        if (sharedElementTransition) {
            // Must match the name passed to makeSceneTransitionAnimation in PhotoBrowse, or the
            // transition finds no target.
            imageView.setTransitionName("__TRANSITION_NAME_BROWSE");
        }
        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            String url = getArguments().getString("__KEY_PHOTO_URL");
            // An empty or missing URL leaves the view blank.
            if (!TextUtils.isEmpty(url)) {
                Phenix.instance().load(url).into(imageView);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (sharedElementTransition) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Both delayed tasks check for a detached fragment or a missing view, because they run
            // after a delay.
            handler.postDelayed(() -> {
                if (getActivity() != null) {
                    getActivity().supportStartPostponedEnterTransition();
                }
                if (imageView != null) {
                    imageView.setTransitionName(null);
                }
            },300L);

            handler.postDelayed(() -> {
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }, 800L);
            // Cleared so that a later onStart, such as after returning from the background, does
            // not run the transition or orientation steps again.
            sharedElementTransition = false;
        }
    }

    public void resetImage() {
        // Does nothing if the view was never created.
        if (imageView != null) {
            imageView.reset();
        }
    }
}
