/*
 * Binds an item_medels_share view tree, a LinearLayout root containing one TUrlImageView found by
 * id as image. inflate creates the tree and delegates to bind, which fails with a
 * NullPointerException naming that id if the image is absent. The public root field and getRoot
 * return the same LinearLayout object.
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

public final class ItemMedelsShareBinding implements ViewBinding {
    @NonNull
    public final TUrlImageView image;

    @NonNull
    public final LinearLayout root;

    @NonNull
    private final LinearLayout rootView;

    private ItemMedelsShareBinding(@NonNull LinearLayout rootView, @NonNull TUrlImageView image,
                                   @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.image = image;
        this.root = root;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedelsShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedelsShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach is false so the item root, not the parent, is what gets bound; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_medels_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedelsShareBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.image;
            TUrlImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // The root cast to LinearLayout and stored twice, once as the public root field and
            // once behind getRoot, with no lookup, so it cannot be missing; another root type
            // throws ClassCastException.
            LinearLayout root = (LinearLayout) rootView;

            return new ItemMedelsShareBinding((LinearLayout) rootView, image, root);
        }
        // image is the only lookup here, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
