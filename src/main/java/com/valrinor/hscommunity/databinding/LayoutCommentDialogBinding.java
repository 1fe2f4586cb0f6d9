/*
 * Holds references to the views of one layout under a LinearLayout root: three image views, a text
 * field, a reply-to row with its label, and a divider. Both inflate overloads inflate the layout
 * and defer to bind. Bind looks the children up in a fixed order and stops at the first one it
 * cannot find.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;

public final class LayoutCommentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final AppCompatImageView commentDeleteReply;

  @NonNull
  public final EditText edit;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayout llCommentReplyTo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvReplyTo;

  @NonNull
  public final View viewDiv;

  /**
   * bind passes the same object as rootView and llContent, so these two fields point to one view.
   */
  private LayoutCommentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView clear, @NonNull AppCompatImageView commentDeleteReply,
      @NonNull EditText edit, @NonNull AppCompatImageView ivSend,
      @NonNull LinearLayout llCommentReplyTo, @NonNull LinearLayout llContent,
      @NonNull TextView tvReplyTo, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.clear = clear;
    this.commentDeleteReply = commentDeleteReply;
    this.edit = edit;
    this.ivSend = ivSend;
    this.llCommentReplyTo = llCommentReplyTo;
    this.llContent = llContent;
    this.tvReplyTo = tvReplyTo;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so after a break, id holds the first id not
    // found. For example, if clear and commentDeleteReply resolve but edit does not, the block
    // exits with id equal to R.id.edit, the message names that resource, and the later ids are
    // never searched.
    missingId: {
      id = R.id.clear;
      AppCompatImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.comment_delete_reply;
      AppCompatImageView commentDeleteReply = rootView.findViewById(id);
      if (commentDeleteReply == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_send;
      AppCompatImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_comment_reply_to;
      LinearLayout llCommentReplyTo = rootView.findViewById(id);
      if (llCommentReplyTo == null) {
        break missingId;
      }

      // No lookup is done here, because the content field is the root itself. This step cannot
      // fail as a missing view; only the cast can throw, if the root is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_reply_to;
      TextView tvReplyTo = rootView.findViewById(id);
      if (tvReplyTo == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = rootView.findViewById(id);
      if (viewDiv == null) {
        break missingId;
      }

      return new LayoutCommentDialogBinding((LinearLayout) rootView, clear, commentDeleteReply, edit,
          ivSend, llCommentReplyTo, llContent, tvReplyTo, viewDiv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
