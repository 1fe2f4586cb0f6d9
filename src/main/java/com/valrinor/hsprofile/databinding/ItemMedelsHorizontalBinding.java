/*
 * Binds an item_medels_horizontal view tree, rooted in a LinearLayout, to a TUrlImageView, an
 * ImageView and a TextView found by id, plus rtRoot, which is the root itself. inflate builds the
 * tree and passes it to bind, which resolves the children in the order ivMedel, ivNew, tvName and
 * calls the private constructor only when all are present. A missing child raises a
 * NullPointerException naming its id. rtRoot and getRoot refer to the same LinearLayout.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemMedelsHorizontalBinding implements ViewBinding {
    @NonNull
    public final TUrlImageView ivMedel;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final LinearLayout rtRoot;

    @NonNull
    public final TextView tvName;

    @NonNull
    private final LinearLayout rootView;

    private ItemMedelsHorizontalBinding(@NonNull LinearLayout rootView, @NonNull TUrlImageView ivMedel,
                                        @NonNull ImageView ivNew, @NonNull LinearLayout rtRoot, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivMedel = ivMedel;
        this.ivNew = ivNew;
        this.rtRoot = rtRoot;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedelsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedelsHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attach is false so the returned binding wraps the item root; a true attachToParent
        // requires a non-null parent for the addView that follows.
        View root = inflater.inflate(R.layout.item_medels_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedelsHorizontalBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups stop at the first miss. For example, if ivNew and tvName are both absent,
            // the message names ivNew and tvName is never checked.
            id = R.id.ivMedel;
            TUrlImageView ivMedel = rootView.findViewById(id);
            if (ivMedel == null) {
                break missingId;
            }

            id = R.id.ivNew;
            ImageView ivNew = rootView.findViewById(id);
            if (ivNew == null) {
                break missingId;
            }

            // Cast from the root between two lookups rather than found by id; a non-LinearLayout
            // root throws ClassCastException here, before tvName is checked.
            LinearLayout rtRoot = (LinearLayout) rootView;

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemMedelsHorizontalBinding((LinearLayout) rootView, ivMedel, ivNew, rtRoot,
                    tvName);
        }
        // Reached only by a break, when id holds the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
