/*
 * Wraps item_hash_tag_count, whose whole layout is a single TextView. The binding exposes it both
 * as the root and as tvHashTagCount. bind does no child lookup, only a null check and casts.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class ItemHashTagCountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView that getRoot returns, so text set through either one lands on the
   * same view.
   */
  @NonNull
  public final TextView tvHashTagCount;

  private ItemHashTagCountBinding(@NonNull TextView rootView, @NonNull TextView tvHashTagCount) {
    this.rootView = rootView;
    this.tvHashTagCount = tvHashTagCount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHashTagCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHashTagCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hash_tag_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHashTagCountBinding bind(@NonNull View rootView) {
    // Fails fast on a null view, since no lookup below would otherwise report it by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvHashTagCount = (TextView) rootView;
    return new ItemHashTagCountBinding((TextView) rootView, tvHashTagCount);
  }
}
