/*
 * Inflates or wraps the item_mgm_hs_user layout and keeps typed references to its RelativeLayout
 * root and seven child views, looked up by id. Both inflate overloads end in bind. bind checks
 * each child in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. Every field is final, so a caller reads views from one binding for the life of
 * that view tree.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.valrinor.hsprofileapi.widget.HSFollowViewContainer;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemMgmHsUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HSFollowViewContainer hvUserItemFollow;

    @NonNull
    public final TextView hvUserItemUserProfile;

    @NonNull
    public final TUrlImageView ivUserItemAvatar;

    @NonNull
    public final AppCompatImageView ivUserItemVip;

    @NonNull
    public final AppCompatTextView tvUserItemName;

    @NonNull
    public final AppCompatTextView tvUserItemSubDescription;

    @NonNull
    public final AppCompatTextView tvUserItemSubInvited;

    private ItemMgmHsUserBinding(
        @NonNull RelativeLayout rootView,
        @NonNull HSFollowViewContainer hvUserItemFollow,
        @NonNull TextView hvUserItemUserProfile,
        @NonNull TUrlImageView ivUserItemAvatar,
        @NonNull AppCompatImageView ivUserItemVip,
        @NonNull AppCompatTextView tvUserItemName,
        @NonNull AppCompatTextView tvUserItemSubDescription,
        @NonNull AppCompatTextView tvUserItemSubInvited) {
      this.rootView = rootView;
      this.hvUserItemFollow = hvUserItemFollow;
      this.hvUserItemUserProfile = hvUserItemUserProfile;
      this.ivUserItemAvatar = ivUserItemAvatar;
      this.ivUserItemVip = ivUserItemVip;
      this.tvUserItemName = tvUserItemName;
      this.tvUserItemSubDescription = tvUserItemSubDescription;
      this.tvUserItemSubInvited = tvUserItemSubInvited;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, the type bind cast the root to, so
     * callers need no cast of their own.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemMgmHsUserBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMgmHsUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is passed as false even when attachToParent is true. With true,
      // LayoutInflater.inflate returns the parent rather than the new root, and bind would then
      // search the wrong view. Passing parent still lets the root take its layout params from that
      // parent.
      View root = inflater.inflate(R.layout.item_mgm_hs_user, parent, false);
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemMgmHsUserBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup in progress, so after a break it still names the view that came
      // back null.
      int id;
      // Each break leaves the block before the return, so the first absent id in this order is the
      // one reported. For example, with ivUserItemVip missing, the three earlier checks pass, id
      // stays R.id.ivUserItemVip, and the message ends in a name such as
      // "<package>:id/ivUserItemVip".
      missingId: {
        id = R.id.hvUserItemFollow;
        HSFollowViewContainer hvUserItemFollow = rootView.findViewById(id);
        if (hvUserItemFollow == null) {
          break missingId;
        }
        id = R.id.hvUserItemUserProfile;
        TextView hvUserItemUserProfile = rootView.findViewById(id);
        if (hvUserItemUserProfile == null) {
          break missingId;
        }
        id = R.id.ivUserItemAvatar;
        TUrlImageView ivUserItemAvatar = rootView.findViewById(id);
        if (ivUserItemAvatar == null) {
          break missingId;
        }
        id = R.id.ivUserItemVip;
        AppCompatImageView ivUserItemVip = rootView.findViewById(id);
        if (ivUserItemVip == null) {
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
        id = R.id.tvUserItemSubInvited;
        AppCompatTextView tvUserItemSubInvited = rootView.findViewById(id);
        if (tvUserItemSubInvited == null) {
          break missingId;
        }

        // The cast runs only after all lookups. A root that is not a RelativeLayout fails here
        // with ClassCastException instead of the missing-view error.
        return new ItemMgmHsUserBinding((RelativeLayout) rootView, hvUserItemFollow,
            hvUserItemUserProfile, ivUserItemAvatar, ivUserItemVip, tvUserItemName,
            tvUserItemSubDescription, tvUserItemSubInvited);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
