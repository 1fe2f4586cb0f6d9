/*
 * Binds the community-feedback layout, rooted in a RelativeLayout, to fifteen typed child views.
 * These include a Button, an EditText, several layouts, image views, a LoadingView, a plain View,
 * a TRecyclerView, a FitImmersiveLayout and TextViews. inflate creates the tree detached and
 * passes its root to bind. bind searches for each ID in field order and builds the holder only
 * when all fifteen are present. The root here is a RelativeLayout, so getRoot and the cast in bind
 * both use that type.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.talvario.commonview.FitImmersiveLayout;
import com.talvario.commonview.LoadingView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.view.TRecyclerView;

public final class ActivityCommunityFeedbackBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the cast in bind fails for any layout whose root is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etIssue;

  @NonNull
  public final RelativeLayout flEdit;

  @NonNull
  public final TUrlImageView imageDesign;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Held as a plain View, so a view of any type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final RelativeLayout rlChooseDesign;

  @NonNull
  public final TRecyclerView ryPics;

  @NonNull
  public final FitImmersiveLayout titlebar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesignName;

  @NonNull
  public final TextView tvReason;

  /**
   * Receives the views in the same order that bind finds them. Swapping two same-typed arguments
   * would still compile but attach fields to the wrong views. The same-typed groups are the two
   * RelativeLayouts, the two AppCompatImageViews and the three TextViews.
   */
  private ActivityCommunityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etIssue, @NonNull RelativeLayout flEdit,
      @NonNull TUrlImageView imageDesign, @NonNull AppCompatImageView imgArrow,
      @NonNull AppCompatImageView imgBack, @NonNull LinearLayout llReason,
      @NonNull LoadingView loadingView, @NonNull View mask, @NonNull RelativeLayout rlChooseDesign,
      @NonNull TRecyclerView ryPics, @NonNull FitImmersiveLayout titlebar,
      @NonNull TextView tvCount, @NonNull TextView tvDesignName, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIssue = etIssue;
    this.flEdit = flEdit;
    this.imageDesign = imageDesign;
    this.imgArrow = imgArrow;
    this.imgBack = imgBack;
    this.llReason = llReason;
    this.loadingView = loadingView;
    this.mask = mask;
    this.rlChooseDesign = rlChooseDesign;
    this.ryPics = ryPics;
    this.titlebar = titlebar;
    this.tvCount = tvCount;
    this.tvDesignName = tvDesignName;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root. With true, the inflater would
    // return parent and bind would search the parent instead.
    View root = inflater.inflate(R.layout.activity_community_feedback, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The assignment to id before each search is what lets the error path name the missing view. A
    // lookup added without first updating id would report the previous ID instead.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etIssue;
      EditText etIssue = rootView.findViewById(id);
      if (etIssue == null) {
        break missingId;
      }

      id = R.id.flEdit;
      RelativeLayout flEdit = rootView.findViewById(id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.imageDesign;
      // The assignment casts whatever view has this ID to TUrlImageView. A layout using a
      // different class here throws ClassCastException rather than reaching the null check.
      TUrlImageView imageDesign = rootView.findViewById(id);
      if (imageDesign == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mask;
      // Only a null result breaks out, so any view type is accepted for mask.
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.rlChooseDesign;
      RelativeLayout rlChooseDesign = rootView.findViewById(id);
      if (rlChooseDesign == null) {
        break missingId;
      }

      id = R.id.ryPics;
      TRecyclerView ryPics = rootView.findViewById(id);
      if (ryPics == null) {
        break missingId;
      }

      id = R.id.titlebar;
      FitImmersiveLayout titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDesignName;
      TextView tvDesignName = rootView.findViewById(id);
      if (tvDesignName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned non-null.
      return new ActivityCommunityFeedbackBinding((RelativeLayout) rootView, btnSubmit, etIssue,
          flEdit, imageDesign, imgArrow, imgBack, llReason, loadingView, mask, rlChooseDesign,
          ryPics, titlebar, tvCount, tvDesignName, tvReason);
    }
    // For example, a layout lacking tvReason passes fourteen checks, leaves id at R.id.tvReason
    // and throws with its resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
