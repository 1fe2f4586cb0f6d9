/*
 * Binds one row layout, hs_pre_search_item_user, to its LinearLayout root and six children: three
 * image views, including the avatar view type from an imported UI library, and three text views. A
 * caller such as a list adapter calls inflate once per row, or calls bind on a row that already
 * exists. The fields then give direct access to that row's views.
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
import androidx.viewbinding.ViewBinding;

import com.valrinor.search.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class HsPreSearchItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUrlImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivHero;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSub1;

  @NonNull
  public final AppCompatTextView tvSub2;

  /**
   * Reachable only from bind, after the avatar, two icons and three text views have all been
   * found.
   */
  private HsPreSearchItemUserBinding(@NonNull LinearLayout rootView,
      @NonNull TUrlImageView ivAvatar, @NonNull AppCompatImageView ivHero,
      @NonNull AppCompatImageView ivVip, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSub1, @NonNull AppCompatTextView tvSub2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHero = ivHero;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.tvSub1 = tvSub1;
    this.tvSub2 = tvSub2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsPreSearchItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsPreSearchItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends the root its layout params but is never attached by the inflater. A list
    // adapter passing attachToParent false gets a detached row, which the list itself places
    // later.
    View root = inflater.inflate(R.layout.hs_pre_search_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsPreSearchItemUserBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups stop at the first absent view in the order ivAvatar to tvSub2. If tvSub1 is missing,
    // for example, tvSub2 is not checked and the error names tvSub1.
    missingId: {
      id = R.id.ivAvatar;
      TUrlImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHero;
      AppCompatImageView ivHero = rootView.findViewById(id);
      if (ivHero == null) {
        break missingId;
      }

      id = R.id.ivVip;
      AppCompatImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSub1;
      AppCompatTextView tvSub1 = rootView.findViewById(id);
      if (tvSub1 == null) {
        break missingId;
      }

      id = R.id.tvSub2;
      AppCompatTextView tvSub2 = rootView.findViewById(id);
      if (tvSub2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new HsPreSearchItemUserBinding((LinearLayout) rootView, ivAvatar, ivHero, ivVip,
          tvName, tvSub1, tvSub2);
    }
    // The error message uses the id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
