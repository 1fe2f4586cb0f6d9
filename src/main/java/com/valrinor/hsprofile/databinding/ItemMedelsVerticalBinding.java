/*
 * Binds an item_medels_vertical view tree, rooted in a LinearLayout, to a TRecyclerView and a
 * TextView found by id, plus rtRoot, which is the root itself. inflate builds the tree and passes
 * it to bind, which checks rvRoot and then tvTitle before the private constructor runs. The first
 * missing view ends in a NullPointerException naming its id. rtRoot and getRoot return the same
 * object.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.taobao.uikit.feature.view.TRecyclerView;

public final class ItemMedelsVerticalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rtRoot;

    @NonNull
    public final TRecyclerView rvRoot;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    private final LinearLayout rootView;

    private ItemMedelsVerticalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rtRoot,
                                      @NonNull TRecyclerView rvRoot, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rtRoot = rtRoot;
        this.rvRoot = rvRoot;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedelsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedelsVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attach is false so the returned binding wraps the item root; attachToParent true
        // requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_medels_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedelsVerticalBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast runs before any lookup, so a non-LinearLayout root fails here with
            // ClassCastException before any child is checked. It needs no id, and id is assigned
            // before each break, which keeps it definitely assigned at the throw below.
            LinearLayout rtRoot = (LinearLayout) rootView;

            // rvRoot is checked before tvTitle, so if both are absent the error names rvRoot.
            id = R.id.rvRoot;
            TRecyclerView rvRoot = rootView.findViewById(id);
            if (rvRoot == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemMedelsVerticalBinding((LinearLayout) rootView, rtRoot, rvRoot, tvTitle);
        }
        // id holds rvRoot or tvTitle, whichever lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
