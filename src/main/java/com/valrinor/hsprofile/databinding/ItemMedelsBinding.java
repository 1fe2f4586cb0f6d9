/*
 * Binds an item_medels view tree, a LinearLayout root containing one TUrlImageView that is found
 * by id. inflate builds the tree and passes it to bind, which checks that image before the private
 * constructor runs and throws a NullPointerException naming the id if it is absent. rtRoot is not
 * looked up at all: it is the root cast to LinearLayout, so it and getRoot always refer to the
 * same object.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemMedelsBinding implements ViewBinding {
    @NonNull
    public final TUrlImageView ivMedels;

    @NonNull
    public final LinearLayout rtRoot;

    @NonNull
    private final LinearLayout rootView;

    private ItemMedelsBinding(@NonNull LinearLayout rootView, @NonNull TUrlImageView ivMedels,
                              @NonNull LinearLayout rtRoot) {
        this.rootView = rootView;
        this.ivMedels = ivMedels;
        this.rtRoot = rtRoot;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Attach stays false so the returned binding wraps the item root; attachToParent true
        // needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_medels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedelsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivMedels;
            TUrlImageView ivMedels = rootView.findViewById(id);
            if (ivMedels == null) {
                break missingId;
            }

            // Taken from the root rather than found by id, so this step cannot cause a
            // missing-view error; a non-LinearLayout root fails the cast with ClassCastException.
            LinearLayout rtRoot = (LinearLayout) rootView;

            return new ItemMedelsBinding((LinearLayout) rootView, ivMedels, rtRoot);
        }
        // Only ivMedels can lead here, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
