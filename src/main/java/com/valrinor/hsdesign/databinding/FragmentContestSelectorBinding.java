/*
 * Binds the contest selector layout to typed fields. inflate creates the tree from
 * R.layout.fragment_contest_selector and passes its root to bind. bind looks up three child views
 * by id and wraps them, with the ConstraintLayout root, in a holder whose fields are all final.
 * Callers may also call bind directly on a root that was inflated elsewhere. Either way, a missing
 * id stops construction with a NullPointerException naming that id, so a returned instance always
 * has every field set.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

public final class FragmentContestSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContestListContainer;

  @NonNull
  public final AppCompatImageView ivContestSelectorClose;

  @NonNull
  public final AppCompatTextView tvContestSelectorTitle;

  private FragmentContestSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContestListContainer,
      @NonNull AppCompatImageView ivContestSelectorClose,
      @NonNull AppCompatTextView tvContestSelectorTitle) {
    this.rootView = rootView;
    this.flContestListContainer = flContestListContainer;
    this.ivContestSelectorClose = ivContestSelectorClose;
    this.tvContestSelectorTitle = tvContestSelectorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container until the
    // caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself, which bind
    // needs; the parent, if given, only supplies layout params. An attachToParent of true requires
    // a non-null parent, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_contest_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestSelectorBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.flContestListContainer;
      FrameLayout flContestListContainer = rootView.findViewById(id);
      if (flContestListContainer == null) {
        break missingId;
      }

      id = R.id.ivContestSelectorClose;
      AppCompatImageView ivContestSelectorClose = rootView.findViewById(id);
      if (ivContestSelectorClose == null) {
        break missingId;
      }

      id = R.id.tvContestSelectorTitle;
      AppCompatTextView tvContestSelectorTitle = rootView.findViewById(id);
      if (tvContestSelectorTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException even after all three ids were found.
      return new FragmentContestSelectorBinding((ConstraintLayout) rootView, flContestListContainer,
          ivContestSelectorClose, tvContestSelectorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
