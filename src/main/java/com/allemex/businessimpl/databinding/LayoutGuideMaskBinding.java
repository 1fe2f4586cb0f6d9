/*
 * Inflates or binds the layout_guide_mask layout and exposes its FrameLayout root with five
 * children: a LottieAnimationView, a LinearLayout, a PunchMaskView and two text views. Both
 * inflate overloads hand the inflated tree to bind. bind looks up the children in field order and
 * throws at the first one not found, so every field of a returned binding is set. Callers read the
 * views through the public fields; the binding keeps no other state.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allemex.businessimpl.R;
import com.allemex.businessimpl.guide.PunchMaskView;

public final class LayoutGuideMaskBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView lavGuide;

    @NonNull
    public final LinearLayout llGuideCharacter;

    @NonNull
    public final PunchMaskView pmvGuide;

    @NonNull
    public final AppCompatTextView tvGuideTapHint;

    @NonNull
    public final AppCompatTextView tvGuideTitle;

    private LayoutGuideMaskBinding(@NonNull FrameLayout rootView,
                                   @NonNull LottieAnimationView lavGuide,
                                   @NonNull LinearLayout llGuideCharacter,
                                   @NonNull PunchMaskView pmvGuide,
                                   @NonNull AppCompatTextView tvGuideTapHint,
                                   @NonNull AppCompatTextView tvGuideTitle) {
        this.rootView = rootView;
        this.lavGuide = lavGuide;
        this.llGuideCharacter = llGuideCharacter;
        this.pmvGuide = pmvGuide;
        this.tvGuideTapHint = tvGuideTapHint;
        this.tvGuideTitle = tvGuideTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuideMaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches getRoot where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuideMaskBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root for bind. The parent only
        // supplies layout params, and the addView branch needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_guide_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuideMaskBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, and the block is left on the first null, so the
        // failure message names that view. For example, with lavGuide and llGuideCharacter found
        // but pmvGuide absent, id is R.id.pmvGuide and the two text views are not searched.
        missingId: {
            id = R.id.lavGuide;
            LottieAnimationView lavGuide = rootView.findViewById(id);
            if (lavGuide == null) {
                break missingId;
            }

            id = R.id.llGuideCharacter;
            LinearLayout llGuideCharacter = rootView.findViewById(id);
            if (llGuideCharacter == null) {
                break missingId;
            }

            id = R.id.pmvGuide;
            // findViewById is generic, so a view of another class under this ID fails with
            // ClassCastException on assignment rather than returning null.
            PunchMaskView pmvGuide = rootView.findViewById(id);
            if (pmvGuide == null) {
                break missingId;
            }

            id = R.id.tvGuideTapHint;
            AppCompatTextView tvGuideTapHint = rootView.findViewById(id);
            if (tvGuideTapHint == null) {
                break missingId;
            }

            id = R.id.tvGuideTitle;
            AppCompatTextView tvGuideTitle = rootView.findViewById(id);
            if (tvGuideTitle == null) {
                break missingId;
            }

            return new LayoutGuideMaskBinding((FrameLayout) rootView, lavGuide, llGuideCharacter,
                    pmvGuide, tvGuideTapHint, tvGuideTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
