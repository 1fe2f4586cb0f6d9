/*
 * Gives typed access to the two TextViews of the add-hashtag item layout, add and tvHashtag.
 * inflate builds the layout and calls bind. bind checks both IDs in turn and either builds the
 * binding from the RelativeLayout root or throws, naming the absent view.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv2.R;

/**
 * A view Binding class for the layout resource {@code hs_layout_item_add_hashtag.xml}.
 */
public final class HsLayoutItemAddHashtagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView add;

    @NonNull
    public final TextView tvHashtag;

    private HsLayoutItemAddHashtagBinding(@NonNull RelativeLayout rootView, @NonNull TextView add,
            @NonNull TextView tvHashtag) {
        this.rootView = rootView;
        this.add = add;
        this.tvHashtag = tvHashtag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsLayoutItemAddHashtagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsLayoutItemAddHashtagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for it, while false keeps the new
        // root detached until the explicit addView below.
        View root = inflater.inflate(R.layout.hs_layout_item_add_hashtag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsLayoutItemAddHashtagBinding bind(@NonNull View rootView) {
        int id;

        missingId: {

            id = R.id.add;

            TextView add = rootView.findViewById(id);

            if (add == null) {

                break missingId;

            }

            // The resource ID is tv_hashtag while the field is named tvHashtag; the lookup goes by
            // the ID.
            id = R.id.tv_hashtag;

            TextView tvHashtag = rootView.findViewById(id);

            if (tvHashtag == null) {

                break missingId;

            }

            return new HsLayoutItemAddHashtagBinding((RelativeLayout) rootView, add, tvHashtag);

        }

        // Only reached through a break, with id naming the first of add or tv_hashtag that
        // findViewById could not find in the root or its descendants.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
