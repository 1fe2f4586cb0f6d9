/*
 * Binds the fragment_search_user_history layout, whose root is a LinearLayout, to three typed
 * fields: a FrameLayout, an AppCompatImageView and a RecyclerView. inflate creates the views and
 * always passes the root to bind. bind returns an instance only if all three ids are found under
 * the root, otherwise it throws with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;

public final class FragmentSearchUserHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTip;

  @NonNull
  public final AppCompatImageView ivSearchUserHistoryDelete;

  @NonNull
  public final RecyclerView rvSearchUserHistory;

  private FragmentSearchUserHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTip, @NonNull AppCompatImageView ivSearchUserHistoryDelete,
      @NonNull RecyclerView rvSearchUserHistory) {
    this.rootView = rootView;
    this.flTip = flTip;
    this.ivSearchUserHistoryDelete = ivSearchUserHistoryDelete;
    this.rvSearchUserHistory = rvSearchUserHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only supplies layout parameters. The
    // attach is done by hand below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_search_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUserHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it at the failing one. For example, if
      // flTip is found but ivSearchUserHistoryDelete is not, the message names
      // ivSearchUserHistoryDelete, and rvSearchUserHistory is never checked.
      id = R.id.flTip;
      FrameLayout flTip = rootView.findViewById(id);
      if (flTip == null) {
        break missingId;
      }

      id = R.id.ivSearchUserHistoryDelete;
      AppCompatImageView ivSearchUserHistoryDelete = rootView.findViewById(id);
      if (ivSearchUserHistoryDelete == null) {
        break missingId;
      }

      id = R.id.rvSearchUserHistory;
      RecyclerView rvSearchUserHistory = rootView.findViewById(id);
      if (rvSearchUserHistory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. A root of
      // another type then fails with ClassCastException.
      return new FragmentSearchUserHistoryBinding((LinearLayout) rootView, flTip,
          ivSearchUserHistoryDelete, rvSearchUserHistory);
    }
    // This line is reached only through a break. getResourceName converts the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
