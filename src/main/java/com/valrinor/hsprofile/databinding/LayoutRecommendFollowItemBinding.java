/*
 * Connects the recommended-follow item layout, whose root is a RelativeLayout, to typed references
 * for eight child views. These include the follow control container, two TUrlImageView images, two
 * AppCompatImageView badges and the name and description text. inflate creates the tree from
 * R.layout.layout_recommend_follow_item and hands it to bind, which resolves every view or throws.
 * A binding can only be built through bind, since the constructor is private, so every instance
 * holds non-null views.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.valrinor.hsprofileapi.widget.HSFollowViewContainer;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class LayoutRecommendFollowItemBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HSFollowViewContainer followView;

  @NonNull
  public final TUrlImageView imgAvatar;

  @NonNull
  public final TUrlImageView imgDesign;

  @NonNull
  public final AppCompatImageView imgHero;

  @NonNull
  public final AppCompatImageView imgVip;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private LayoutRecommendFollowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HSFollowViewContainer followView, @NonNull TUrlImageView imgAvatar,
      @NonNull TUrlImageView imgDesign, @NonNull AppCompatImageView imgHero,
      @NonNull AppCompatImageView imgVip, @NonNull LinearLayout llUserName,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.followView = followView;
    this.imgAvatar = imgAvatar;
    this.imgDesign = imgDesign;
    this.imgHero = imgHero;
    this.imgVip = imgVip;
    this.llUserName = llUserName;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller places getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, and with
    // attachToParent true a null parent would fail at that call.
    View root = inflater.inflate(R.layout.layout_recommend_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendFollowItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each break leaves id on the view that failed. If imgHero
    // is absent while followView, imgAvatar and imgDesign resolve, the exception reports
    // R.id.imgHero. Reordering the blocks changes which ID is reported when several are missing.
    missingId: {
      id = R.id.followView;
      HSFollowViewContainer followView = rootView.findViewById(id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      TUrlImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgDesign;
      TUrlImageView imgDesign = rootView.findViewById(id);
      if (imgDesign == null) {
        break missingId;
      }

      id = R.id.imgHero;
      AppCompatImageView imgHero = rootView.findViewById(id);
      if (imgHero == null) {
        break missingId;
      }

      id = R.id.imgVip;
      AppCompatImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.llUserName;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All eight references are non-null here, which matches the @NonNull contract on the public
      // fields.
      return new LayoutRecommendFollowItemBinding((RelativeLayout) rootView, followView, imgAvatar,
          imgDesign, imgHero, imgVip, llUserName, tvDesc, tvName);
    }
    // Only reached through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
