/*
 * Wraps a layout whose root view is itself a LoadingView. bind therefore does no id lookup, and
 * the root and loadingView fields refer to the same object.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;
import com.talvario.commonview.LoadingView;

public final class LayoutWebDetailCommentLoadingBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final LoadingView loadingView;

  private LayoutWebDetailCommentLoadingBinding(@NonNull LoadingView rootView,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebDetailCommentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebDetailCommentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_web_detail_comment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebDetailCommentLoadingBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at run time; a null root fails here
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the inflated root is not a LoadingView.
    LoadingView loadingView = (LoadingView) rootView;

    return new LayoutWebDetailCommentLoadingBinding((LoadingView) rootView, loadingView);
  }
}
