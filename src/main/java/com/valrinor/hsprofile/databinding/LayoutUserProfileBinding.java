/*
 * Holds typed references to the views of the layout_user_profile layout, all found under one root
 * view. bind looks up each required ID in a fixed order and builds the object only when every
 * lookup succeeds; otherwise it throws, naming the first ID it could not find. inflate adds the
 * layout's views directly into a caller-supplied parent and then binds against that parent, so the
 * parent itself becomes the root. Every view field is final and set once by the private
 * constructor, so instances come only from bind or inflate.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.translate.TranslateTextView;
import com.valrinor.hsprofile.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.Objects;

/**
 * Immutable holder: each public view field is non-null once an instance exists, because bind
 * rejects any null lookup before it calls the constructor.
 */
public final class LayoutUserProfileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each public field is assigned from a findViewById lookup in bind, so its declared class must
   * match, or be a superclass of, the view at that ID in the layout.
   */
  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ConstraintLayout flUserProfileVip;

  @NonNull
  public final FrameLayout flUserProfileVipRenewal;

  @NonNull
  public final TUrlImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivBannerArrow;

  @NonNull
  public final TUrlImageView ivProfileMedelFewOne;

  @NonNull
  public final TUrlImageView ivProfileMedelFewThree;

  @NonNull
  public final TUrlImageView ivProfileMedelFewTwo;

  @NonNull
  public final TUrlImageView ivProfileMedelHas;

  @NonNull
  public final TUrlImageView ivUserProfileAvatar;

  @NonNull
  public final AppCompatImageView ivUserProfileGender;

  @NonNull
  public final AppCompatImageView ivUserProfileMaster;

  @NonNull
  public final AppCompatImageView ivUserProfilePro;

  @NonNull
  public final AppCompatImageView ivUserProfileType;

  @NonNull
  public final AppCompatImageView ivUserProfileVip;

  @NonNull
  public final TUrlImageView ivUserProfileVipRenewalBg;

  @NonNull
  public final LinearLayout layoutUserProfileLabels;

  @NonNull
  public final LinearLayout llProfileMedelFew;

  @NonNull
  public final LinearLayout llUserProfileFollowers;

  @NonNull
  public final LinearLayout llUserProfileFollowings;

  @NonNull
  public final LinearLayout llUserProfileLikes;

  @NonNull
  public final LinearLayout llUserProfileName;

  @NonNull
  public final LinearLayout llUserProfileRenewalVip;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlProfileMedelEmpty;

  @NonNull
  public final RelativeLayout rlProfileMedelHas;

  @NonNull
  public final RelativeLayout rlUserProfileAvatar;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvProfileMedel;

  @NonNull
  public final TextView tvProfileMedelHas;

  /**
   * Declared as TranslateTextView, so the view at this ID must be that class or a subclass; a
   * plain TextView there would make bind throw ClassCastException instead of returning.
   */
  @NonNull
  public final TranslateTextView tvUserProfileDescription;

  @NonNull
  public final AppCompatTextView tvUserProfileFollowerCount;

  @NonNull
  public final AppCompatTextView tvUserProfileFollowerTitle;

  @NonNull
  public final AppCompatTextView tvUserProfileFollowingCount;

  @NonNull
  public final AppCompatTextView tvUserProfileFollowingTitle;

  @NonNull
  public final AppCompatTextView tvUserProfileHsId;

  @NonNull
  public final AppCompatTextView tvUserProfileLikeCount;

  @NonNull
  public final AppCompatTextView tvUserProfileLikeTitle;

  @NonNull
  public final AppCompatTextView tvUserProfileName;

  @NonNull
  public final AppCompatTextView tvUserProfileVipDeadline;

  @NonNull
  public final AppCompatTextView tvUserProfileVipRenewalMonthly;

  /**
   * Private, and called only from bind once all 41 lookups have succeeded. The argument order must
   * match the call in bind exactly; many neighbouring parameters share a type, such as the run of
   * AppCompatTextView values, so swapping two of them still compiles but silently wires the wrong
   * views to the wrong fields.
   */
  private LayoutUserProfileBinding(@NonNull View rootView,
      @NonNull LinearLayout descriptionContainer, @NonNull ConstraintLayout flUserProfileVip,
      @NonNull FrameLayout flUserProfileVipRenewal, @NonNull TUrlImageView ivBanner,
      @NonNull AppCompatImageView ivBannerArrow, @NonNull TUrlImageView ivProfileMedelFewOne,
      @NonNull TUrlImageView ivProfileMedelFewThree, @NonNull TUrlImageView ivProfileMedelFewTwo,
      @NonNull TUrlImageView ivProfileMedelHas, @NonNull TUrlImageView ivUserProfileAvatar,
      @NonNull AppCompatImageView ivUserProfileGender,
      @NonNull AppCompatImageView ivUserProfileMaster, @NonNull AppCompatImageView ivUserProfilePro,
      @NonNull AppCompatImageView ivUserProfileType, @NonNull AppCompatImageView ivUserProfileVip,
      @NonNull TUrlImageView ivUserProfileVipRenewalBg,
      @NonNull LinearLayout layoutUserProfileLabels, @NonNull LinearLayout llProfileMedelFew,
      @NonNull LinearLayout llUserProfileFollowers, @NonNull LinearLayout llUserProfileFollowings,
      @NonNull LinearLayout llUserProfileLikes, @NonNull LinearLayout llUserProfileName,
      @NonNull LinearLayout llUserProfileRenewalVip, @NonNull RelativeLayout rlBanner,
      @NonNull RelativeLayout rlProfileMedelEmpty, @NonNull RelativeLayout rlProfileMedelHas,
      @NonNull RelativeLayout rlUserProfileAvatar, @NonNull TextView tvBanner,
      @NonNull TextView tvProfileMedel, @NonNull TextView tvProfileMedelHas,
      @NonNull TranslateTextView tvUserProfileDescription,
      @NonNull AppCompatTextView tvUserProfileFollowerCount,
      @NonNull AppCompatTextView tvUserProfileFollowerTitle,
      @NonNull AppCompatTextView tvUserProfileFollowingCount,
      @NonNull AppCompatTextView tvUserProfileFollowingTitle,
      @NonNull AppCompatTextView tvUserProfileHsId,
      @NonNull AppCompatTextView tvUserProfileLikeCount,
      @NonNull AppCompatTextView tvUserProfileLikeTitle,
      @NonNull AppCompatTextView tvUserProfileName,
      @NonNull AppCompatTextView tvUserProfileVipDeadline,
      @NonNull AppCompatTextView tvUserProfileVipRenewalMonthly) {
    // Nothing is checked here; the non-null guarantee on every field depends entirely on bind's
    // lookups.
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.flUserProfileVip = flUserProfileVip;
    this.flUserProfileVipRenewal = flUserProfileVipRenewal;
    this.ivBanner = ivBanner;
    this.ivBannerArrow = ivBannerArrow;
    this.ivProfileMedelFewOne = ivProfileMedelFewOne;
    this.ivProfileMedelFewThree = ivProfileMedelFewThree;
    this.ivProfileMedelFewTwo = ivProfileMedelFewTwo;
    this.ivProfileMedelHas = ivProfileMedelHas;
    this.ivUserProfileAvatar = ivUserProfileAvatar;
    this.ivUserProfileGender = ivUserProfileGender;
    this.ivUserProfileMaster = ivUserProfileMaster;
    this.ivUserProfilePro = ivUserProfilePro;
    this.ivUserProfileType = ivUserProfileType;
    this.ivUserProfileVip = ivUserProfileVip;
    this.ivUserProfileVipRenewalBg = ivUserProfileVipRenewalBg;
    this.layoutUserProfileLabels = layoutUserProfileLabels;
    this.llProfileMedelFew = llProfileMedelFew;
    this.llUserProfileFollowers = llUserProfileFollowers;
    this.llUserProfileFollowings = llUserProfileFollowings;
    this.llUserProfileLikes = llUserProfileLikes;
    this.llUserProfileName = llUserProfileName;
    this.llUserProfileRenewalVip = llUserProfileRenewalVip;
    this.rlBanner = rlBanner;
    this.rlProfileMedelEmpty = rlProfileMedelEmpty;
    this.rlProfileMedelHas = rlProfileMedelHas;
    this.rlUserProfileAvatar = rlUserProfileAvatar;
    this.tvBanner = tvBanner;
    this.tvProfileMedel = tvProfileMedel;
    this.tvProfileMedelHas = tvProfileMedelHas;
    this.tvUserProfileDescription = tvUserProfileDescription;
    this.tvUserProfileFollowerCount = tvUserProfileFollowerCount;
    this.tvUserProfileFollowerTitle = tvUserProfileFollowerTitle;
    this.tvUserProfileFollowingCount = tvUserProfileFollowingCount;
    this.tvUserProfileFollowingTitle = tvUserProfileFollowingTitle;
    this.tvUserProfileHsId = tvUserProfileHsId;
    this.tvUserProfileLikeCount = tvUserProfileLikeCount;
    this.tvUserProfileLikeTitle = tvUserProfileLikeTitle;
    this.tvUserProfileName = tvUserProfileName;
    this.tvUserProfileVipDeadline = tvUserProfileVipDeadline;
    this.tvUserProfileVipRenewalMonthly = tvUserProfileVipRenewalMonthly;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the exact view given to bind, so after inflate this is the caller's parent; removing
    // it from its own parent would take the caller's whole container with it.
    return rootView;
  }

  /**
   * Requires a non-null parent, because the layout's views are added straight into it rather than
   * under a new root of their own. bind then searches the whole parent, so a view already in the
   * parent with a matching ID can be found in place of the newly added one. Calling this twice on
   * the same parent adds a second copy of the views, and the lookups may return the first copy.
   */
  @NonNull
  public static LayoutUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to that root. The
    // returned view is ignored because the views are found again by searching parent.
    inflater.inflate(R.layout.layout_user_profile, parent);
    return bind(parent);
  }

  /**
   * Looks up every required view under rootView, checking one ID at a time in the order of the
   * fields. It returns a binding only if every ID resolves to a view. The first lookup that
   * returns null stops the search, and the remaining IDs are never checked.
   */
  @NonNull
  public static LayoutUserProfileBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it identifies exactly the
    // view that was missing.
    int id;
    // The labeled block lets any failed lookup jump past the return statement to the error path
    // below, without nesting 41 if statements.
    missingId: {
      id = R.id.descriptionContainer;
      // findViewById searches rootView and all its descendants. Assigning the result to a
      // LinearLayout is an unchecked cast, so a view of a different class at this ID throws
      // ClassCastException here rather than producing the missing-view error.
      LinearLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      // Only the first missing ID is ever reported. For example, if both ivBanner and tvBanner are
      // absent, the search breaks at ivBanner and the message names only that ID.
      id = R.id.flUserProfileVip;
      ConstraintLayout flUserProfileVip = rootView.findViewById(id);
      if (flUserProfileVip == null) {
        break missingId;
      }

      id = R.id.flUserProfileVipRenewal;
      FrameLayout flUserProfileVipRenewal = rootView.findViewById(id);
      if (flUserProfileVipRenewal == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      TUrlImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBannerArrow;
      AppCompatImageView ivBannerArrow = rootView.findViewById(id);
      if (ivBannerArrow == null) {
        break missingId;
      }

      id = R.id.ivProfileMedelFewOne;
      TUrlImageView ivProfileMedelFewOne = rootView.findViewById(id);
      if (ivProfileMedelFewOne == null) {
        break missingId;
      }

      id = R.id.ivProfileMedelFewThree;
      TUrlImageView ivProfileMedelFewThree = rootView.findViewById(id);
      if (ivProfileMedelFewThree == null) {
        break missingId;
      }

      id = R.id.ivProfileMedelFewTwo;
      TUrlImageView ivProfileMedelFewTwo = rootView.findViewById(id);
      if (ivProfileMedelFewTwo == null) {
        break missingId;
      }

      id = R.id.ivProfileMedelHas;
      TUrlImageView ivProfileMedelHas = rootView.findViewById(id);
      if (ivProfileMedelHas == null) {
        break missingId;
      }

      id = R.id.ivUserProfileAvatar;
      TUrlImageView ivUserProfileAvatar = rootView.findViewById(id);
      if (ivUserProfileAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserProfileGender;
      AppCompatImageView ivUserProfileGender = rootView.findViewById(id);
      if (ivUserProfileGender == null) {
        break missingId;
      }

      id = R.id.ivUserProfileMaster;
      AppCompatImageView ivUserProfileMaster = rootView.findViewById(id);
      if (ivUserProfileMaster == null) {
        break missingId;
      }

      id = R.id.ivUserProfilePro;
      AppCompatImageView ivUserProfilePro = rootView.findViewById(id);
      if (ivUserProfilePro == null) {
        break missingId;
      }

      id = R.id.ivUserProfileType;
      AppCompatImageView ivUserProfileType = rootView.findViewById(id);
      if (ivUserProfileType == null) {
        break missingId;
      }

      id = R.id.ivUserProfileVip;
      AppCompatImageView ivUserProfileVip = rootView.findViewById(id);
      if (ivUserProfileVip == null) {
        break missingId;
      }

      id = R.id.ivUserProfileVipRenewalBg;
      TUrlImageView ivUserProfileVipRenewalBg = rootView.findViewById(id);
      if (ivUserProfileVipRenewalBg == null) {
        break missingId;
      }

      id = R.id.layoutUserProfileLabels;
      LinearLayout layoutUserProfileLabels = rootView.findViewById(id);
      if (layoutUserProfileLabels == null) {
        break missingId;
      }

      id = R.id.llProfileMedelFew;
      LinearLayout llProfileMedelFew = rootView.findViewById(id);
      if (llProfileMedelFew == null) {
        break missingId;
      }

      id = R.id.llUserProfileFollowers;
      LinearLayout llUserProfileFollowers = rootView.findViewById(id);
      if (llUserProfileFollowers == null) {
        break missingId;
      }

      id = R.id.llUserProfileFollowings;
      LinearLayout llUserProfileFollowings = rootView.findViewById(id);
      if (llUserProfileFollowings == null) {
        break missingId;
      }

      id = R.id.llUserProfileLikes;
      LinearLayout llUserProfileLikes = rootView.findViewById(id);
      if (llUserProfileLikes == null) {
        break missingId;
      }

      id = R.id.llUserProfileName;
      LinearLayout llUserProfileName = rootView.findViewById(id);
      if (llUserProfileName == null) {
        break missingId;
      }

      id = R.id.llUserProfileRenewalVip;
      LinearLayout llUserProfileRenewalVip = rootView.findViewById(id);
      if (llUserProfileRenewalVip == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rlProfileMedelEmpty;
      RelativeLayout rlProfileMedelEmpty = rootView.findViewById(id);
      if (rlProfileMedelEmpty == null) {
        break missingId;
      }

      id = R.id.rlProfileMedelHas;
      RelativeLayout rlProfileMedelHas = rootView.findViewById(id);
      if (rlProfileMedelHas == null) {
        break missingId;
      }

      id = R.id.rlUserProfileAvatar;
      RelativeLayout rlUserProfileAvatar = rootView.findViewById(id);
      if (rlUserProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextView tvBanner = rootView.findViewById(id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tvProfileMedel;
      TextView tvProfileMedel = rootView.findViewById(id);
      if (tvProfileMedel == null) {
        break missingId;
      }

      id = R.id.tvProfileMedelHas;
      TextView tvProfileMedelHas = rootView.findViewById(id);
      if (tvProfileMedelHas == null) {
        break missingId;
      }

      id = R.id.tvUserProfileDescription;
      TranslateTextView tvUserProfileDescription = rootView.findViewById(id);
      if (tvUserProfileDescription == null) {
        break missingId;
      }

      id = R.id.tvUserProfileFollowerCount;
      AppCompatTextView tvUserProfileFollowerCount = rootView.findViewById(id);
      if (tvUserProfileFollowerCount == null) {
        break missingId;
      }

      id = R.id.tvUserProfileFollowerTitle;
      AppCompatTextView tvUserProfileFollowerTitle = rootView.findViewById(id);
      if (tvUserProfileFollowerTitle == null) {
        break missingId;
      }

      id = R.id.tvUserProfileFollowingCount;
      AppCompatTextView tvUserProfileFollowingCount = rootView.findViewById(id);
      if (tvUserProfileFollowingCount == null) {
        break missingId;
      }

      id = R.id.tvUserProfileFollowingTitle;
      AppCompatTextView tvUserProfileFollowingTitle = rootView.findViewById(id);
      if (tvUserProfileFollowingTitle == null) {
        break missingId;
      }

      id = R.id.tvUserProfileHsId;
      AppCompatTextView tvUserProfileHsId = rootView.findViewById(id);
      if (tvUserProfileHsId == null) {
        break missingId;
      }

      id = R.id.tvUserProfileLikeCount;
      AppCompatTextView tvUserProfileLikeCount = rootView.findViewById(id);
      if (tvUserProfileLikeCount == null) {
        break missingId;
      }

      id = R.id.tvUserProfileLikeTitle;
      AppCompatTextView tvUserProfileLikeTitle = rootView.findViewById(id);
      if (tvUserProfileLikeTitle == null) {
        break missingId;
      }

      id = R.id.tvUserProfileName;
      AppCompatTextView tvUserProfileName = rootView.findViewById(id);
      if (tvUserProfileName == null) {
        break missingId;
      }

      id = R.id.tvUserProfileVipDeadline;
      AppCompatTextView tvUserProfileVipDeadline = rootView.findViewById(id);
      if (tvUserProfileVipDeadline == null) {
        break missingId;
      }

      id = R.id.tvUserProfileVipRenewalMonthly;
      AppCompatTextView tvUserProfileVipRenewalMonthly = rootView.findViewById(id);
      if (tvUserProfileVipRenewalMonthly == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null views; rootView is passed first and
      // becomes the value returned by getRoot.
      return new LayoutUserProfileBinding(rootView, descriptionContainer, flUserProfileVip,
          flUserProfileVipRenewal, ivBanner, ivBannerArrow, ivProfileMedelFewOne,
          ivProfileMedelFewThree, ivProfileMedelFewTwo, ivProfileMedelHas, ivUserProfileAvatar,
          ivUserProfileGender, ivUserProfileMaster, ivUserProfilePro, ivUserProfileType,
          ivUserProfileVip, ivUserProfileVipRenewalBg, layoutUserProfileLabels, llProfileMedelFew,
          llUserProfileFollowers, llUserProfileFollowings, llUserProfileLikes, llUserProfileName,
          llUserProfileRenewalVip, rlBanner, rlProfileMedelEmpty, rlProfileMedelHas,
          rlUserProfileAvatar, tvBanner, tvProfileMedel, tvProfileMedelHas, tvUserProfileDescription,
          tvUserProfileFollowerCount, tvUserProfileFollowerTitle, tvUserProfileFollowingCount,
          tvUserProfileFollowingTitle, tvUserProfileHsId, tvUserProfileLikeCount,
          tvUserProfileLikeTitle, tvUserProfileName, tvUserProfileVipDeadline,
          tvUserProfileVipRenewalMonthly);
    }
    // Turns the numeric ID left in id into its full resource name, in the form package:type/entry,
    // so the message names the view rather than a raw integer. For example, if rlBanner was the
    // first missing view, id still holds R.id.rlBanner, and its resource name is what gets
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so callers that want to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
