/*
 * Wraps one inflated item_custom_sort view tree, whose root is a CardView, and keeps typed
 * references to its four required child views. Both inflate overloads build the tree and pass it
 * to bind, which looks up each child by id and only then calls the private constructor. bind can
 * also be called on its own for a view inflated elsewhere. A missing child ends construction with
 * a NullPointerException naming its id, so a returned binding never holds a null field.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemCustomSortBinding implements ViewBinding {
    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final TUrlImageView ivModel;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final TextView tvName;

    @NonNull
    private final CardView rootView;

    private ItemCustomSortBinding(@NonNull CardView rootView, @NonNull ImageView ivLock,
                                  @NonNull TUrlImageView ivModel, @NonNull ImageView ivSort, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivLock = ivLock;
        this.ivModel = ivModel;
        this.ivSort = ivSort;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed with attach set to false so it only supplies layout params, and
        // attaching is done by hand below; the value returned here is therefore always the item
        // root, never the parent. A caller passing true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.item_custom_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomSortBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the first view not found,
        // in the order ivLock, ivModel, ivSort, tvName.
        int id;
        missingId:
        {
            id = R.id.ivLock;
            ImageView ivLock = rootView.findViewById(id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.ivModel;
            TUrlImageView ivModel = rootView.findViewById(id);
            if (ivModel == null) {
                break missingId;
            }

            id = R.id.ivSort;
            ImageView ivSort = rootView.findViewById(id);
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the root to be a CardView; any other root type fails here with
            // ClassCastException instead of the missing-view error.
            return new ItemCustomSortBinding((CardView) rootView, ivLock, ivModel, ivSort, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
