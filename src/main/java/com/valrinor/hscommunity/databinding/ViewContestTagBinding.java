/*
 * Binds the contest tag views, whose layout is inflated straight into a caller's parent. The
 * parent itself becomes the root, so getRoot returns the parent, and the two fields are found
 * among its descendants.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;

public final class ViewContestTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llContestTag;

  @NonNull
  public final TextView tvContestTag;

  private ViewContestTagBinding(@NonNull View rootView, @NonNull LinearLayout llContestTag,
      @NonNull TextView tvContestTag) {
    this.rootView = rootView;
    this.llContestTag = llContestTag;
    this.tvContestTag = tvContestTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContestTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is always attached to it; this check stops a null
    // parent before inflate is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not used
    // because bind searches parent.
    inflater.inflate(R.layout.view_contest_tag, parent);
    // If parent already holds another view with one of these ids, findViewById returns whichever
    // it reaches first, which may not be the view just added.
    return bind(parent);
  }

  @NonNull
  public static ViewContestTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // For example, if llContestTag is missing, id stays R.id.llContestTag and the lookup of
      // tvContestTag is never tried.
      id = R.id.llContestTag;
      LinearLayout llContestTag = rootView.findViewById(id);
      if (llContestTag == null) {
        break missingId;
      }

      id = R.id.tvContestTag;
      TextView tvContestTag = rootView.findViewById(id);
      if (tvContestTag == null) {
        break missingId;
      }

      // No cast is made, so any View works as the root; only the two id lookups decide success.
      return new ViewContestTagBinding(rootView, llContestTag, tvContestTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
