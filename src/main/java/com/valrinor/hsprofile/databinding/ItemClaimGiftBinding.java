/*
 * Gives typed access to the views of the item_claim_gift layout, whose RelativeLayout root holds a
 * CardView, image views, linear layouts and text views. The inflate overloads build the tree and
 * pass its root to bind, which looks up eleven children by id in order and throws with the
 * resource name of the first one absent. The twelfth reference, rtRoot, is not looked up: it is
 * the root view itself, so bind can never report it as missing.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;

public final class ItemClaimGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRendering4K;

  @NonNull
  public final AppCompatImageView ivRendering720P;

  /**
   * LinearLayoutCompat here but a plain LinearLayout for llMasterTip; bind assigns each lookup to
   * its declared class, so the layout must use these exact types under each id.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayout llMasterTip;

  /**
   * Same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout rtRoot;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvCostCount;

  @NonNull
  public final AppCompatTextView tvCostUnit;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnit;

  private ItemClaimGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvMain, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivRendering4K, @NonNull AppCompatImageView ivRendering720P,
      @NonNull LinearLayoutCompat llMain, @NonNull LinearLayout llMasterTip,
      @NonNull RelativeLayout rtRoot, @NonNull AppCompatTextView tvChange,
      @NonNull AppCompatTextView tvCostCount, @NonNull AppCompatTextView tvCostUnit,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivIcon = ivIcon;
    this.ivRendering4K = ivRendering4K;
    this.ivRendering720P = ivRendering720P;
    this.llMain = llMain;
    this.llMasterTip = llMasterTip;
    this.rtRoot = rtRoot;
    this.tvChange = tvChange;
    this.tvCostCount = tvCostCount;
    this.tvCostUnit = tvCostUnit;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while refusing attachment lets the inflater build the root's layout
    // params from it. The manual addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_claim_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cvMain;
      CardView cvMain = rootView.findViewById(id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRendering4K;
      AppCompatImageView ivRendering4K = rootView.findViewById(id);
      if (ivRendering4K == null) {
        break missingId;
      }

      id = R.id.ivRendering720P;
      AppCompatImageView ivRendering720P = rootView.findViewById(id);
      if (ivRendering720P == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayoutCompat llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMasterTip;
      LinearLayout llMasterTip = rootView.findViewById(id);
      if (llMasterTip == null) {
        break missingId;
      }

      // No id check here: the root is cast directly. A root that is not a RelativeLayout throws
      // ClassCastException at this point, before tvChange and the later views are searched.
      RelativeLayout rtRoot = (RelativeLayout) rootView;

      id = R.id.tvChange;
      AppCompatTextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCostCount;
      AppCompatTextView tvCostCount = rootView.findViewById(id);
      if (tvCostCount == null) {
        break missingId;
      }

      id = R.id.tvCostUnit;
      AppCompatTextView tvCostUnit = rootView.findViewById(id);
      if (tvCostUnit == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so rtRoot and rootView end up referencing one
      // object.
      return new ItemClaimGiftBinding((RelativeLayout) rootView, cvMain, ivIcon, ivRendering4K,
          ivRendering720P, llMain, llMasterTip, rtRoot, tvChange, tvCostCount, tvCostUnit, tvName,
          tvUnit);
    }
    // id here is one of the eleven child ids that failed, never anything tied to rtRoot, since
    // rtRoot is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
