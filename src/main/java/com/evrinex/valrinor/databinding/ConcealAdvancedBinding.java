/*
 * Binds the conceal_advanced layout: a RelativeLayout root holding three ButtonExtended views, a
 * LinearLayout and six TextViewExtended views used as labels and stepper arrows. inflate produces
 * the layout and delegates to bind. bind looks up the ten children by id and constructs the
 * binding only after every one is found. The fields are public and final, so callers read views
 * directly but cannot replace them.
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
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class ConcealAdvancedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonExtended concealModeBlend;

  @NonNull
  public final ButtonExtended concealModeCopy;

  @NonNull
  public final TextViewExtended concealModeTV;

  @NonNull
  public final ButtonExtended concealModeTexture;

  @NonNull
  public final LinearLayout concealModeTogglesLayout;

  /**
   * The four stepper fields and the two labels share one type, so swapping Up, Down, Left or Right
   * still compiles. Each field is tied to its view only by the id used in bind.
   */
  @NonNull
  public final TextViewExtended concealStepperDown;

  @NonNull
  public final TextViewExtended concealStepperLeft;

  @NonNull
  public final TextViewExtended concealStepperRight;

  @NonNull
  public final TextViewExtended concealStepperTV;

  @NonNull
  public final TextViewExtended concealStepperUp;

  /**
   * Private, so instances come only from bind, which passes nothing null.
   */
  private ConcealAdvancedBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonExtended concealModeBlend, @NonNull ButtonExtended concealModeCopy,
      @NonNull TextViewExtended concealModeTV, @NonNull ButtonExtended concealModeTexture,
      @NonNull LinearLayout concealModeTogglesLayout,
      @NonNull TextViewExtended concealStepperDown,
      @NonNull TextViewExtended concealStepperLeft,
      @NonNull TextViewExtended concealStepperRight,
      @NonNull TextViewExtended concealStepperTV, @NonNull TextViewExtended concealStepperUp) {
    this.rootView = rootView;
    this.concealModeBlend = concealModeBlend;
    this.concealModeCopy = concealModeCopy;
    this.concealModeTV = concealModeTV;
    this.concealModeTexture = concealModeTexture;
    this.concealModeTogglesLayout = concealModeTogglesLayout;
    this.concealStepperDown = concealStepperDown;
    this.concealStepperLeft = concealStepperLeft;
    this.concealStepperRight = concealStepperRight;
    this.concealStepperTV = concealStepperTV;
    this.concealStepperUp = concealStepperUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcealAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout is returned detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcealAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it. Attaching
    // after inflation keeps the root, not the parent, as the view given to bind.
    View root = inflater.inflate(R.layout.conceal_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcealAdvancedBinding bind(@NonNull View rootView) {
    int id;
    // concealModeTV is looked up third. If only it is missing, the first two lookups succeed, the
    // break leaves id equal to R.id.concealModeTV, and the exception text ends with that id's
    // name. The remaining seven lookups are skipped.
    missingId: {
      id = R.id.concealModeBlend;
      ButtonExtended concealModeBlend = rootView.findViewById(id);
      if (concealModeBlend == null) {
        break missingId;
      }

      id = R.id.concealModeCopy;
      ButtonExtended concealModeCopy = rootView.findViewById(id);
      if (concealModeCopy == null) {
        break missingId;
      }

      id = R.id.concealModeTV;
      TextViewExtended concealModeTV = rootView.findViewById(id);
      if (concealModeTV == null) {
        break missingId;
      }

      id = R.id.concealModeTexture;
      ButtonExtended concealModeTexture = rootView.findViewById(id);
      if (concealModeTexture == null) {
        break missingId;
      }

      id = R.id.concealModeTogglesLayout;
      LinearLayout concealModeTogglesLayout = rootView.findViewById(id);
      if (concealModeTogglesLayout == null) {
        break missingId;
      }

      id = R.id.concealStepperDown;
      TextViewExtended concealStepperDown = rootView.findViewById(id);
      if (concealStepperDown == null) {
        break missingId;
      }

      id = R.id.concealStepperLeft;
      TextViewExtended concealStepperLeft = rootView.findViewById(id);
      if (concealStepperLeft == null) {
        break missingId;
      }

      id = R.id.concealStepperRight;
      TextViewExtended concealStepperRight = rootView.findViewById(id);
      if (concealStepperRight == null) {
        break missingId;
      }

      id = R.id.concealStepperTV;
      TextViewExtended concealStepperTV = rootView.findViewById(id);
      if (concealStepperTV == null) {
        break missingId;
      }

      id = R.id.concealStepperUp;
      TextViewExtended concealStepperUp = rootView.findViewById(id);
      if (concealStepperUp == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ConcealAdvancedBinding((RelativeLayout) rootView, concealModeBlend, concealModeCopy,
          concealModeTV, concealModeTexture, concealModeTogglesLayout, concealStepperDown,
          concealStepperLeft, concealStepperRight, concealStepperTV, concealStepperUp);
    }
    // The int id is turned into its resource name so the message identifies the view. An id
    // unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
