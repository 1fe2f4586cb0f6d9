/*
 * Inflates the hs_activity_design_publish layout and binds 22 of its descendant views, looked up
 * by id, to public final fields, so callers work with typed references instead of calling
 * findViewById themselves. Both inflate overloads go through bind, which checks the views in a
 * fixed order and calls the private constructor only once all of them are present. The root view
 * is kept privately and handed out through getRoot. Instances are immutable after construction, so
 * a binding stays tied to the one view tree it was built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv2.R;
import com.valrinor.hstoolv2.publish.view.HashTagView;
import com.valrinor.hstoolv2.publish.view.PublishTagItemView;
import com.talvario.commonview.FitImmersiveLayout;
import com.talvario.commonview.FlowLabelLayout;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class HsActivityDesignPublishBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout by the cast there; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is filled from rootView.findViewById with the matching R.id and is
   * never reassigned, so it cannot go stale or become null after construction.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FitImmersiveLayout flFollowerToolbar;

  @NonNull
  public final HashTagView hashTagLayout;

  @NonNull
  public final AppCompatImageView imgContestIcon;

  @NonNull
  public final AppCompatImageView imgContestSelect;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llContestInfo;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TUrlImageView renderImage;

  @NonNull
  public final FrameLayout renderView;

  @NonNull
  public final FlowLabelLayout roomStyleView;

  @NonNull
  public final PublishTagItemView roomTag;

  @NonNull
  public final PublishTagItemView styleTag;

  @NonNull
  public final TextView tvContestName;

  @NonNull
  public final TextView tvContestTip;

  @NonNull
  public final TextView tvCountLeft;

  @NonNull
  public final AppCompatTextView tvPageName;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRenderTip;

  @NonNull
  public final TextView tvTagTip;

  /**
   * Private so that bind is the only way in, which guarantees that every argument has already
   * passed its null check.
   */
  private HsActivityDesignPublishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull EditText etDesc, @NonNull EditText etTitle,
      @NonNull FitImmersiveLayout flFollowerToolbar, @NonNull HashTagView hashTagLayout,
      @NonNull AppCompatImageView imgContestIcon, @NonNull AppCompatImageView imgContestSelect,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llContestInfo,
      @NonNull LinearLayout llSave, @NonNull TUrlImageView renderImage,
      @NonNull FrameLayout renderView, @NonNull FlowLabelLayout roomStyleView,
      @NonNull PublishTagItemView roomTag, @NonNull PublishTagItemView styleTag,
      @NonNull TextView tvContestName, @NonNull TextView tvContestTip,
      @NonNull TextView tvCountLeft, @NonNull AppCompatTextView tvPageName,
      @NonNull TextView tvPublish, @NonNull TextView tvRenderTip, @NonNull TextView tvTagTip) {
    this.rootView = rootView;
    this.content = content;
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.flFollowerToolbar = flFollowerToolbar;
    this.hashTagLayout = hashTagLayout;
    this.imgContestIcon = imgContestIcon;
    this.imgContestSelect = imgContestSelect;
    this.ivBack = ivBack;
    this.llContestInfo = llContestInfo;
    this.llSave = llSave;
    this.renderImage = renderImage;
    this.renderView = renderView;
    this.roomStyleView = roomStyleView;
    this.roomTag = roomTag;
    this.styleTag = styleTag;
    this.tvContestName = tvContestName;
    this.tvContestTip = tvContestTip;
    this.tvCountLeft = tvCountLeft;
    this.tvPageName = tvPageName;
    this.tvPublish = tvPublish;
    this.tvRenderTip = tvRenderTip;
    this.tvTagTip = tvTagTip;
  }

  /**
   * Returns the top of the inflated tree, the view a caller attaches or displays; the other fields
   * are descendants of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root tag's layout_ attributes into
   * LayoutParams.
   */
  @NonNull
  public static HsActivityDesignPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActivityDesignPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true, LayoutInflater
    // would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.hs_activity_design_publish, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, whether it was inflated here or not. Lookups run
   * in declaration order and stop at the first miss; for example, if content is found but etDesc
   * is not, id still holds R.id.etDesc and the exception names that entry.
   */
  @NonNull
  public static HsActivityDesignPublishBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content;
      // The generic findViewById casts to the declared type, so a view with the right id but an
      // incompatible class throws ClassCastException here instead of reaching the null check.
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.flFollowerToolbar;
      FitImmersiveLayout flFollowerToolbar = rootView.findViewById(id);
      if (flFollowerToolbar == null) {
        break missingId;
      }

      id = R.id.hashTagLayout;
      HashTagView hashTagLayout = rootView.findViewById(id);
      if (hashTagLayout == null) {
        break missingId;
      }

      id = R.id.imgContestIcon;
      AppCompatImageView imgContestIcon = rootView.findViewById(id);
      if (imgContestIcon == null) {
        break missingId;
      }

      id = R.id.imgContestSelect;
      AppCompatImageView imgContestSelect = rootView.findViewById(id);
      if (imgContestSelect == null) {
        break missingId;
      }

      // The resource id is iv_back, while the field is ivBack; search the layout for the
      // underscored form.
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llContestInfo;
      LinearLayout llContestInfo = rootView.findViewById(id);
      if (llContestInfo == null) {
        break missingId;
      }

      // The resource id is ll_save, while the field is llSave.
      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.renderImage;
      TUrlImageView renderImage = rootView.findViewById(id);
      if (renderImage == null) {
        break missingId;
      }

      id = R.id.renderView;
      FrameLayout renderView = rootView.findViewById(id);
      if (renderView == null) {
        break missingId;
      }

      id = R.id.roomStyleView;
      FlowLabelLayout roomStyleView = rootView.findViewById(id);
      if (roomStyleView == null) {
        break missingId;
      }

      id = R.id.roomTag;
      PublishTagItemView roomTag = rootView.findViewById(id);
      if (roomTag == null) {
        break missingId;
      }

      id = R.id.styleTag;
      PublishTagItemView styleTag = rootView.findViewById(id);
      if (styleTag == null) {
        break missingId;
      }

      id = R.id.tvContestName;
      TextView tvContestName = rootView.findViewById(id);
      if (tvContestName == null) {
        break missingId;
      }

      id = R.id.tvContestTip;
      TextView tvContestTip = rootView.findViewById(id);
      if (tvContestTip == null) {
        break missingId;
      }

      id = R.id.tvCountLeft;
      TextView tvCountLeft = rootView.findViewById(id);
      if (tvCountLeft == null) {
        break missingId;
      }

      id = R.id.tvPageName;
      AppCompatTextView tvPageName = rootView.findViewById(id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvRenderTip;
      TextView tvRenderTip = rootView.findViewById(id);
      if (tvRenderTip == null) {
        break missingId;
      }

      id = R.id.tvTagTip;
      TextView tvTagTip = rootView.findViewById(id);
      if (tvTagTip == null) {
        break missingId;
      }

      // Reached only after all 22 lookups return non-null; the cast throws ClassCastException
      // unless the root view itself is a LinearLayout.
      return new HsActivityDesignPublishBinding((LinearLayout) rootView, content, etDesc, etTitle,
          flFollowerToolbar, hashTagLayout, imgContestIcon, imgContestSelect, ivBack, llContestInfo,
          llSave, renderImage, renderView, roomStyleView, roomTag, styleTag, tvContestName,
          tvContestTip, tvCountLeft, tvPageName, tvPublish, tvRenderTip, tvTagTip);
    }
    // Converts the numeric id kept from the failed lookup into its package:type/entry resource
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
