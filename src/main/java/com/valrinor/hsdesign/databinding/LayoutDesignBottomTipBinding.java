/*
 * Binds the layout_design_bottom_tip layout to typed references for seven child views. Unlike an
 * inflate that returns a separate root, inflate here adds the layout's contents straight into a
 * required parent. It then binds that parent, so getRoot returns the caller's container. bind
 * resolves each child by id in a fixed order and throws on the first missing one. That gives every
 * field of a returned instance a view.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

import java.util.Objects;

/**
 * View binding class for layout_design_bottom_tip.xml.
 */
public final class LayoutDesignBottomTipBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in, not a view created
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMgmClose;

  @NonNull
  public final LinearLayout rlMgm;

  @NonNull
  public final LinearLayout rlVote;

  @NonNull
  public final TextView tvMgm;

  @NonNull
  public final TextView tvMgmTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVote;

  /**
   * Private; reached only from bind once all seven lookups have succeeded.
   */
  private LayoutDesignBottomTipBinding(@NonNull View rootView, @NonNull ImageView ivMgmClose,
      @NonNull LinearLayout rlMgm, @NonNull LinearLayout rlVote, @NonNull TextView tvMgm,
      @NonNull TextView tvMgmTip, @NonNull TextView tvTip, @NonNull TextView tvVote) {
    this.rootView = rootView;
    this.ivMgmClose = ivMgmClose;
    this.rlMgm = rlMgm;
    this.rlVote = rlVote;
    this.tvMgm = tvMgm;
    this.tvMgmTip = tvMgmTip;
    this.tvTip = tvTip;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation starts.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so the layout's children go
    // directly into it.
    inflater.inflate(R.layout.layout_design_bottom_tip, parent);
    // Binding the parent itself means the lookups search its whole subtree, including any children
    // it already held.
    return bind(parent);
  }

  @NonNull
  public static LayoutDesignBottomTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the failed lookup. If tvTip is the first one missing, the four
    // lookups before it succeed and the exception names tvTip.
    missingId: {
      id = R.id.ivMgmClose;
      ImageView ivMgmClose = rootView.findViewById(id);
      if (ivMgmClose == null) {
        break missingId;
      }

      id = R.id.rlMgm;
      LinearLayout rlMgm = rootView.findViewById(id);
      if (rlMgm == null) {
        break missingId;
      }

      id = R.id.rlVote;
      LinearLayout rlVote = rootView.findViewById(id);
      if (rlVote == null) {
        break missingId;
      }

      id = R.id.tvMgm;
      TextView tvMgm = rootView.findViewById(id);
      if (tvMgm == null) {
        break missingId;
      }

      id = R.id.tvMgmTip;
      TextView tvMgmTip = rootView.findViewById(id);
      if (tvMgmTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvVote;
      TextView tvVote = rootView.findViewById(id);
      if (tvVote == null) {
        break missingId;
      }

      // No cast is applied, so any View can serve as the root as long as the seven ids are found
      // beneath it.
      return new LayoutDesignBottomTipBinding(rootView, ivMgmClose, rlMgm, rlVote, tvMgm, tvMgmTip,
          tvTip, tvVote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
