/*
 * Binds the empty-state layout for the "mine" contest contribution list (a LinearLayout with one
 * image and one text view) into typed fields. The one-argument inflate delegates to the
 * three-argument one with no parent. That method inflates the layout and passes the root to bind,
 * which finds both children by ID and throws if either is absent.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

public final class LayoutV1ContestContributeMineEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivV1ContestContributeMineEmpty;

    @NonNull
    public final AppCompatTextView tvV1ContestContributeMineEmpty;

    public LayoutV1ContestContributeMineEmptyBinding(@NonNull LinearLayout rootView,
                                                     @NonNull AppCompatImageView ivV1ContestContributeMineEmpty,
                                                     @NonNull AppCompatTextView tvV1ContestContributeMineEmpty) {
        this.rootView = rootView;
        this.ivV1ContestContributeMineEmpty = ivV1ContestContributeMineEmpty;
        this.tvV1ContestContributeMineEmpty = tvV1ContestContributeMineEmpty;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutV1ContestContributeMineEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater generates no LayoutParams for the root, and because
        // attachToParent is false the root is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutV1ContestContributeMineEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // Inflating with false and calling addView afterwards keeps bind working on the layout
        // root, since inflating with true would return the parent instead. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_v1_contest_contribute_mine_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutV1ContestContributeMineEmptyBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of the block, leaving id set to the missing view's
        // ID for the message below.
        missingId:
        {
            id = R.id.ivV1ContestContributeMineEmpty;
            AppCompatImageView ivV1ContestContributeMineEmpty = rootView.findViewById(id);
            if (ivV1ContestContributeMineEmpty == null) {
                break missingId;
            }

            id = R.id.tvV1ContestContributeMineEmpty;
            AppCompatTextView tvV1ContestContributeMineEmpty = rootView.findViewById(id);
            if (tvV1ContestContributeMineEmpty == null) {
                break missingId;
            }

            // Only reached when both lookups succeed; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new LayoutV1ContestContributeMineEmptyBinding((LinearLayout) rootView,
                    ivV1ContestContributeMineEmpty, tvV1ContestContributeMineEmpty);
        }
        // The message carries the resource name of the missing view; for example, a layout that
        // has the image but lacks the text view reports the text view's ID name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
