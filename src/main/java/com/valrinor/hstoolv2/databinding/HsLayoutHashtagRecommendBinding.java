/*
 * Wraps the hashtag recommendation layout, exposing its icon, count text and name text as final
 * fields set at construction. Callers either inflate the layout through one of the two factory
 * methods or pass an existing root to bind. Both routes end in bind, which resolves each child by
 * ID and throws if any is missing, so a returned binding never holds a null view.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv2.R;

/**
 * A view Binding class for the layout resource {@code hs_layout_hashtag_recommend.xml}.
 */
public final class HsLayoutHashtagRecommendBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    private HsLayoutHashtagRecommendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull TextView tvCount, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.icon = icon;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsLayoutHashtagRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsLayoutHashtagRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout's own RelativeLayout
        // root; attaching here would return the parent instead.
        View root = inflater.inflate(R.layout.hs_layout_hashtag_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsLayoutHashtagRecommendBinding bind(@NonNull View rootView) {
        int id;

        // Breaking out of this labeled block skips the return and falls through to the error path,
        // with id still set to the lookup that failed.
        missingId: {

            id = R.id.icon;

            ImageView icon = rootView.findViewById(id);

            if (icon == null) {

                break missingId;

            }

            id = R.id.tvCount;

            TextView tvCount = rootView.findViewById(id);

            if (tvCount == null) {

                break missingId;

            }

            id = R.id.tvName;

            TextView tvName = rootView.findViewById(id);

            if (tvName == null) {

                break missingId;

            }

            // The constructor is private, so this is the only place instances are created.
            return new HsLayoutHashtagRecommendBinding((RelativeLayout) rootView, icon, tvCount,

                    tvName);

        }

        // For example, if icon and tvCount resolve but tvName does not, id is R.id.tvName here and
        // the message ends with a name of the form package:id/tvName.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
