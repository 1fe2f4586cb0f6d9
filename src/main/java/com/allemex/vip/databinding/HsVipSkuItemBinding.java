/*
 * Holds direct references to the card and four text views of the hs_vip_sku_item layout, whose
 * root is a FrameLayout. The inflate overloads build the view tree and delegate to bind. bind
 * finds each view once, throws on the first one missing, and otherwise stores all five in final
 * fields, so every field is non-null once an instance exists.
 */
package com.allemex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allemex.vip.R;

public final class HsVipSkuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HsVipSkuItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout card,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsVipSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsVipSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only lends layout params. The root is added afterwards
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.hs_vip_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsVipSkuItemBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its ID.
    int id;
    // Checks run in the order card, tvDesc, tvPrice, tvTip, tvTitle. The first absent view stops
    // the search and leaves its ID in id for the error message.
    missingId: {
      id = R.id.card;
      LinearLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a FrameLayout.
      return new HsVipSkuItemBinding((FrameLayout) rootView, card, tvDesc, tvPrice, tvTip,
          tvTitle);
    }
    // Converts the failing numeric ID into its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
