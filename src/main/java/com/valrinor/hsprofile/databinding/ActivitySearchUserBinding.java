/*
 * Holds typed references to the views of activity_search_user under a LinearLayout root: a text
 * input, a content container, a toolbar and two icons. inflate parses the layout and hands its
 * root to bind. bind checks the five ids in declaration order and builds the holder only if all
 * are found. A failed lookup stops at the first absent id and throws, so a caller never receives a
 * partly filled binding.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.talvario.commonview.FitImmersiveLayout;

public final class ActivitySearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchUserTextInput;

  @NonNull
  public final FrameLayout flSearchUserContent;

  @NonNull
  public final FitImmersiveLayout flSearchUserToolbar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView ivSearchUserDeleteInput;

  /**
   * Takes views already checked non-null by bind; argument order must follow the parameters, since
   * imgBack and ivSearchUserDeleteInput share a type and a swap would still compile.
   */
  private ActivitySearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearchUserTextInput, @NonNull FrameLayout flSearchUserContent,
      @NonNull FitImmersiveLayout flSearchUserToolbar, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView ivSearchUserDeleteInput) {
    this.rootView = rootView;
    this.etSearchUserTextInput = etSearchUserTextInput;
    this.flSearchUserContent = flSearchUserContent;
    this.flSearchUserToolbar = flSearchUserToolbar;
    this.imgBack = imgBack;
    this.ivSearchUserDeleteInput = ivSearchUserDeleteInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; adding it is left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_search_user, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this block to the one shared throw below, instead of
    // repeating it five times.
    missingId: {
      id = R.id.etSearchUserTextInput;
      AppCompatEditText etSearchUserTextInput = rootView.findViewById(id);
      if (etSearchUserTextInput == null) {
        break missingId;
      }

      id = R.id.flSearchUserContent;
      FrameLayout flSearchUserContent = rootView.findViewById(id);
      if (flSearchUserContent == null) {
        break missingId;
      }

      id = R.id.flSearchUserToolbar;
      // The lookup is cast to FitImmersiveLayout on assignment, so a view of another type at this
      // id throws ClassCastException instead of the missing-view error.
      FitImmersiveLayout flSearchUserToolbar = rootView.findViewById(id);
      if (flSearchUserToolbar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivSearchUserDeleteInput;
      AppCompatImageView ivSearchUserDeleteInput = rootView.findViewById(id);
      if (ivSearchUserDeleteInput == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed, even after all five lookups
      // passed.
      return new ActivitySearchUserBinding((LinearLayout) rootView, etSearchUserTextInput,
          flSearchUserContent, flSearchUserToolbar, imgBack, ivSearchUserDeleteInput);
    }
    // id holds the failed lookup; with only imgBack absent, the message names imgBack's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
