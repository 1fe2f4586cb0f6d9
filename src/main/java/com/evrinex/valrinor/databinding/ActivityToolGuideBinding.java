/*
 * Gives typed access to four views of the activity_tool_guide layout, whose root is a
 * RelativeLayout. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each child by id and either returns a complete instance or throws. bind can also be called on a
 * root that was inflated elsewhere.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class ActivityToolGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptyRoomBg;

  @NonNull
  public final ImageView ivGuideAnim;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final TextView tvSkip;

  private ActivityToolGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmptyRoomBg, @NonNull ImageView ivGuideAnim, @NonNull ImageView ivModel,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivEmptyRoomBg = ivEmptyRoomBg;
    this.ivGuideAnim = ivGuideAnim;
    this.ivModel = ivModel;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attaching is
    // done by addView below, which keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_tool_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a null result breaks out with id still naming that view.
    // For example, if iv_guide_anim is absent, the exception names it and the later ids are never
    // searched.
    missingId: {
      id = R.id.iv_empty_room_bg;
      ImageView ivEmptyRoomBg = rootView.findViewById(id);
      if (ivEmptyRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_guide_anim;
      ImageView ivGuideAnim = rootView.findViewById(id);
      if (ivGuideAnim == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = rootView.findViewById(id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityToolGuideBinding((RelativeLayout) rootView, ivEmptyRoomBg, ivGuideAnim,
          ivModel, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; the caller gets either all four views or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
