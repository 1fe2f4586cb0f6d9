/*
 * Inflates or binds the hs_dialog_selection layout and keeps typed references to its LinearLayout
 * root and five child views. Both inflate overloads end in bind, which finds every child by ID.
 * bind then either calls the private constructor or throws, naming the first ID it could not find.
 * Once built, the binding does not change: callers reach the children through the public fields
 * and the root through getRoot.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;

public final class HsDialogSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout flSelectionDialogTitle;

    @NonNull
    public final AppCompatImageView ivSelectionDialogClose;

    @NonNull
    public final RecyclerView rvSelectionDialogList;

    @NonNull
    public final TextView tvDelTip;

    @NonNull
    public final AppCompatTextView tvSelectionDialogTitle;

    private HsDialogSelectionBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout flSelectionDialogTitle,
                                     @NonNull AppCompatImageView ivSelectionDialogClose,
                                     @NonNull RecyclerView rvSelectionDialogList, @NonNull TextView tvDelTip,
                                     @NonNull AppCompatTextView tvSelectionDialogTitle) {
        this.rootView = rootView;
        this.flSelectionDialogTitle = flSelectionDialogTitle;
        this.ivSelectionDialogClose = ivSelectionDialogClose;
        this.rvSelectionDialogList = rvSelectionDialogList;
        this.tvDelTip = tvDelTip;
        this.tvSelectionDialogTitle = tvSelectionDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsDialogSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the returned root carries no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsDialogSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the call returns the layout's own root rather
        // than the parent. Attaching is done by hand below, and then parent must be non-null.
        View root = inflater.inflate(R.layout.hs_dialog_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsDialogSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID before the lookup and breaks out of the block on null, so id
        // names the first view not found. For example, if the first three views are found but
        // tvDelTip is absent, id holds R.id.tvDelTip when the exception is built.
        missingId: {
            id = R.id.flSelectionDialogTitle;
            LinearLayout flSelectionDialogTitle = rootView.findViewById(id);
            if (flSelectionDialogTitle == null) {
                break missingId;
            }

            id = R.id.ivSelectionDialogClose;
            AppCompatImageView ivSelectionDialogClose = rootView.findViewById(id);
            if (ivSelectionDialogClose == null) {
                break missingId;
            }

            id = R.id.rvSelectionDialogList;
            RecyclerView rvSelectionDialogList = rootView.findViewById(id);
            if (rvSelectionDialogList == null) {
                break missingId;
            }

            id = R.id.tvDelTip;
            TextView tvDelTip = rootView.findViewById(id);
            if (tvDelTip == null) {
                break missingId;
            }

            id = R.id.tvSelectionDialogTitle;
            AppCompatTextView tvSelectionDialogTitle = rootView.findViewById(id);
            if (tvSelectionDialogTitle == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, the root type of this layout; any other root type
            // fails this cast with ClassCastException.
            return new HsDialogSelectionBinding((LinearLayout) rootView, flSelectionDialogTitle,
                    ivSelectionDialogClose, rvSelectionDialogList, tvDelTip, tvSelectionDialogTitle);
        }
        // getResourceName returns the package:id/name form, so the message shows a readable
        // resource name rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
