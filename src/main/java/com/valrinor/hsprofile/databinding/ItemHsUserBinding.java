/*
 * Binds one item_hs_user view tree, rooted in a LinearLayout, to eight typed child references: an
 * HSFollowViewContainer, a TUrlImageView, two AppCompatImageView, a MedelGroupItemView and three
 * AppCompatTextView. inflate creates the tree from the layout and delegates to bind, which
 * resolves every child by id in a fixed order before the private constructor runs. The first
 * lookup that returns null aborts with a NullPointerException carrying that id's resource name, so
 * a binding either has every reference or is not created at all. getRoot hands back the
 * LinearLayout itself for adding to a list or container.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesigncore.widget.MedelGroupItemView;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofileapi.widget.HSFollowViewContainer;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemHsUserBinding implements ViewBinding {
    @NonNull
    public final HSFollowViewContainer hvUserItemFollow;

    @NonNull
    public final TUrlImageView ivUserItemAvatar;

    @NonNull
    public final AppCompatImageView ivUserItemValrinorBadge;

    @NonNull
    public final AppCompatImageView ivUserItemVip;

    @NonNull
    public final MedelGroupItemView medelGroupItemView;

    @NonNull
    public final AppCompatTextView tvUserItemHsId;

    @NonNull
    public final AppCompatTextView tvUserItemName;

    @NonNull
    public final AppCompatTextView tvUserItemSubDescription;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so the only way to get an instance is through bind after all eight lookups have
     * succeeded; every field is final and set exactly once here.
     */
    private ItemHsUserBinding(@NonNull LinearLayout rootView,
                              @NonNull HSFollowViewContainer hvUserItemFollow,
                              @NonNull TUrlImageView ivUserItemAvatar,
                              @NonNull AppCompatImageView ivUserItemValrinorBadge,
                              @NonNull AppCompatImageView ivUserItemVip,
                              @NonNull MedelGroupItemView medelGroupItemView,
                              @NonNull AppCompatTextView tvUserItemHsId,
                              @NonNull AppCompatTextView tvUserItemName,
                              @NonNull AppCompatTextView tvUserItemSubDescription) {
        this.rootView = rootView;
        this.hvUserItemFollow = hvUserItemFollow;
        this.ivUserItemAvatar = ivUserItemAvatar;
        this.ivUserItemValrinorBadge = ivUserItemValrinorBadge;
        this.ivUserItemVip = ivUserItemVip;
        this.medelGroupItemView = medelGroupItemView;
        this.tvUserItemHsId = tvUserItemHsId;
        this.tvUserItemName = tvUserItemName;
        this.tvUserItemSubDescription = tvUserItemSubDescription;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params declared on the XML root are not applied and the
     * view is left unattached for the caller to place later.
     */
    @NonNull
    public static ItemHsUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHsUserBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false in this call; when attachToParent is true the root is added
        // afterwards with addView, which needs a non-null parent. Either way the returned binding
        // wraps the item root, not the parent.
        View root = inflater.inflate(R.layout.item_hs_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHsUserBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, once the labeled block is left by a break, it identifies
        // exactly the view that was missing.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss. For example, if both
            // ivUserItemVip and tvUserItemName are absent, the error names ivUserItemVip, because
            // it is checked first and tvUserItemName is never reached.
            id = R.id.hvUserItemFollow;
            HSFollowViewContainer hvUserItemFollow = rootView.findViewById(id);
            if (hvUserItemFollow == null) {
                break missingId;
            }

            id = R.id.ivUserItemAvatar;
            TUrlImageView ivUserItemAvatar = rootView.findViewById(id);
            if (ivUserItemAvatar == null) {
                break missingId;
            }

            id = R.id.ivUserItemValrinorBadge;
            AppCompatImageView ivUserItemValrinorBadge = rootView.findViewById(id);
            if (ivUserItemValrinorBadge == null) {
                break missingId;
            }

            id = R.id.ivUserItemVip;
            AppCompatImageView ivUserItemVip = rootView.findViewById(id);
            if (ivUserItemVip == null) {
                break missingId;
            }

            id = R.id.medelGroupItemView;
            MedelGroupItemView medelGroupItemView = rootView.findViewById(id);
            if (medelGroupItemView == null) {
                break missingId;
            }

            id = R.id.tvUserItemHsId;
            AppCompatTextView tvUserItemHsId = rootView.findViewById(id);
            if (tvUserItemHsId == null) {
                break missingId;
            }

            id = R.id.tvUserItemName;
            AppCompatTextView tvUserItemName = rootView.findViewById(id);
            if (tvUserItemName == null) {
                break missingId;
            }

            id = R.id.tvUserItemSubDescription;
            AppCompatTextView tvUserItemSubDescription = rootView.findViewById(id);
            if (tvUserItemSubDescription == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; a different root type throws
            // ClassCastException here even when every child was found.
            return new ItemHsUserBinding((LinearLayout) rootView, hvUserItemFollow, ivUserItemAvatar,
                    ivUserItemValrinorBadge, ivUserItemVip, medelGroupItemView, tvUserItemHsId,
                    tvUserItemName, tvUserItemSubDescription);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/entry name, so a missing tvUserItemName gives a message ending in
        // id/tvUserItemName. The String shares its name with the block label, but Java keeps
        // labels in a separate namespace, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
