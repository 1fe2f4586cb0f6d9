/*
 * Connects the recommended-follow list layout to its LinearLayout root, a "more" TextView, a
 * LoadingView and a RecyclerView. inflate creates the tree from
 * R.layout.layout_recommend_follow_list and passes it to bind, which resolves the three children
 * by ID and returns a holder with final fields. If any view is missing, bind throws a
 * NullPointerException naming that ID.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.talvario.commonview.LoadingView;

public final class LayoutRecommendFollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final LoadingView recommendLoading;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutRecommendFollowListBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull LoadingView recommendLoading, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.more = more;
    this.recommendLoading = recommendLoading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the list root starts detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so one path serves both cases; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_recommend_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendFollowListBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order more, recommendLoading, recyclerView; the first null breaks out
    // with id still on that view's ID.
    missingId: {
      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recommendLoading;
      LoadingView recommendLoading = rootView.findViewById(id);
      if (recommendLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new LayoutRecommendFollowListBinding((LinearLayout) rootView, more, recommendLoading,
          recyclerView);
    }
    // Builds the message from the resource name of the failed ID rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
