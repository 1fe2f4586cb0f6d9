/*
 * Binds the foot_load_more layout, a LinearLayout root holding a RelativeLayout footer and a "no
 * more" TextView. It can start from a LayoutInflater through inflate or from an existing root
 * through bind. The two lookups run in order, and the first missing one raises a
 * NullPointerException that carries that id's resource name.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class FootLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView footerNoMore;

  private FootLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout footerLayout, @NonNull TextView footerNoMore) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.footerNoMore = footerNoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value while still
    // using the parent's LayoutParams. The optional addView then attaches it to a parent that must
    // not be null.
    View root = inflater.inflate(R.layout.foot_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id pointing at the lookup that failed, and the throw after the block
    // reports it. If footer_noMore is missing, for example, the message names that id.
    missingId: {
      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_noMore;
      TextView footerNoMore = rootView.findViewById(id);
      if (footerNoMore == null) {
        break missingId;
      }

      // The root has no id of its own here and is only cast, so a root that is not a LinearLayout
      // fails with ClassCastException.
      return new FootLoadMoreBinding((LinearLayout) rootView, footerLayout, footerNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
