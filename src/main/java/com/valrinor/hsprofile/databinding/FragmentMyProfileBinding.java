/*
 * Binds the fragment_my_profile layout to one final field per required view, with a FrameLayout as
 * the root. The views include an AppBarLayout, a CoordinatorLayout, three FrameLayouts, image
 * views and buttons, text views, a loading view, a SmartRefreshLayout and a UserProfileView.
 * inflate creates the view tree and always passes its root to bind. bind checks all sixteen ids in
 * a fixed order and either returns a fully populated instance or throws naming the first id it
 * could not find. Callers read the public fields directly after construction; nothing in the class
 * changes them later.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.widget.UserProfileView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvario.commonview.LoadingView;

/**
 * Every field is final and set once by the private constructor. The constructor is reachable only
 * from bind, so an instance exists only after all sixteen views have been found.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablMyProfile;

  @NonNull
  public final CoordinatorLayout clMyProfileContainer;

  @NonNull
  public final FrameLayout flMyProfileDesignWorks;

  @NonNull
  public final FrameLayout flMyProfileTitleBar;

  @NonNull
  public final FrameLayout flMyProfileTitleBarContainer;

  @NonNull
  public final AppCompatImageView ivMyProfileAddDesignGuideHorn;

  @NonNull
  public final AppCompatImageView ivMyProfileDesignEntrance;

  @NonNull
  public final AppCompatImageView ivMyProfileDesignEntranceClose;

  @NonNull
  public final AppCompatImageButton ivMyProfileSettings;

  @NonNull
  public final AppCompatImageButton ivMyProfileTitleSettings;

  @NonNull
  public final LoadingView loadingMyProfile;

  @NonNull
  public final SmartRefreshLayout srlMyProfile;

  @NonNull
  public final TextView tvCustomSortStart;

  @NonNull
  public final AppCompatTextView tvMyProfileAddDesignGuide;

  @NonNull
  public final AppCompatTextView tvMyProfileTitleName;

  @NonNull
  public final UserProfileView upvMyProfile;

  private FragmentMyProfileBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablMyProfile, @NonNull CoordinatorLayout clMyProfileContainer,
      @NonNull FrameLayout flMyProfileDesignWorks, @NonNull FrameLayout flMyProfileTitleBar,
      @NonNull FrameLayout flMyProfileTitleBarContainer,
      @NonNull AppCompatImageView ivMyProfileAddDesignGuideHorn,
      @NonNull AppCompatImageView ivMyProfileDesignEntrance,
      @NonNull AppCompatImageView ivMyProfileDesignEntranceClose,
      @NonNull AppCompatImageButton ivMyProfileSettings,
      @NonNull AppCompatImageButton ivMyProfileTitleSettings, @NonNull LoadingView loadingMyProfile,
      @NonNull SmartRefreshLayout srlMyProfile, @NonNull TextView tvCustomSortStart,
      @NonNull AppCompatTextView tvMyProfileAddDesignGuide,
      @NonNull AppCompatTextView tvMyProfileTitleName, @NonNull UserProfileView upvMyProfile) {
    this.rootView = rootView;
    this.ablMyProfile = ablMyProfile;
    this.clMyProfileContainer = clMyProfileContainer;
    this.flMyProfileDesignWorks = flMyProfileDesignWorks;
    this.flMyProfileTitleBar = flMyProfileTitleBar;
    this.flMyProfileTitleBarContainer = flMyProfileTitleBarContainer;
    this.ivMyProfileAddDesignGuideHorn = ivMyProfileAddDesignGuideHorn;
    this.ivMyProfileDesignEntrance = ivMyProfileDesignEntrance;
    this.ivMyProfileDesignEntranceClose = ivMyProfileDesignEntranceClose;
    this.ivMyProfileSettings = ivMyProfileSettings;
    this.ivMyProfileTitleSettings = ivMyProfileTitleSettings;
    this.loadingMyProfile = loadingMyProfile;
    this.srlMyProfile = srlMyProfile;
    this.tvCustomSortStart = tvCustomSortStart;
    this.tvMyProfileAddDesignGuide = tvMyProfileAddDesignGuide;
    this.tvMyProfileTitleName = tvMyProfileTitleName;
    this.upvMyProfile = upvMyProfile;
  }

  /**
   * Returns the same view bind received, narrowed to FrameLayout. It is the top of the inflated
   * tree, not one of the named children.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A non-null parent only provides layout parameters, and
    // the optional attach is done separately below.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, and its generic result is cast to each
   * local's declared type. An id present on a view of a different class fails with
   * ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is assigned before every lookup so that, on a break, it still holds the id that failed.
      // For example, if ablMyProfile and clMyProfileContainer are found but flMyProfileDesignWorks
      // is not, the message names flMyProfileDesignWorks. Any later missing views go unreported
      // until that one is present.
      id = R.id.ablMyProfile;
      AppBarLayout ablMyProfile = rootView.findViewById(id);
      if (ablMyProfile == null) {
        break missingId;
      }

      id = R.id.clMyProfileContainer;
      CoordinatorLayout clMyProfileContainer = rootView.findViewById(id);
      if (clMyProfileContainer == null) {
        break missingId;
      }

      id = R.id.flMyProfileDesignWorks;
      FrameLayout flMyProfileDesignWorks = rootView.findViewById(id);
      if (flMyProfileDesignWorks == null) {
        break missingId;
      }

      id = R.id.flMyProfileTitleBar;
      FrameLayout flMyProfileTitleBar = rootView.findViewById(id);
      if (flMyProfileTitleBar == null) {
        break missingId;
      }

      id = R.id.flMyProfileTitleBarContainer;
      FrameLayout flMyProfileTitleBarContainer = rootView.findViewById(id);
      if (flMyProfileTitleBarContainer == null) {
        break missingId;
      }

      id = R.id.ivMyProfileAddDesignGuideHorn;
      AppCompatImageView ivMyProfileAddDesignGuideHorn = rootView.findViewById(id);
      if (ivMyProfileAddDesignGuideHorn == null) {
        break missingId;
      }

      id = R.id.ivMyProfileDesignEntrance;
      AppCompatImageView ivMyProfileDesignEntrance = rootView.findViewById(id);
      if (ivMyProfileDesignEntrance == null) {
        break missingId;
      }

      id = R.id.ivMyProfileDesignEntranceClose;
      AppCompatImageView ivMyProfileDesignEntranceClose = rootView.findViewById(id);
      if (ivMyProfileDesignEntranceClose == null) {
        break missingId;
      }

      id = R.id.ivMyProfileSettings;
      AppCompatImageButton ivMyProfileSettings = rootView.findViewById(id);
      if (ivMyProfileSettings == null) {
        break missingId;
      }

      id = R.id.ivMyProfileTitleSettings;
      AppCompatImageButton ivMyProfileTitleSettings = rootView.findViewById(id);
      if (ivMyProfileTitleSettings == null) {
        break missingId;
      }

      id = R.id.loadingMyProfile;
      LoadingView loadingMyProfile = rootView.findViewById(id);
      if (loadingMyProfile == null) {
        break missingId;
      }

      id = R.id.srlMyProfile;
      // Views from other libraries, such as this SmartRefreshLayout, are looked up the same way.
      // Only the id and the declared type matter to the lookup and cast.
      SmartRefreshLayout srlMyProfile = rootView.findViewById(id);
      if (srlMyProfile == null) {
        break missingId;
      }

      id = R.id.tvCustomSortStart;
      TextView tvCustomSortStart = rootView.findViewById(id);
      if (tvCustomSortStart == null) {
        break missingId;
      }

      id = R.id.tvMyProfileAddDesignGuide;
      AppCompatTextView tvMyProfileAddDesignGuide = rootView.findViewById(id);
      if (tvMyProfileAddDesignGuide == null) {
        break missingId;
      }

      id = R.id.tvMyProfileTitleName;
      AppCompatTextView tvMyProfileTitleName = rootView.findViewById(id);
      if (tvMyProfileTitleName == null) {
        break missingId;
      }

      id = R.id.upvMyProfile;
      UserProfileView upvMyProfile = rootView.findViewById(id);
      if (upvMyProfile == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all sixteen lookups succeed. A root of
      // another type is therefore noticed only once every child has been found, and then as a
      // ClassCastException.
      return new FragmentMyProfileBinding((FrameLayout) rootView, ablMyProfile, clMyProfileContainer, flMyProfileDesignWorks, flMyProfileTitleBar, flMyProfileTitleBarContainer, ivMyProfileAddDesignGuideHorn, ivMyProfileDesignEntrance, ivMyProfileDesignEntranceClose, ivMyProfileSettings, ivMyProfileTitleSettings, loadingMyProfile, srlMyProfile, tvCustomSortStart, tvMyProfileAddDesignGuide, tvMyProfileTitleName, upvMyProfile);
    }
    // This line is reached only through a break. getResourceName converts the failing numeric id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of these ids surfaces to callers of bind or inflate as this
    // NullPointerException. Nothing is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
