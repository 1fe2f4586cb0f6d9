/*
 * Gives typed access to the six child views of the hs_vip_item_render_anim layout and to its
 * RelativeLayout root. The inflate overloads build the tree from that layout and pass its root to
 * bind, which can also wrap a tree inflated elsewhere. bind resolves each child by id and hands
 * them to the private constructor, so a returned binding holds only non-null views from one tree.
 */
package com.allemex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.widget.HSCropImageView;
import com.allemex.vip.R;

public final class HsVipItemRenderAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HSCropImageView img1;

  @NonNull
  public final HSCropImageView img2;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final TextView tvTitle;

  private HsVipItemRenderAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull HSCropImageView img1, @NonNull HSCropImageView img2, @NonNull RelativeLayout left,
      @NonNull View line, @NonNull RelativeLayout right, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.left = left;
    this.line = line;
    this.right = right;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsVipItemRenderAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsVipItemRenderAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the explicit addView below,
    // so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.hs_vip_item_render_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsVipItemRenderAnimBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null, so only that view's name appears in
    // the exception even if several are missing.
    missingId: {
      id = R.id.img1;
      HSCropImageView img1 = (HSCropImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      HSCropImageView img2 = (HSCropImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.left;
      RelativeLayout left = (RelativeLayout) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line;
      // line is kept as a plain View, so no cast is applied and any view type with this id is
      // accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = (RelativeLayout) rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a RelativeLayout; otherwise this cast throws
      // ClassCastException even after all six children were found.
      return new HsVipItemRenderAnimBinding((RelativeLayout) rootView, img1, img2, left, line,
          right, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
