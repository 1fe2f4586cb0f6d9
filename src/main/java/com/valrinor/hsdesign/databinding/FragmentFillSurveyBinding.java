/*
 * Wraps the fragment_fill_survey layout, whose single bound view, flSurveyContentContainer, is the
 * root FrameLayout itself. inflate creates the view and passes it to bind, which needs no child
 * lookup because the container is the root.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

public final class FragmentFillSurveyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flSurveyContentContainer;

    private FragmentFillSurveyBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flSurveyContentContainer) {
        this.rootView = rootView;
        this.flSurveyContentContainer = flSurveyContentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFillSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFillSurveyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fill_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFillSurveyBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass both casts and produce a binding whose fields
        // are null, since casting null does not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the container, so both fields refer to the same FrameLayout. A root that is
        // not a FrameLayout throws ClassCastException here.
        FrameLayout flSurveyContentContainer = (FrameLayout) rootView;

        return new FragmentFillSurveyBinding((FrameLayout) rootView, flSurveyContentContainer);
    }
}
