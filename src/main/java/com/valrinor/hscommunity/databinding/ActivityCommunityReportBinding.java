/*
 * Holds typed references to the views of the community report screen's layout. inflate builds the
 * layout and passes it to bind. bind looks up each required view by id in a fixed order and either
 * returns a binding holding all of them or throws, naming the first id it could not find. The
 * layout's root must be a RelativeLayout, because bind casts it to one.
 */
package com.valrinor.hscommunity.databinding;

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

import com.valrinor.hscommunity.R;
import com.talvario.commonview.FitImmersiveLayout;
import com.talvario.commonview.LoadingView;
import com.taobao.uikit.feature.view.TRecyclerView;

public final class ActivityCommunityReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etIssue;

  @NonNull
  public final RelativeLayout flEdit;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TRecyclerView ryPics;

  @NonNull
  public final FitImmersiveLayout titlebar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReason;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private ActivityCommunityReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etIssue, @NonNull RelativeLayout flEdit,
      @NonNull AppCompatImageView imgBack, @NonNull LinearLayout llReason,
      @NonNull LoadingView loadingView, @NonNull TRecyclerView ryPics,
      @NonNull FitImmersiveLayout titlebar, @NonNull TextView tvCount, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIssue = etIssue;
    this.flEdit = flEdit;
    this.imgBack = imgBack;
    this.llReason = llReason;
    this.loadingView = loadingView;
    this.ryPics = ryPics;
    this.titlebar = titlebar;
    this.tvCount = tvCount;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than parent,
    // which is what bind must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_community_report, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityReportBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups stop at the first miss; for example, if both etIssue and tvCount are absent, the
      // error names etIssue, because it is checked earlier.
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

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCommunityReportBinding((RelativeLayout) rootView, btnSubmit, etIssue,
          flEdit, imgBack, llReason, loadingView, ryPics, titlebar, tvCount, tvReason);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required view fail when it is bound, rather than later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
