/*
 * Holds typed references to the views of the hs_activity_add_tag layout, resolved once so callers
 * need no further lookups. The inflate overloads build the view tree and delegate to bind, which
 * looks up each required view by id and either returns a binding whose fields are all non-null or
 * throws naming the first id it could not find.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv2.R;
import com.talvario.commonview.FitImmersiveLayout;

/**
 * ViewBinding for {@code hs_activity_add_tag.xml}
 */
public final class HsActivityAddTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final FitImmersiveLayout flFollowerToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final TextView recommendTip;

  @NonNull
  public final TextView tvAdd;

  /**
   * Private so instances only come from bind, which has already checked every view for null.
   */
  private HsActivityAddTagBinding(@NonNull LinearLayout rootView, @NonNull EditText etTag,
      @NonNull FitImmersiveLayout flFollowerToolbar, @NonNull AppCompatImageView ivBack,
      @NonNull FrameLayout listContainer, @NonNull TextView recommendTip,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.etTag = etTag;
    this.flFollowerToolbar = flFollowerToolbar;
    this.ivBack = ivBack;
    this.listContainer = listContainer;
    this.recommendTip = recommendTip;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActivityAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActivityAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout parameters, with attach set to false,
    // and attaching is done by hand so the result's root is the layout's own root rather than the
    // parent; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.hs_activity_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActivityAddTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error code
    // below with id still holding the failing id; e.g. if etTag is found but flFollowerToolbar is
    // not, the message names the flFollowerToolbar resource.
    missingId: {
      id = R.id.etTag;
      EditText etTag = rootView.findViewById(id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.flFollowerToolbar;
      FitImmersiveLayout flFollowerToolbar = rootView.findViewById(id);
      if (flFollowerToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.recommendTip;
      TextView recommendTip = rootView.findViewById(id);
      if (recommendTip == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast even when
      // every child was found.
      return new HsActivityAddTagBinding((LinearLayout) rootView, etTag, flFollowerToolbar, ivBack,
          listContainer, recommendTip, tvAdd);
    }
    // Turns the numeric id into its resource name so the exception message shows the id as written
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
