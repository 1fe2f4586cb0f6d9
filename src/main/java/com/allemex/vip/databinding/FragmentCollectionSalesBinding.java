/*
 * Connects the fragment_collection_sales layout to typed references for eight child views under a
 * RelativeLayout root. inflate builds the tree and hands its root to bind. bind finds each view by
 * id in field order and passes them, with the root, to the private constructor, which is the only
 * way to create an instance, so every field of a returned binding is non-null. The first id not
 * found stops binding with a NullPointerException naming it, while a view of the wrong class under
 * an id fails its assignment with ClassCastException instead.
 */
package com.allemex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allemex.vip.R;

@SuppressWarnings("ALL")
public final class FragmentCollectionSalesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flAigc;

    @NonNull
    public final FrameLayout flVip;

    /**
     * Typed as RelativeLayout, so the element with this id must be a RelativeLayout or a subclass;
     * the same holds for llVip.
     */
    @NonNull
    public final RelativeLayout llAigc;

    @NonNull
    public final RelativeLayout llVip;

    @NonNull
    public final TextView tvAigcTab;

    @NonNull
    public final TextView tvVipTab;

    @NonNull
    public final ImageView vBg;

    @NonNull
    public final LinearLayout vTab;

    private FragmentCollectionSalesBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flAigc,
            @NonNull FrameLayout flVip,
            @NonNull RelativeLayout llAigc,
            @NonNull RelativeLayout llVip,
            @NonNull TextView tvAigcTab,
            @NonNull TextView tvVipTab,
            @NonNull ImageView vBg,
            @NonNull LinearLayout vTab) {
        this.rootView = rootView;
        this.flAigc = flAigc;
        this.flVip = flVip;
        this.llAigc = llAigc;
        this.llVip = llVip;
        this.tvAigcTab = tvAigcTab;
        this.tvVipTab = tvVipTab;
        this.vBg = vBg;
        this.vTab = vTab;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollectionSalesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollectionSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater only uses parent to build layout params; attaching
        // is done here when attachToParent is true, which then needs a non-null parent or addView
        // throws.
        View root = inflater.inflate(R.layout.fragment_collection_sales, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollectionSalesBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // findViewById also finds views hidden with GONE or INVISIBLE, so bind fails only when an
        // id is removed from the layout, not when a view is hidden.
        missingId: {
            id = R.id.flAigc;
            FrameLayout flAigc = rootView.findViewById(id);
            if (flAigc == null) {
                break missingId;
            }

            id = R.id.flVip;
            FrameLayout flVip = rootView.findViewById(id);
            if (flVip == null) {
                break missingId;
            }

            id = R.id.llAigc;
            RelativeLayout llAigc = rootView.findViewById(id);
            if (llAigc == null) {
                break missingId;
            }

            id = R.id.llVip;
            RelativeLayout llVip = rootView.findViewById(id);
            if (llVip == null) {
                break missingId;
            }

            id = R.id.tvAigcTab;
            TextView tvAigcTab = rootView.findViewById(id);
            if (tvAigcTab == null) {
                break missingId;
            }

            id = R.id.tvVipTab;
            TextView tvVipTab = rootView.findViewById(id);
            if (tvVipTab == null) {
                break missingId;
            }

            id = R.id.vBg;
            ImageView vBg = rootView.findViewById(id);
            if (vBg == null) {
                break missingId;
            }

            id = R.id.vTab;
            LinearLayout vTab = rootView.findViewById(id);
            if (vTab == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all eight lookups succeed, so a
            // missing id is reported before a wrong root type.
            return new FragmentCollectionSalesBinding((RelativeLayout) rootView, flAigc, flVip, llAigc, llVip, tvAigcTab, tvVipTab, vBg, vTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
