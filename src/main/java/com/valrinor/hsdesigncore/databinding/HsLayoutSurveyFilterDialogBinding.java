/*
 * Wraps the survey filter dialog layout in typed references: a ConstraintLayout root holding a
 * close image, a NestedScrollView, a RecyclerView and three text views. Callers either use
 * inflate, which inflates the layout and hands the new root to bind, or call bind directly on a
 * root that is already inflated. bind resolves every child by id once and passes them to the
 * private constructor, so the public fields are final and non-null for the life of the binding. A
 * missing child stops construction with a NullPointerException naming its resource, so a partly
 * filled binding is never returned.
 */
package com.valrinor.hsdesigncore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesigncore.R;

/**
 * Instances come only from bind, because the constructor is private and bind is its one caller.
 */
public final class HsLayoutSurveyFilterDialogBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSurveyClose;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final AppCompatTextView tvFillSurveySubtitle;

  @NonNull
  public final AppCompatTextView tvFillSurveyTitle;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Stores the references without checking them; bind has already rejected any null lookup before
   * this runs.
   */
  private HsLayoutSurveyFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSurveyClose, @NonNull NestedScrollView nsView,
      @NonNull RecyclerView rvFilter, @NonNull AppCompatTextView tvFillSurveySubtitle,
      @NonNull AppCompatTextView tvFillSurveyTitle, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.ivSurveyClose = ivSurveyClose;
    this.nsView = nsView;
    this.rvFilter = rvFilter;
    this.tvFillSurveySubtitle = tvFillSurveySubtitle;
    this.tvFillSurveyTitle = tvFillSurveyTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsLayoutSurveyFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsLayoutSurveyFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root. With attachToRoot true it would return parent
    // instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.hs_layout_survey_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsLayoutSurveyFilterDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id. Only when
    // all six lookups succeed does the return inside the block run.
    missingId: {
      id = R.id.ivSurveyClose;
      AppCompatImageView ivSurveyClose = rootView.findViewById(id);
      if (ivSurveyClose == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = rootView.findViewById(id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tvFillSurveySubtitle;
      AppCompatTextView tvFillSurveySubtitle = rootView.findViewById(id);
      if (tvFillSurveySubtitle == null) {
        break missingId;
      }

      id = R.id.tvFillSurveyTitle;
      AppCompatTextView tvFillSurveyTitle = rootView.findViewById(id);
      if (tvFillSurveyTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; binding any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new HsLayoutSurveyFilterDialogBinding((ConstraintLayout) rootView, ivSurveyClose,
          nsView, rvFilter, tvFillSurveySubtitle, tvFillSurveyTitle, tvSubmit);
    }
    // Turns the int id into its full resource name. For example, if rvFilter is absent, id still
    // holds R.id.rvFilter and the message ends with "id/rvFilter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
