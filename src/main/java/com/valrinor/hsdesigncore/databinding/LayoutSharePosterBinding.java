/*
 * Holds typed references to the views of the share poster layout: a FrameLayout root with avatar,
 * icon and main image views, an author row and a name text. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, and hand the root to bind. Bind
 * looks each child up by id in a fixed order and either returns a fully populated binding or
 * throws, so every public field is non-null once an instance exists.
 */
package com.valrinor.hsdesigncore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesigncore.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class LayoutSharePosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TUrlImageView ivSharePosterAvatar;

  @NonNull
  public final AppCompatImageView ivSharePosterIcon;

  @NonNull
  public final TUrlImageView ivSharePosterImage;

  @NonNull
  public final LinearLayout llSharePosterAuthor;

  @NonNull
  public final AppCompatTextView tvSharePosterName;

  private LayoutSharePosterBinding(@NonNull FrameLayout rootView,
      @NonNull TUrlImageView ivSharePosterAvatar, @NonNull AppCompatImageView ivSharePosterIcon,
      @NonNull TUrlImageView ivSharePosterImage, @NonNull LinearLayout llSharePosterAuthor,
      @NonNull AppCompatTextView tvSharePosterName) {
    this.rootView = rootView;
    this.ivSharePosterAvatar = ivSharePosterAvatar;
    this.ivSharePosterIcon = ivSharePosterIcon;
    this.ivSharePosterImage = ivSharePosterImage;
    this.llSharePosterAuthor = llSharePosterAuthor;
    this.tvSharePosterName = tvSharePosterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, while false defers attaching to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.layout_share_poster, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePosterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Any missing view breaks out of this block with id still naming that view; the success path
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.ivSharePosterAvatar;
      TUrlImageView ivSharePosterAvatar = rootView.findViewById(id);
      if (ivSharePosterAvatar == null) {
        break missingId;
      }

      id = R.id.ivSharePosterIcon;
      AppCompatImageView ivSharePosterIcon = rootView.findViewById(id);
      if (ivSharePosterIcon == null) {
        break missingId;
      }

      id = R.id.ivSharePosterImage;
      TUrlImageView ivSharePosterImage = rootView.findViewById(id);
      if (ivSharePosterImage == null) {
        break missingId;
      }

      id = R.id.llSharePosterAuthor;
      LinearLayout llSharePosterAuthor = rootView.findViewById(id);
      if (llSharePosterAuthor == null) {
        break missingId;
      }

      id = R.id.tvSharePosterName;
      AppCompatTextView tvSharePosterName = rootView.findViewById(id);
      if (tvSharePosterName == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutSharePosterBinding((FrameLayout) rootView, ivSharePosterAvatar,
          ivSharePosterIcon, ivSharePosterImage, llSharePosterAuthor, tvSharePosterName);
    }
    // Turns the numeric id into its resource name so the exception names the missing view, for
    // example the avatar entry if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
