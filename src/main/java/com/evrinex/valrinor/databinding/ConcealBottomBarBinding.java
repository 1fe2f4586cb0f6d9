/*
 * Wraps the views of the conceal_bottom_bar layout so callers get typed, non-null handles instead
 * of repeated findViewById calls. Both inflate overloads lead into bind. bind looks up eight
 * required children in a fixed order, then either builds the binding or throws, naming the first
 * absent id. The instance holds nothing beyond the references it was given.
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
import com.evrinex.valrinor.controls.ButtonExtended;
import com.evrinex.valrinor.controls.CheckBoxExtended;
import com.evrinex.valrinor.controls.IconAndTextViewExtended;

/**
 * Typed references to the views of R.layout.conceal_bottom_bar, whose root must be a
 * RelativeLayout; every field is non-null once constructed.
 */
public final class ConcealBottomBarBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding contract yields the concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBoxExtended autoApplyCheckbox;

  @NonNull
  public final ButtonExtended btn2D;

  @NonNull
  public final ButtonExtended btn3D;

  @NonNull
  public final IconAndTextViewExtended btnAdvanced;

  @NonNull
  public final IconAndTextViewExtended btnApply;

  @NonNull
  public final IconAndTextViewExtended btnSize;

  @NonNull
  public final LinearLayout tag;

  @NonNull
  public final LinearLayout togglesLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private ConcealBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBoxExtended autoApplyCheckbox, @NonNull ButtonExtended btn2D,
      @NonNull ButtonExtended btn3D, @NonNull IconAndTextViewExtended btnAdvanced,
      @NonNull IconAndTextViewExtended btnApply, @NonNull IconAndTextViewExtended btnSize,
      @NonNull LinearLayout tag, @NonNull LinearLayout togglesLayout) {
    this.rootView = rootView;
    this.autoApplyCheckbox = autoApplyCheckbox;
    this.btn2D = btn2D;
    this.btn3D = btn3D;
    this.btnAdvanced = btnAdvanced;
    this.btnApply = btnApply;
    this.btnSize = btnSize;
    this.tag = tag;
    this.togglesLayout = togglesLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcealBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcealBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent rather than the layout root that bind expects. The parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.conceal_bottom_bar, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcealBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check skips the return and reaches the error path below, with id still set
    // to the failed lookup. For example, if btn3D is absent, the checkbox and btn2D are found, id
    // is left as R.id.btn3D, and the message ends with id/btn3D.
    missingId: {
      id = R.id.autoApplyCheckbox;
      CheckBoxExtended autoApplyCheckbox = rootView.findViewById(id);
      if (autoApplyCheckbox == null) {
        break missingId;
      }

      id = R.id.btn2D;
      ButtonExtended btn2D = rootView.findViewById(id);
      if (btn2D == null) {
        break missingId;
      }

      id = R.id.btn3D;
      ButtonExtended btn3D = rootView.findViewById(id);
      if (btn3D == null) {
        break missingId;
      }

      id = R.id.btnAdvanced;
      IconAndTextViewExtended btnAdvanced = rootView.findViewById(id);
      if (btnAdvanced == null) {
        break missingId;
      }

      id = R.id.btnApply;
      IconAndTextViewExtended btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnSize;
      IconAndTextViewExtended btnSize = rootView.findViewById(id);
      if (btnSize == null) {
        break missingId;
      }

      id = R.id.tag;
      LinearLayout tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.togglesLayout;
      LinearLayout togglesLayout = rootView.findViewById(id);
      if (togglesLayout == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout whose root is not a
      // RelativeLayout fails here with ClassCastException rather than the missing-view message.
      return new ConcealBottomBarBinding((RelativeLayout) rootView, autoApplyCheckbox, btn2D, btn3D,
          btnAdvanced, btnApply, btnSize, tag, togglesLayout);
    }
    // getResourceName turns the numeric id into its package:id/entry name so the exception is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
