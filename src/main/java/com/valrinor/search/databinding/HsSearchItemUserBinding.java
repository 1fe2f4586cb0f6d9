/*
 * Binds the views of the hs_search_item_user layout into typed fields: a LinearLayout root holding
 * a follow container, avatar, badge and VIP images, a nested RecyclerView and name and
 * sub-description text views. Callers either inflate the layout through an inflate overload or
 * wrap a view they already have with bind, and both routes end in bind. bind looks up every
 * required child by ID and throws, naming the first missing one, before any instance exists. All
 * fields are final and set once in the private constructor, so a binding always holds the views
 * found at bind time.
 */
package com.valrinor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofileapi.widget.HSFollowViewContainer;
import com.valrinor.search.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class HsSearchItemUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HSFollowViewContainer hvRecommendUserItemFollow;

  @NonNull
  public final AppCompatImageView ivRecommendUserValrinorBadge;

  @NonNull
  public final TUrlImageView ivRecommendUserItemAvatar;

  @NonNull
  public final AppCompatImageView ivRecommendUserItemVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvRecommendUserItemName;

  @NonNull
  public final AppCompatTextView tvRecommendUserItemSubDescription;

  /**
   * Private so that bind is the only way to build an instance, and it passes only views it has
   * already null-checked.
   */
  private HsSearchItemUserBinding(@NonNull LinearLayout rootView,
      @NonNull HSFollowViewContainer hvRecommendUserItemFollow,
      @NonNull AppCompatImageView ivRecommendUserValrinorBadge,
      @NonNull TUrlImageView ivRecommendUserItemAvatar,
      @NonNull AppCompatImageView ivRecommendUserItemVip, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvRecommendUserItemName,
      @NonNull AppCompatTextView tvRecommendUserItemSubDescription) {
    this.rootView = rootView;
    this.hvRecommendUserItemFollow = hvRecommendUserItemFollow;
    this.ivRecommendUserValrinorBadge = ivRecommendUserValrinorBadge;
    this.ivRecommendUserItemAvatar = ivRecommendUserItemAvatar;
    this.ivRecommendUserItemVip = ivRecommendUserItemVip;
    this.recyclerView = recyclerView;
    this.tvRecommendUserItemName = tvRecommendUserItemName;
    this.tvRecommendUserItemSubDescription = tvRecommendUserItemSubDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsSearchItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters have no parent to resolve
    // against, and with false nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsSearchItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned view is the layout root itself
    // rather than the parent; the parent is still passed so it can generate layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.hs_search_item_user, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsSearchItemUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the code after the block can report which view was missing; the successful
    // path returns from inside the block.
    missingId: {
      id = R.id.hvRecommendUserItemFollow;
      // findViewById searches the root and its descendants, so the views may sit at any depth in
      // the layout.
      HSFollowViewContainer hvRecommendUserItemFollow = rootView.findViewById(id);
      if (hvRecommendUserItemFollow == null) {
        break missingId;
      }

      id = R.id.ivRecommendUserValrinorBadge;
      AppCompatImageView ivRecommendUserValrinorBadge = rootView.findViewById(id);
      if (ivRecommendUserValrinorBadge == null) {
        break missingId;
      }

      id = R.id.ivRecommendUserItemAvatar;
      TUrlImageView ivRecommendUserItemAvatar = rootView.findViewById(id);
      if (ivRecommendUserItemAvatar == null) {
        break missingId;
      }

      id = R.id.ivRecommendUserItemVip;
      AppCompatImageView ivRecommendUserItemVip = rootView.findViewById(id);
      if (ivRecommendUserItemVip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvRecommendUserItemName;
      AppCompatTextView tvRecommendUserItemName = rootView.findViewById(id);
      if (tvRecommendUserItemName == null) {
        break missingId;
      }

      id = R.id.tvRecommendUserItemSubDescription;
      AppCompatTextView tvRecommendUserItemSubDescription = rootView.findViewById(id);
      if (tvRecommendUserItemSubDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of any other type fails here with a
      // ClassCastException.
      return new HsSearchItemUserBinding((LinearLayout) rootView, hvRecommendUserItemFollow,
          ivRecommendUserValrinorBadge, ivRecommendUserItemAvatar, ivRecommendUserItemVip,
          recyclerView, tvRecommendUserItemName, tvRecommendUserItemSubDescription);
    }
    // getResourceName turns the numeric ID into its package, type and entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
