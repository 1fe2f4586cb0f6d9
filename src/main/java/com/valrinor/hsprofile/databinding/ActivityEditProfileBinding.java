/*
 * Collects final, typed references to the sixteen required views of the activity_edit_profile
 * layout, whose root must be a FrameLayout. Among them are four AppCompatEditText inputs, a
 * LoadingView and a TUrlImageView. Every instance comes from bind, called directly or through
 * either inflate overload. bind resolves each id in a fixed order and throws on the first one it
 * cannot find. The constructor is private and every field is final, so a caller holding an
 * instance can use any field without a null check.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.talvario.commonview.FitImmersiveLayout;
import com.talvario.commonview.LoadingView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEditProfileGender;

  @NonNull
  public final FitImmersiveLayout flEditProfileToolbar;

  @NonNull
  public final TUrlImageView ivEditProfileAvatar;

  @NonNull
  public final AppCompatImageView ivEditProfileCamera;

  @NonNull
  public final AppCompatImageView ivEditProfileClose;

  @NonNull
  public final LinearLayout llEditProfileForm;

  @NonNull
  public final LoadingView loadingEditProfile;

  /**
   * One of the four editable fields, along with tvEditProfileFirstName, tvEditProfileHsId and
   * tvEditProfileLastName. The other tv-prefixed fields are AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText tvEditProfileDesc;

  @NonNull
  public final AppCompatTextView tvEditProfileDescCountLeft;

  @NonNull
  public final AppCompatEditText tvEditProfileFirstName;

  @NonNull
  public final AppCompatEditText tvEditProfileHsId;

  @NonNull
  public final AppCompatTextView tvEditProfileHsIdInvalid;

  @NonNull
  public final AppCompatEditText tvEditProfileLastName;

  @NonNull
  public final AppCompatTextView tvEditProfileNameInvalid;

  @NonNull
  public final AppCompatTextView tvEditProfileSave;

  @NonNull
  public final AppCompatTextView tvEditProfileSelectGender;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityEditProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEditProfileGender, @NonNull FitImmersiveLayout flEditProfileToolbar,
      @NonNull TUrlImageView ivEditProfileAvatar, @NonNull AppCompatImageView ivEditProfileCamera,
      @NonNull AppCompatImageView ivEditProfileClose, @NonNull LinearLayout llEditProfileForm,
      @NonNull LoadingView loadingEditProfile, @NonNull AppCompatEditText tvEditProfileDesc,
      @NonNull AppCompatTextView tvEditProfileDescCountLeft,
      @NonNull AppCompatEditText tvEditProfileFirstName,
      @NonNull AppCompatEditText tvEditProfileHsId,
      @NonNull AppCompatTextView tvEditProfileHsIdInvalid,
      @NonNull AppCompatEditText tvEditProfileLastName,
      @NonNull AppCompatTextView tvEditProfileNameInvalid,
      @NonNull AppCompatTextView tvEditProfileSave,
      @NonNull AppCompatTextView tvEditProfileSelectGender) {
    this.rootView = rootView;
    this.flEditProfileGender = flEditProfileGender;
    this.flEditProfileToolbar = flEditProfileToolbar;
    this.ivEditProfileAvatar = ivEditProfileAvatar;
    this.ivEditProfileCamera = ivEditProfileCamera;
    this.ivEditProfileClose = ivEditProfileClose;
    this.llEditProfileForm = llEditProfileForm;
    this.loadingEditProfile = loadingEditProfile;
    this.tvEditProfileDesc = tvEditProfileDesc;
    this.tvEditProfileDescCountLeft = tvEditProfileDescCountLeft;
    this.tvEditProfileFirstName = tvEditProfileFirstName;
    this.tvEditProfileHsId = tvEditProfileHsId;
    this.tvEditProfileHsIdInvalid = tvEditProfileHsIdInvalid;
    this.tvEditProfileLastName = tvEditProfileLastName;
    this.tvEditProfileNameInvalid = tvEditProfileNameInvalid;
    this.tvEditProfileSave = tvEditProfileSave;
    this.tvEditProfileSelectGender = tvEditProfileSelectGender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root comes back unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create matching layout params
    // for the root. It still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent being true leads straight to addView on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still holding its value. For example, if both
    // tvEditProfileHsId and tvEditProfileSave were absent, the break comes at tvEditProfileHsId.
    // Only that name appears in the message, and tvEditProfileSave is never looked up.
    missingId: {
      // findViewById searches rootView and its descendants. The generic return value is cast on
      // assignment, so a view of the wrong class under this id throws ClassCastException rather
      // than taking the missing-view path.
      id = R.id.flEditProfileGender;
      FrameLayout flEditProfileGender = rootView.findViewById(id);
      if (flEditProfileGender == null) {
        break missingId;
      }

      id = R.id.flEditProfileToolbar;
      FitImmersiveLayout flEditProfileToolbar = rootView.findViewById(id);
      if (flEditProfileToolbar == null) {
        break missingId;
      }

      id = R.id.ivEditProfileAvatar;
      TUrlImageView ivEditProfileAvatar = rootView.findViewById(id);
      if (ivEditProfileAvatar == null) {
        break missingId;
      }

      id = R.id.ivEditProfileCamera;
      AppCompatImageView ivEditProfileCamera = rootView.findViewById(id);
      if (ivEditProfileCamera == null) {
        break missingId;
      }

      id = R.id.ivEditProfileClose;
      AppCompatImageView ivEditProfileClose = rootView.findViewById(id);
      if (ivEditProfileClose == null) {
        break missingId;
      }

      id = R.id.llEditProfileForm;
      LinearLayout llEditProfileForm = rootView.findViewById(id);
      if (llEditProfileForm == null) {
        break missingId;
      }

      id = R.id.loadingEditProfile;
      LoadingView loadingEditProfile = rootView.findViewById(id);
      if (loadingEditProfile == null) {
        break missingId;
      }

      id = R.id.tvEditProfileDesc;
      AppCompatEditText tvEditProfileDesc = rootView.findViewById(id);
      if (tvEditProfileDesc == null) {
        break missingId;
      }

      id = R.id.tvEditProfileDescCountLeft;
      AppCompatTextView tvEditProfileDescCountLeft = rootView.findViewById(id);
      if (tvEditProfileDescCountLeft == null) {
        break missingId;
      }

      id = R.id.tvEditProfileFirstName;
      AppCompatEditText tvEditProfileFirstName = rootView.findViewById(id);
      if (tvEditProfileFirstName == null) {
        break missingId;
      }

      id = R.id.tvEditProfileHsId;
      AppCompatEditText tvEditProfileHsId = rootView.findViewById(id);
      if (tvEditProfileHsId == null) {
        break missingId;
      }

      id = R.id.tvEditProfileHsIdInvalid;
      AppCompatTextView tvEditProfileHsIdInvalid = rootView.findViewById(id);
      if (tvEditProfileHsIdInvalid == null) {
        break missingId;
      }

      id = R.id.tvEditProfileLastName;
      AppCompatEditText tvEditProfileLastName = rootView.findViewById(id);
      if (tvEditProfileLastName == null) {
        break missingId;
      }

      id = R.id.tvEditProfileNameInvalid;
      AppCompatTextView tvEditProfileNameInvalid = rootView.findViewById(id);
      if (tvEditProfileNameInvalid == null) {
        break missingId;
      }

      id = R.id.tvEditProfileSave;
      AppCompatTextView tvEditProfileSave = rootView.findViewById(id);
      if (tvEditProfileSave == null) {
        break missingId;
      }

      id = R.id.tvEditProfileSelectGender;
      AppCompatTextView tvEditProfileSelectGender = rootView.findViewById(id);
      if (tvEditProfileSelectGender == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The arguments must follow the
      // constructor's parameter order. Several parameters share a type, so swapping two of them
      // would still compile.
      return new ActivityEditProfileBinding((FrameLayout) rootView, flEditProfileGender,
          flEditProfileToolbar, ivEditProfileAvatar, ivEditProfileCamera, ivEditProfileClose,
          llEditProfileForm, loadingEditProfile, tvEditProfileDesc, tvEditProfileDescCountLeft,
          tvEditProfileFirstName, tvEditProfileHsId, tvEditProfileHsIdInvalid,
          tvEditProfileLastName, tvEditProfileNameInvalid, tvEditProfileSave,
          tvEditProfileSelectGender);
    }
    // getResourceName turns the numeric id into its package:type/name form, which gives the
    // exception a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
