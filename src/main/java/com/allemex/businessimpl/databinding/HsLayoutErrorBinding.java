/*
 * Inflates or binds the hs_layout_error layout, holding its RelativeLayout root, an image and two
 * text views. inflate builds the view tree and hands it to bind. bind resolves image, tvRetry and
 * tvTip in that order and returns a binding only when all three exist; otherwise it throws with
 * the first ID not found.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;

public final class HsLayoutErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final TextView tvTip;

    private HsLayoutErrorBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView image,
                                 @NonNull TextView tvRetry, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.image = image;
        this.tvRetry = tvRetry;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root is detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than the parent because attaching is deferred to the
        // branch below. In that branch, a null parent with attachToParent true would throw.
        View root = inflater.inflate(R.layout.hs_layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsLayoutErrorBinding bind(@NonNull View rootView) {
        int id;
        // If tvRetry is absent, the block exits after the second lookup with id still holding
        // R.id.tvRetry, and tvTip is never searched.
        missingId: {
            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tvRetry;
            TextView tvRetry = rootView.findViewById(id);
            if (tvRetry == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            return new HsLayoutErrorBinding((RelativeLayout) rootView, image, tvRetry, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
