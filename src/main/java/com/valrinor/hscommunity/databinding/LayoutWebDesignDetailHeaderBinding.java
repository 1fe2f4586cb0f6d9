/*
 * Binds the views of the design detail header layout to typed public fields, so callers can reach
 * each view without doing their own lookups. Both inflate overloads inflate the layout and pass
 * the root they get to bind. bind looks up twenty views by id in a fixed order and builds the
 * binding only when every lookup succeeds. The first lookup that returns null ends the search, and
 * bind throws a NullPointerException naming that view's resource entry, so a half-filled binding
 * is never returned. The root must be a LinearLayout because bind casts it.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.translate.TranslateTextView;
import com.valrinor.hscommunity.R;
import com.valrinor.hscommunity.view.HashTagFlowLabelView;
import com.valrinor.video.HSVideoView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * The private constructor means instances are made only by bind. Every field is final and set
 * once, so a binding keeps the views it found even if the hierarchy changes later.
 */
public final class LayoutWebDesignDetailHeaderBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and it is exposed through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconUseEmpty;

  @NonNull
  public final TUrlImageView imgCover;

  @NonNull
  public final AppCompatImageView imgFeatured;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView ivDesignFrom;

  @NonNull
  public final LinearLayout llAwardInfo;

  @NonNull
  public final LinearLayout llInFo;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llStartWithRoom;

  @NonNull
  public final RelativeLayout rlLikesBar;

  @NonNull
  public final HashTagFlowLabelView tagFlow;

  @NonNull
  public final AppCompatTextView tvAwardIcon;

  @NonNull
  public final TextView tvAwardType;

  @NonNull
  public final AppCompatTextView tvContestTag;

  @NonNull
  public final TextView tvCoverTag;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TranslateTextView tvSubTitle;

  @NonNull
  public final TranslateTextView tvTitle;

  @NonNull
  public final HSVideoView videoView;

  private LayoutWebDesignDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconUseEmpty, @NonNull TUrlImageView imgCover,
      @NonNull AppCompatImageView imgFeatured, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView ivDesignFrom, @NonNull LinearLayout llAwardInfo,
      @NonNull LinearLayout llInFo, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llStartWithRoom, @NonNull RelativeLayout rlLikesBar,
      @NonNull HashTagFlowLabelView tagFlow, @NonNull AppCompatTextView tvAwardIcon,
      @NonNull TextView tvAwardType, @NonNull AppCompatTextView tvContestTag,
      @NonNull TextView tvCoverTag, @NonNull TextView tvLike, @NonNull TextView tvProduct,
      @NonNull TranslateTextView tvSubTitle, @NonNull TranslateTextView tvTitle,
      @NonNull HSVideoView videoView) {
    this.rootView = rootView;
    this.iconUseEmpty = iconUseEmpty;
    this.imgCover = imgCover;
    this.imgFeatured = imgFeatured;
    this.imgLike = imgLike;
    this.ivDesignFrom = ivDesignFrom;
    this.llAwardInfo = llAwardInfo;
    this.llInFo = llInFo;
    this.llLike = llLike;
    this.llStartWithRoom = llStartWithRoom;
    this.rlLikesBar = rlLikesBar;
    this.tagFlow = tagFlow;
    this.tvAwardIcon = tvAwardIcon;
    this.tvAwardType = tvAwardType;
    this.tvContestTag = tvContestTag;
    this.tvCoverTag = tvCoverTag;
    this.tvLike = tvLike;
    this.tvProduct = tvProduct;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebDesignDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebDesignDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for the root
    // without adding it yet. When attachToParent is true, parent must be non-null, or addView
    // below throws.
    View root = inflater.inflate(R.layout.layout_web_design_detail_header, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing id, the view
      // stays in parent anyway.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebDesignDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id always holds the last id tried, which is the failing one when a break leaves the block.
    // For example, if icon_use_empty and imgCover are found but imgFeatured is not, id equals
    // R.id.imgFeatured when the block ends.
    missingId: {
      id = R.id.icon_use_empty;
      // findViewById checks rootView itself and then its descendants. A view of another class
      // under this id fails with ClassCastException at the typed assignment, before it ever
      // reaches the null check.
      AppCompatImageView iconUseEmpty = rootView.findViewById(id);
      if (iconUseEmpty == null) {
        break missingId;
      }

      id = R.id.imgCover;
      TUrlImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgFeatured;
      AppCompatImageView imgFeatured = rootView.findViewById(id);
      if (imgFeatured == null) {
        break missingId;
      }

      id = R.id.imgLike;
      AppCompatImageView imgLike = rootView.findViewById(id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.ivDesignFrom;
      AppCompatImageView ivDesignFrom = rootView.findViewById(id);
      if (ivDesignFrom == null) {
        break missingId;
      }

      id = R.id.llAwardInfo;
      LinearLayout llAwardInfo = rootView.findViewById(id);
      if (llAwardInfo == null) {
        break missingId;
      }

      id = R.id.llInFo;
      LinearLayout llInFo = rootView.findViewById(id);
      if (llInFo == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llStartWithRoom;
      LinearLayout llStartWithRoom = rootView.findViewById(id);
      if (llStartWithRoom == null) {
        break missingId;
      }

      id = R.id.rlLikesBar;
      RelativeLayout rlLikesBar = rootView.findViewById(id);
      if (rlLikesBar == null) {
        break missingId;
      }

      id = R.id.tagFlow;
      HashTagFlowLabelView tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tvAwardIcon;
      AppCompatTextView tvAwardIcon = rootView.findViewById(id);
      if (tvAwardIcon == null) {
        break missingId;
      }

      id = R.id.tvAwardType;
      TextView tvAwardType = rootView.findViewById(id);
      if (tvAwardType == null) {
        break missingId;
      }

      id = R.id.tvContestTag;
      AppCompatTextView tvContestTag = rootView.findViewById(id);
      if (tvContestTag == null) {
        break missingId;
      }

      id = R.id.tvCoverTag;
      TextView tvCoverTag = rootView.findViewById(id);
      if (tvCoverTag == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TranslateTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TranslateTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      HSVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new LayoutWebDesignDetailHeaderBinding((LinearLayout) rootView, iconUseEmpty, imgCover,
          imgFeatured, imgLike, ivDesignFrom, llAwardInfo, llInFo, llLike, llStartWithRoom,
          rlLikesBar, tagFlow, tvAwardIcon, tvAwardType, tvContestTag, tvCoverTag, tvLike, tvProduct,
          tvSubTitle, tvTitle, videoView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
