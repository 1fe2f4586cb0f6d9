/*
 * Holds typed references to the eleven views of the scribble_buttons layout under a RelativeLayout
 * root. A caller either inflates the layout through an inflate overload or passes an already
 * inflated view to bind, and both routes end in bind. bind looks up every view by id and only then
 * builds the holder through the private constructor. The fields are final, so a holder keeps
 * pointing at the same views, and getRoot hands back the top view for placing on screen.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.ButtonExtended;
import com.evrinex.valrinor.controls.IconAndTextViewExtended;

public final class ScribbleButtonsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose RelativeLayout return type narrows the View
   * that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonExtended btnApply;

  @NonNull
  public final ButtonExtended btnBrightness;

  @NonNull
  public final IconAndTextViewExtended btnCancel;

  @NonNull
  public final ImageButton btnDisplay;

  @NonNull
  public final IconAndTextViewExtended btnDone;

  @NonNull
  public final ButtonExtended btnHide;

  @NonNull
  public final ButtonExtended btnOpacity;

  @NonNull
  public final ButtonExtended btnRemove;

  @NonNull
  public final IconAndTextViewExtended btnScribbleOptions;

  @NonNull
  public final LinearLayout togglesLayout;

  @NonNull
  public final View verticalDivider;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ScribbleButtonsBinding(@NonNull RelativeLayout rootView, @NonNull ButtonExtended btnApply,
      @NonNull ButtonExtended btnBrightness, @NonNull IconAndTextViewExtended btnCancel,
      @NonNull ImageButton btnDisplay, @NonNull IconAndTextViewExtended btnDone,
      @NonNull ButtonExtended btnHide, @NonNull ButtonExtended btnOpacity,
      @NonNull ButtonExtended btnRemove, @NonNull IconAndTextViewExtended btnScribbleOptions,
      @NonNull LinearLayout togglesLayout, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBrightness = btnBrightness;
    this.btnCancel = btnCancel;
    this.btnDisplay = btnDisplay;
    this.btnDone = btnDone;
    this.btnHide = btnHide;
    this.btnOpacity = btnOpacity;
    this.btnRemove = btnRemove;
    this.btnScribbleOptions = btnScribbleOptions;
    this.togglesLayout = togglesLayout;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScribbleButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScribbleButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout's own root; with true it would return parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.scribble_buttons, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScribbleButtonsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Each failed lookup breaks out of this block past the return, so the exception below is
    // reached only when a view is missing. Lookups run in field order, so the first absent id is
    // the one reported: with btnBrightness and btnDone both absent, the message names
    // btnBrightness.
    missingId: {
      id = R.id.btnApply;
      ButtonExtended btnApply = (ButtonExtended) rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnBrightness;
      ButtonExtended btnBrightness = (ButtonExtended) rootView.findViewById(id);
      if (btnBrightness == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      IconAndTextViewExtended btnCancel = (IconAndTextViewExtended) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      ImageButton btnDisplay = (ImageButton) rootView.findViewById(id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.btnDone;
      IconAndTextViewExtended btnDone = (IconAndTextViewExtended) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnHide;
      ButtonExtended btnHide = (ButtonExtended) rootView.findViewById(id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btnOpacity;
      ButtonExtended btnOpacity = (ButtonExtended) rootView.findViewById(id);
      if (btnOpacity == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      ButtonExtended btnRemove = (ButtonExtended) rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnScribbleOptions;
      IconAndTextViewExtended btnScribbleOptions = (IconAndTextViewExtended) rootView.findViewById(id);
      if (btnScribbleOptions == null) {
        break missingId;
      }

      id = R.id.togglesLayout;
      LinearLayout togglesLayout = (LinearLayout) rootView.findViewById(id);
      if (togglesLayout == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      // Looked up as a plain View, so any view type carrying this id is accepted.
      View verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other root throws
      // ClassCastException here even after every child was found.
      return new ScribbleButtonsBinding((RelativeLayout) rootView, btnApply, btnBrightness,
          btnCancel, btnDisplay, btnDone, btnHide, btnOpacity, btnRemove, btnScribbleOptions,
          togglesLayout, verticalDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
