/*
 * Holds the views of one layout under a LinearLayout root: an avatar image, an icon, name, time,
 * reply and message text views, title and name rows, and a MedelCommentGroupItemView. Both inflate
 * overloads end in bind, which resolves eleven children by id in a fixed order and builds the
 * binding only when all of them are found. Any absent child aborts with a NullPointerException
 * naming the first missing id. Callers therefore get either a binding whose fields are all
 * non-null, or no binding at all.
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
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.translate.TranslateTextView;
import com.valrinor.hscommunity.R;
import com.valrinor.hscommunity.detail.view.MedelCommentGroupItemView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class LayoutDesignDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUrlImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgFunc;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSubTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MedelCommentGroupItemView medelGroupItemView;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TranslateTextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Unlike the comment dialog binding, llContent here is found by its own id lookup rather than
   * taken from the root.
   */
  private LayoutDesignDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TUrlImageView imgAvatar, @NonNull AppCompatImageView imgFunc,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSubTitle,
      @NonNull LinearLayout llTitle, @NonNull MedelCommentGroupItemView medelGroupItemView,
      @NonNull RelativeLayout rlName, @NonNull TranslateTextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgFunc = imgFunc;
    this.llContent = llContent;
    this.llSubTitle = llSubTitle;
    this.llTitle = llTitle;
    this.medelGroupItemView = medelGroupItemView;
    this.rlName = rlName;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesignDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, which bind must cast.
    // addView below attaches it when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_design_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesignDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. For example, if imgAvatar through medelGroupItemView
    // resolve but rlName does not, the block breaks with id equal to R.id.rlName, and tvMessage
    // onward are never searched.
    missingId: {
      id = R.id.imgAvatar;
      TUrlImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgFunc;
      AppCompatImageView imgFunc = rootView.findViewById(id);
      if (imgFunc == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSubTitle;
      LinearLayout llSubTitle = rootView.findViewById(id);
      if (llSubTitle == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.medelGroupItemView;
      MedelCommentGroupItemView medelGroupItemView = rootView.findViewById(id);
      if (medelGroupItemView == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      // The generic result of findViewById is cast to TranslateTextView on assignment. A view with
      // this id but of another class therefore throws ClassCastException instead of reaching the
      // missing-id path.
      TranslateTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; a different root type throws ClassCastException
      // even after every child has been found.
      return new LayoutDesignDetailCommentBinding((LinearLayout) rootView, imgAvatar, imgFunc,
          llContent, llSubTitle, llTitle, medelGroupItemView, rlName, tvMessage, tvName, tvReply,
          tvTime);
    }
    // The resource name is looked up only on failure, so the success path never pays for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
