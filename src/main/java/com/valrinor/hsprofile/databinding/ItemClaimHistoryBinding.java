/*
 * Gives typed access to the four children of the item_claim_history layout, an AppCompatImageView
 * and three AppCompatTextView instances under a RelativeLayout root. Both inflate overloads build
 * the tree and defer to bind, which finds each child by id in order and either constructs the
 * instance or throws naming the first absent id.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;

public final class ItemClaimHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout only after all four children
   * are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvItemSubDescription;

  private ItemClaimHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvItemName, @NonNull AppCompatTextView tvItemSubDescription) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvItemName = tvItemName;
    this.tvItemSubDescription = tvItemSubDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.item_claim_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      AppCompatTextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemSubDescription;
      AppCompatTextView tvItemSubDescription = rootView.findViewById(id);
      if (tvItemSubDescription == null) {
        break missingId;
      }

      return new ItemClaimHistoryBinding((RelativeLayout) rootView, ivIcon, tvCount, tvItemName,
          tvItemSubDescription);
    }
    // id holds whichever of the four ids failed. If ivIcon is found but tvCount is not, the
    // message names tvCount and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
