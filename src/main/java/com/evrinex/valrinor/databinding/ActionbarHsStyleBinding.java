/*
 * Wraps the action-bar layout R.layout.actionbar_hs_style, whose root is a RelativeLayout, and
 * keeps typed references to its five named children so callers reach them as fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind can also
 * be called directly on a tree that already exists; it resolves each child by id once and builds
 * the holder. The references are final and set only once, in the constructor.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class ActionbarHsStyleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionbarCenterContainer;

  @NonNull
  public final TextViewExtended actionbarOperationLeft;

  @NonNull
  public final TextViewExtended actionbarOperationRight;

  @NonNull
  public final LinearLayout actionbarRightContainer;

  @NonNull
  public final TextViewExtended actionbarTitle;

  /**
   * Private, so an instance exists only after bind has found every one of these views non-null.
   */
  private ActionbarHsStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionbarCenterContainer,
      @NonNull TextViewExtended actionbarOperationLeft,
      @NonNull TextViewExtended actionbarOperationRight,
      @NonNull LinearLayout actionbarRightContainer, @NonNull TextViewExtended actionbarTitle) {
    this.rootView = rootView;
    this.actionbarCenterContainer = actionbarCenterContainer;
    this.actionbarOperationLeft = actionbarOperationLeft;
    this.actionbarOperationRight = actionbarOperationRight;
    this.actionbarRightContainer = actionbarRightContainer;
    this.actionbarTitle = actionbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarHsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarHsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive LayoutParams from it, but attach stays false
    // so the call returns the layout root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.actionbar_hs_style, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarHsStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every successful lookup falls through to the next. A null result breaks out while id still
    // holds the identifier that failed, so the code after the block can name it.
    missingId: {
      id = R.id.actionbar_center_container;
      // findViewById searches rootView and its descendants. The type comes from the assignment, so
      // a view of another class under this id fails with ClassCastException rather than null.
      LinearLayout actionbarCenterContainer = rootView.findViewById(id);
      if (actionbarCenterContainer == null) {
        break missingId;
      }

      id = R.id.actionbar_operation_left;
      TextViewExtended actionbarOperationLeft = rootView.findViewById(id);
      if (actionbarOperationLeft == null) {
        break missingId;
      }

      id = R.id.actionbar_operation_right;
      TextViewExtended actionbarOperationRight = rootView.findViewById(id);
      if (actionbarOperationRight == null) {
        break missingId;
      }

      id = R.id.actionbar_right_container;
      LinearLayout actionbarRightContainer = rootView.findViewById(id);
      if (actionbarRightContainer == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextViewExtended actionbarTitle = rootView.findViewById(id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and it is checked only after all five
      // children have been found.
      return new ActionbarHsStyleBinding((RelativeLayout) rootView, actionbarCenterContainer,
          actionbarOperationLeft, actionbarOperationRight, actionbarRightContainer, actionbarTitle);
    }
    // Reached only through break. If actionbar_title is absent, the first four lookups succeed and
    // the message ends in the resource name for actionbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
