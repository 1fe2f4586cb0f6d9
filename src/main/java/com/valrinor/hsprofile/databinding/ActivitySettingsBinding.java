/*
 * Exposes the views of the activity_settings layout as final typed fields under a LinearLayout
 * root: a toolbar, six FrameLayout rows, an AppCompatImageView and seven AppCompatTextViews.
 * inflate parses the layout and passes its root to bind. bind looks up fifteen ids one after
 * another, from flSettingsToolbar to tvUnRegister. Only when all fifteen are found does it call
 * the private constructor; otherwise it throws, naming the first id in that order that was absent.
 * Callers read the public fields directly, and the binding adds no behavior beyond these lookups.
 */
package com.valrinor.hsprofile.databinding;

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

import com.valrinor.hsprofile.R;
import com.talvario.commonview.FitImmersiveLayout;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FitImmersiveLayout flSettingsToolbar;

  @NonNull
  public final FrameLayout itemAccountManager;

  @NonNull
  public final FrameLayout itemSettingsAbout;

  @NonNull
  public final FrameLayout itemSettingsCache;

  @NonNull
  public final FrameLayout itemSettingsFeedback;

  @NonNull
  public final FrameLayout itemSettingsLanguage;

  @NonNull
  public final FrameLayout itemSettingsNotification;

  @NonNull
  public final AppCompatImageView ivSettingsClose;

  @NonNull
  public final AppCompatTextView tvSettingsCacheSize;

  @NonNull
  public final AppCompatTextView tvSettingsClearCache;

  @NonNull
  public final AppCompatTextView tvSettingsLanguage;

  @NonNull
  public final AppCompatTextView tvSettingsNotiOn;

  @NonNull
  public final AppCompatTextView tvSettingsSignOut;

  @NonNull
  public final AppCompatTextView tvSettingsVersion;

  @NonNull
  public final AppCompatTextView tvUnRegister;

  /**
   * Sixteen positional arguments, root first; six are FrameLayout and seven AppCompatTextView, so
   * swapping two of a kind still compiles but wires the wrong view to a field.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FitImmersiveLayout flSettingsToolbar, @NonNull FrameLayout itemAccountManager,
      @NonNull FrameLayout itemSettingsAbout, @NonNull FrameLayout itemSettingsCache,
      @NonNull FrameLayout itemSettingsFeedback, @NonNull FrameLayout itemSettingsLanguage,
      @NonNull FrameLayout itemSettingsNotification, @NonNull AppCompatImageView ivSettingsClose,
      @NonNull AppCompatTextView tvSettingsCacheSize, @NonNull AppCompatTextView tvSettingsClearCache,
      @NonNull AppCompatTextView tvSettingsLanguage, @NonNull AppCompatTextView tvSettingsNotiOn,
      @NonNull AppCompatTextView tvSettingsSignOut, @NonNull AppCompatTextView tvSettingsVersion,
      @NonNull AppCompatTextView tvUnRegister) {
    this.rootView = rootView;
    this.flSettingsToolbar = flSettingsToolbar;
    this.itemAccountManager = itemAccountManager;
    this.itemSettingsAbout = itemSettingsAbout;
    this.itemSettingsCache = itemSettingsCache;
    this.itemSettingsFeedback = itemSettingsFeedback;
    this.itemSettingsLanguage = itemSettingsLanguage;
    this.itemSettingsNotification = itemSettingsNotification;
    this.ivSettingsClose = ivSettingsClose;
    this.tvSettingsCacheSize = tvSettingsCacheSize;
    this.tvSettingsClearCache = tvSettingsClearCache;
    this.tvSettingsLanguage = tvSettingsLanguage;
    this.tvSettingsNotiOn = tvSettingsNotiOn;
    this.tvSettingsSignOut = tvSettingsSignOut;
    this.tvSettingsVersion = tvSettingsVersion;
    this.tvUnRegister = tvUnRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching is decided separately by
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in field order, so when several views are missing only the first of them,
    // starting with the toolbar, is reported.
    missingId: {
      id = R.id.flSettingsToolbar;
      // The result is cast to FitImmersiveLayout on assignment, so a view of another type at this
      // id throws ClassCastException rather than the missing-view error.
      FitImmersiveLayout flSettingsToolbar = rootView.findViewById(id);
      if (flSettingsToolbar == null) {
        break missingId;
      }

      id = R.id.itemAccountManager;
      FrameLayout itemAccountManager = rootView.findViewById(id);
      if (itemAccountManager == null) {
        break missingId;
      }

      id = R.id.itemSettingsAbout;
      FrameLayout itemSettingsAbout = rootView.findViewById(id);
      if (itemSettingsAbout == null) {
        break missingId;
      }

      id = R.id.itemSettingsCache;
      FrameLayout itemSettingsCache = rootView.findViewById(id);
      if (itemSettingsCache == null) {
        break missingId;
      }

      id = R.id.itemSettingsFeedback;
      FrameLayout itemSettingsFeedback = rootView.findViewById(id);
      if (itemSettingsFeedback == null) {
        break missingId;
      }

      // The language row and the tvSettingsLanguage text are bound under separate ids, and both
      // must exist.
      id = R.id.itemSettingsLanguage;
      FrameLayout itemSettingsLanguage = rootView.findViewById(id);
      if (itemSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.itemSettingsNotification;
      FrameLayout itemSettingsNotification = rootView.findViewById(id);
      if (itemSettingsNotification == null) {
        break missingId;
      }

      id = R.id.ivSettingsClose;
      AppCompatImageView ivSettingsClose = rootView.findViewById(id);
      if (ivSettingsClose == null) {
        break missingId;
      }

      // tvSettingsCacheSize and tvSettingsClearCache are distinct ids; each is checked on its own.
      id = R.id.tvSettingsCacheSize;
      AppCompatTextView tvSettingsCacheSize = rootView.findViewById(id);
      if (tvSettingsCacheSize == null) {
        break missingId;
      }

      id = R.id.tvSettingsClearCache;
      AppCompatTextView tvSettingsClearCache = rootView.findViewById(id);
      if (tvSettingsClearCache == null) {
        break missingId;
      }

      id = R.id.tvSettingsLanguage;
      AppCompatTextView tvSettingsLanguage = rootView.findViewById(id);
      if (tvSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.tvSettingsNotiOn;
      AppCompatTextView tvSettingsNotiOn = rootView.findViewById(id);
      if (tvSettingsNotiOn == null) {
        break missingId;
      }

      id = R.id.tvSettingsSignOut;
      AppCompatTextView tvSettingsSignOut = rootView.findViewById(id);
      if (tvSettingsSignOut == null) {
        break missingId;
      }

      id = R.id.tvSettingsVersion;
      AppCompatTextView tvSettingsVersion = rootView.findViewById(id);
      if (tvSettingsVersion == null) {
        break missingId;
      }

      // Last lookup; getting past it means all fifteen views were found.
      id = R.id.tvUnRegister;
      AppCompatTextView tvUnRegister = rootView.findViewById(id);
      if (tvUnRegister == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups passed.
      return new ActivitySettingsBinding((LinearLayout) rootView, flSettingsToolbar,
          itemAccountManager, itemSettingsAbout, itemSettingsCache, itemSettingsFeedback,
          itemSettingsLanguage, itemSettingsNotification, ivSettingsClose, tvSettingsCacheSize,
          tvSettingsClearCache, tvSettingsLanguage, tvSettingsNotiOn, tvSettingsSignOut,
          tvSettingsVersion, tvUnRegister);
    }
    // id still holds the failed lookup; with tvSettingsVersion absent, it is
    // R.id.tvSettingsVersion, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
