/*
 * Binds the share poster layout, whose root is an HSSquareContainer, to typed fields for its
 * avatar, icon, main image, QR image, author row and name text. The one-argument inflate delegates
 * with no parent and no attach. The three-argument inflate creates the tree and passes it to bind.
 * bind finds the six children by id in a fixed order and builds the binding only when every one is
 * present; the first missing child ends the lookup and raises a NullPointerException naming its
 * resource.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.widget.HSSquareContainer;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * <p>
 * 文件描述： 分享海报布局
 */
public final class LayoutSharePosterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  public final HSSquareContainer rootView;

  @NonNull
  public final TUrlImageView ivSharePosterAvatar;

  @NonNull
  public final AppCompatImageView ivSharePosterIcon;

  @NonNull
  public final TUrlImageView ivSharePosterImage;

  @NonNull
  public final AppCompatImageView ivSharePosterQr;

  @NonNull
  public final LinearLayout llSharePosterAuthor;

  @NonNull
  public final AppCompatTextView tvSharePosterName;

  public LayoutSharePosterBinding(@NonNull HSSquareContainer rootView,
      @NonNull TUrlImageView ivSharePosterAvatar, @NonNull AppCompatImageView ivSharePosterIcon,
      @NonNull TUrlImageView ivSharePosterImage, @NonNull AppCompatImageView ivSharePosterQr,
      @NonNull LinearLayout llSharePosterAuthor, @NonNull AppCompatTextView tvSharePosterName) {
    this.rootView = rootView;
    this.ivSharePosterAvatar = ivSharePosterAvatar;
    this.ivSharePosterIcon = ivSharePosterIcon;
    this.ivSharePosterImage = ivSharePosterImage;
    this.ivSharePosterQr = ivSharePosterQr;
    this.llSharePosterAuthor = llSharePosterAuthor;
    this.tvSharePosterName = tvSharePosterName;
  }

  @Override
  @NonNull
  public HSSquareContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the caller adds the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching is done separately below so that bind always
    // receives the layout's own root view, not the parent.
    View root = inflater.inflate(R.layout.layout_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePosterBinding bind(@NonNull View rootView) {
    int id;
    // If ivSharePosterIcon is absent, the avatar lookup succeeds, id is set to
    // R.id.ivSharePosterIcon, and the break skips the remaining lookups, so the message below
    // names that id.
    missingId: {
      id = R.id.ivSharePosterAvatar;
      TUrlImageView ivSharePosterAvatar = (TUrlImageView) rootView.findViewById(id);
      if (ivSharePosterAvatar == null) {
        break missingId;
      }

      id = R.id.ivSharePosterIcon;
      AppCompatImageView ivSharePosterIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivSharePosterIcon == null) {
        break missingId;
      }

      id = R.id.ivSharePosterImage;
      TUrlImageView ivSharePosterImage = (TUrlImageView) rootView.findViewById(id);
      if (ivSharePosterImage == null) {
        break missingId;
      }

      id = R.id.ivSharePosterQr;
      AppCompatImageView ivSharePosterQr = (AppCompatImageView) rootView.findViewById(id);
      if (ivSharePosterQr == null) {
        break missingId;
      }

      id = R.id.llSharePosterAuthor;
      LinearLayout llSharePosterAuthor = (LinearLayout) rootView.findViewById(id);
      if (llSharePosterAuthor == null) {
        break missingId;
      }

      id = R.id.tvSharePosterName;
      AppCompatTextView tvSharePosterName = (AppCompatTextView) rootView.findViewById(id);
      if (tvSharePosterName == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be an HSSquareContainer; any other root type
      // fails here with a ClassCastException.
      return new LayoutSharePosterBinding((HSSquareContainer) rootView, ivSharePosterAvatar,
          ivSharePosterIcon, ivSharePosterImage, ivSharePosterQr, llSharePosterAuthor,
          tvSharePosterName);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
