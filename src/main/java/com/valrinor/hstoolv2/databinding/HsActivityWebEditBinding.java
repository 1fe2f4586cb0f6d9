/*
 * Turns the hs_activity_web_edit layout into an object that holds typed references to its
 * LinearLayout root and forty-four child views, so callers reach views through fields instead of
 * repeated lookups. Either inflate overload builds the view tree with LayoutInflater and hands it
 * to bind, and bind can also be called on a tree that already exists. bind looks up each id in a
 * fixed order, casts each result to its field's type and passes them all to the private
 * constructor. If any id is absent, no object is returned: the lookup stops at the first gap and a
 * NullPointerException names that id.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allemex.businessimpl.widget.DesignBannerIndicator;
import com.allemex.businessimpl.widget.HSSquareContainer;
import com.valrinor.hstoolv2.R;
import com.valrinor.hstoolv2.publish.view.HashTagView;
import com.valrinor.hstoolv2.publish.view.PublishTagItemView;
import com.talvario.commonview.FitImmersiveLayout;
import com.talvario.commonview.FlowLabelLayout;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * Every reference is set once in the constructor, and instances come only from inflate or bind, so
 * each field is non-null for the life of the object.
 */
public final class HsActivityWebEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etFpDescription;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FitImmersiveLayout flFollowerToolbar;

  @NonNull
  public final HSSquareContainer floorPlanImage;

  @NonNull
  public final ViewPager2 fpViewPager;

  @NonNull
  public final HashTagView hashTagLayout;

  @NonNull
  public final AppCompatImageView imgContestIcon;

  @NonNull
  public final AppCompatImageView imgContestSelect;

  @NonNull
  public final DesignBannerIndicator indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final ImageView ivPublic;

  @NonNull
  public final LinearLayout llContestInfo;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llPublic;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TUrlImageView renderImage;

  @NonNull
  public final FrameLayout renderView;

  @NonNull
  public final RelativeLayout rlBasicInfo;

  @NonNull
  public final RelativeLayout rlFloorPlan;

  @NonNull
  public final RelativeLayout rlSpaceShowcase;

  @NonNull
  public final FlowLabelLayout roomStyleView;

  @NonNull
  public final PublishTagItemView roomTag;

  @NonNull
  public final RecyclerView rvRoomType;

  @NonNull
  public final PublishTagItemView styleTag;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBasicInfo;

  @NonNull
  public final TextView tvContestName;

  @NonNull
  public final TextView tvContestTip;

  @NonNull
  public final TextView tvCountLeft;

  @NonNull
  public final TextView tvFloorPlan;

  /**
   * Unlike the other tv fields this one is typed as AppCompatTextView, so the view with id
   * tvPageName must be that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvPageName;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRenderTip;

  @NonNull
  public final TextView tvSpaceShowcase;

  @NonNull
  public final TextView tvTagTip;

  /**
   * The three v fields are typed as plain View, so bind applies no cast to them and any view class
   * in the layout is accepted.
   */
  @NonNull
  public final View vBasicInfo;

  @NonNull
  public final View vFloorPlan;

  @NonNull
  public final View vSpaceShowcase;

  /**
   * Parameter order mirrors field order, and many parameters share a type (twelve TextViews,
   * several LinearLayouts and RelativeLayouts), so a reordered argument still compiles but binds
   * the wrong view; the call at the end of bind must stay in step with this list.
   */
  private HsActivityWebEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull EditText etDesc, @NonNull EditText etFpDescription, @NonNull EditText etLocation,
      @NonNull EditText etTitle, @NonNull FitImmersiveLayout flFollowerToolbar,
      @NonNull HSSquareContainer floorPlanImage, @NonNull ViewPager2 fpViewPager,
      @NonNull HashTagView hashTagLayout, @NonNull AppCompatImageView imgContestIcon,
      @NonNull AppCompatImageView imgContestSelect, @NonNull DesignBannerIndicator indicator,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivPrivate, @NonNull ImageView ivPublic,
      @NonNull LinearLayout llContestInfo, @NonNull LinearLayout llPrivate,
      @NonNull LinearLayout llPublic, @NonNull LinearLayout llSave,
      @NonNull TUrlImageView renderImage, @NonNull FrameLayout renderView,
      @NonNull RelativeLayout rlBasicInfo, @NonNull RelativeLayout rlFloorPlan,
      @NonNull RelativeLayout rlSpaceShowcase, @NonNull FlowLabelLayout roomStyleView,
      @NonNull PublishTagItemView roomTag, @NonNull RecyclerView rvRoomType,
      @NonNull PublishTagItemView styleTag, @NonNull TextView tvArea, @NonNull TextView tvBasicInfo,
      @NonNull TextView tvContestName, @NonNull TextView tvContestTip,
      @NonNull TextView tvCountLeft, @NonNull TextView tvFloorPlan,
      @NonNull AppCompatTextView tvPageName, @NonNull TextView tvPrivate,
      @NonNull TextView tvPublic, @NonNull TextView tvPublish, @NonNull TextView tvRenderTip,
      @NonNull TextView tvSpaceShowcase, @NonNull TextView tvTagTip, @NonNull View vBasicInfo,
      @NonNull View vFloorPlan, @NonNull View vSpaceShowcase) {
    this.rootView = rootView;
    this.content = content;
    this.etDesc = etDesc;
    this.etFpDescription = etFpDescription;
    this.etLocation = etLocation;
    this.etTitle = etTitle;
    this.flFollowerToolbar = flFollowerToolbar;
    this.floorPlanImage = floorPlanImage;
    this.fpViewPager = fpViewPager;
    this.hashTagLayout = hashTagLayout;
    this.imgContestIcon = imgContestIcon;
    this.imgContestSelect = imgContestSelect;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivPrivate = ivPrivate;
    this.ivPublic = ivPublic;
    this.llContestInfo = llContestInfo;
    this.llPrivate = llPrivate;
    this.llPublic = llPublic;
    this.llSave = llSave;
    this.renderImage = renderImage;
    this.renderView = renderView;
    this.rlBasicInfo = rlBasicInfo;
    this.rlFloorPlan = rlFloorPlan;
    this.rlSpaceShowcase = rlSpaceShowcase;
    this.roomStyleView = roomStyleView;
    this.roomTag = roomTag;
    this.rvRoomType = rvRoomType;
    this.styleTag = styleTag;
    this.tvArea = tvArea;
    this.tvBasicInfo = tvBasicInfo;
    this.tvContestName = tvContestName;
    this.tvContestTip = tvContestTip;
    this.tvCountLeft = tvCountLeft;
    this.tvFloorPlan = tvFloorPlan;
    this.tvPageName = tvPageName;
    this.tvPrivate = tvPrivate;
    this.tvPublic = tvPublic;
    this.tvPublish = tvPublish;
    this.tvRenderTip = tvRenderTip;
    this.tvSpaceShowcase = tvSpaceShowcase;
    this.tvTagTip = tvTagTip;
    this.vBasicInfo = vBasicInfo;
    this.vFloorPlan = vFloorPlan;
    this.vSpaceShowcase = vSpaceShowcase;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams here, and
   * the root is left unattached for the caller to place.
   */
  @NonNull
  public static HsActivityWebEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActivityWebEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so LayoutInflater can build LayoutParams for the root from its layout_
    // attributes, but attachToRoot is false so inflate returns the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.hs_activity_web_edit, parent, false);
    // Attaching by hand keeps root as the view handed to bind; parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id makes bind throw, so a layout that lacks a bound view fails here at
    // inflation time rather than later on first use.
    return bind(root);
  }

  @NonNull
  public static HsActivityWebEditBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block is the single exit for failures: each null check breaks out to the code
    // after the block, skipping construction, while success returns from inside it.
    missingId: {
      // Checks run in field order, so when several ids are missing only the first in this sequence
      // is reported; with both etTitle and tvArea absent, the break happens at etTitle and tvArea
      // is never looked up.
      id = R.id.content;
      // The cast also checks the view's class: a view that exists under this id but is not a
      // LinearLayout throws ClassCastException instead of reaching the null check.
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = (EditText) rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etFpDescription;
      EditText etFpDescription = (EditText) rootView.findViewById(id);
      if (etFpDescription == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = (EditText) rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = (EditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.flFollowerToolbar;
      FitImmersiveLayout flFollowerToolbar = (FitImmersiveLayout) rootView.findViewById(id);
      if (flFollowerToolbar == null) {
        break missingId;
      }

      id = R.id.floorPlanImage;
      HSSquareContainer floorPlanImage = (HSSquareContainer) rootView.findViewById(id);
      if (floorPlanImage == null) {
        break missingId;
      }

      id = R.id.fpViewPager;
      ViewPager2 fpViewPager = (ViewPager2) rootView.findViewById(id);
      if (fpViewPager == null) {
        break missingId;
      }

      id = R.id.hashTagLayout;
      HashTagView hashTagLayout = (HashTagView) rootView.findViewById(id);
      if (hashTagLayout == null) {
        break missingId;
      }

      id = R.id.imgContestIcon;
      AppCompatImageView imgContestIcon = (AppCompatImageView) rootView.findViewById(id);
      if (imgContestIcon == null) {
        break missingId;
      }

      id = R.id.imgContestSelect;
      AppCompatImageView imgContestSelect = (AppCompatImageView) rootView.findViewById(id);
      if (imgContestSelect == null) {
        break missingId;
      }

      id = R.id.indicator;
      DesignBannerIndicator indicator = (DesignBannerIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The resource id is iv_back while the field is ivBack; renaming the id in the layout means
      // changing this R.id reference, not the field.
      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPrivate;
      ImageView ivPrivate = (ImageView) rootView.findViewById(id);
      if (ivPrivate == null) {
        break missingId;
      }

      id = R.id.ivPublic;
      ImageView ivPublic = (ImageView) rootView.findViewById(id);
      if (ivPublic == null) {
        break missingId;
      }

      id = R.id.llContestInfo;
      LinearLayout llContestInfo = (LinearLayout) rootView.findViewById(id);
      if (llContestInfo == null) {
        break missingId;
      }

      id = R.id.llPrivate;
      LinearLayout llPrivate = (LinearLayout) rootView.findViewById(id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.llPublic;
      LinearLayout llPublic = (LinearLayout) rootView.findViewById(id);
      if (llPublic == null) {
        break missingId;
      }

      // Same pattern as iv_back: the id ll_save feeds the field llSave.
      id = R.id.ll_save;
      LinearLayout llSave = (LinearLayout) rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      // The view under renderImage must be a TUrlImageView or a subclass, or this cast throws
      // before the null check.
      id = R.id.renderImage;
      TUrlImageView renderImage = (TUrlImageView) rootView.findViewById(id);
      if (renderImage == null) {
        break missingId;
      }

      id = R.id.renderView;
      FrameLayout renderView = (FrameLayout) rootView.findViewById(id);
      if (renderView == null) {
        break missingId;
      }

      id = R.id.rlBasicInfo;
      RelativeLayout rlBasicInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlBasicInfo == null) {
        break missingId;
      }

      id = R.id.rlFloorPlan;
      RelativeLayout rlFloorPlan = (RelativeLayout) rootView.findViewById(id);
      if (rlFloorPlan == null) {
        break missingId;
      }

      id = R.id.rlSpaceShowcase;
      RelativeLayout rlSpaceShowcase = (RelativeLayout) rootView.findViewById(id);
      if (rlSpaceShowcase == null) {
        break missingId;
      }

      id = R.id.roomStyleView;
      FlowLabelLayout roomStyleView = (FlowLabelLayout) rootView.findViewById(id);
      if (roomStyleView == null) {
        break missingId;
      }

      id = R.id.roomTag;
      PublishTagItemView roomTag = (PublishTagItemView) rootView.findViewById(id);
      if (roomTag == null) {
        break missingId;
      }

      id = R.id.rvRoomType;
      RecyclerView rvRoomType = (RecyclerView) rootView.findViewById(id);
      if (rvRoomType == null) {
        break missingId;
      }

      id = R.id.styleTag;
      PublishTagItemView styleTag = (PublishTagItemView) rootView.findViewById(id);
      if (styleTag == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBasicInfo;
      TextView tvBasicInfo = (TextView) rootView.findViewById(id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tvContestName;
      TextView tvContestName = (TextView) rootView.findViewById(id);
      if (tvContestName == null) {
        break missingId;
      }

      id = R.id.tvContestTip;
      TextView tvContestTip = (TextView) rootView.findViewById(id);
      if (tvContestTip == null) {
        break missingId;
      }

      id = R.id.tvCountLeft;
      TextView tvCountLeft = (TextView) rootView.findViewById(id);
      if (tvCountLeft == null) {
        break missingId;
      }

      id = R.id.tvFloorPlan;
      TextView tvFloorPlan = (TextView) rootView.findViewById(id);
      if (tvFloorPlan == null) {
        break missingId;
      }

      id = R.id.tvPageName;
      AppCompatTextView tvPageName = (AppCompatTextView) rootView.findViewById(id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      TextView tvPrivate = (TextView) rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvPublic;
      TextView tvPublic = (TextView) rootView.findViewById(id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = (TextView) rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvRenderTip;
      TextView tvRenderTip = (TextView) rootView.findViewById(id);
      if (tvRenderTip == null) {
        break missingId;
      }

      id = R.id.tvSpaceShowcase;
      TextView tvSpaceShowcase = (TextView) rootView.findViewById(id);
      if (tvSpaceShowcase == null) {
        break missingId;
      }

      id = R.id.tvTagTip;
      TextView tvTagTip = (TextView) rootView.findViewById(id);
      if (tvTagTip == null) {
        break missingId;
      }

      // No cast here; the View returned by findViewById is used as is, so only absence can fail
      // these last three checks.
      id = R.id.vBasicInfo;
      View vBasicInfo = rootView.findViewById(id);
      if (vBasicInfo == null) {
        break missingId;
      }

      id = R.id.vFloorPlan;
      View vFloorPlan = rootView.findViewById(id);
      if (vFloorPlan == null) {
        break missingId;
      }

      id = R.id.vSpaceShowcase;
      View vSpaceShowcase = rootView.findViewById(id);
      if (vSpaceShowcase == null) {
        break missingId;
      }

      // Reached only after all forty-four lookups succeed; the root is cast to LinearLayout here,
      // so a root of any other class throws ClassCastException even though every child was found.
      return new HsActivityWebEditBinding((LinearLayout) rootView, content, etDesc, etFpDescription,
          etLocation, etTitle, flFollowerToolbar, floorPlanImage, fpViewPager, hashTagLayout,
          imgContestIcon, imgContestSelect, indicator, ivBack, ivPrivate, ivPublic, llContestInfo,
          llPrivate, llPublic, llSave, renderImage, renderView, rlBasicInfo, rlFloorPlan,
          rlSpaceShowcase, roomStyleView, roomTag, rvRoomType, styleTag, tvArea, tvBasicInfo,
          tvContestName, tvContestTip, tvCountLeft, tvFloorPlan, tvPageName, tvPrivate, tvPublic,
          tvPublish, tvRenderTip, tvSpaceShowcase, tvTagTip, vBasicInfo, vFloorPlan, vSpaceShowcase);
    }
    // Reached only through a break, so id is the first id in the sequence that had no view;
    // getResourceName turns it into the form package:id/entry, such as package:id/etTitle when
    // etTitle is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
