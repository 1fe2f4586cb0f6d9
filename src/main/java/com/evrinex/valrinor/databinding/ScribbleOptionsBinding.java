/*
 * Binds the scribble_options layout, a LinearLayout root that holds a thickness CircleView and
 * SeekBar plus three IconAndTextViewExtended buttons for fill, freestyle and line. Either inflate
 * overload inflates the layout and passes its root to bind, which is also the entry point for a
 * view inflated elsewhere. bind resolves each child by id in a fixed order and calls the private
 * constructor only after all lookups succeed, so a built instance has every field set.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.CircleView;
import com.evrinex.valrinor.controls.IconAndTextViewExtended;

public final class ScribbleOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView circleViewThickness;

  @NonNull
  public final IconAndTextViewExtended scribbleFillBtn;

  @NonNull
  public final IconAndTextViewExtended scribbleFreestyleBtn;

  @NonNull
  public final IconAndTextViewExtended scribbleLineBtn;

  @NonNull
  public final SeekBar seekBartThickness;

  private ScribbleOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleView circleViewThickness,
      @NonNull IconAndTextViewExtended scribbleFillBtn,
      @NonNull IconAndTextViewExtended scribbleFreestyleBtn,
      @NonNull IconAndTextViewExtended scribbleLineBtn, @NonNull SeekBar seekBartThickness) {
    this.rootView = rootView;
    this.circleViewThickness = circleViewThickness;
    this.scribbleFillBtn = scribbleFillBtn;
    this.scribbleFreestyleBtn = scribbleFreestyleBtn;
    this.scribbleLineBtn = scribbleLineBtn;
    this.seekBartThickness = seekBartThickness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScribbleOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScribbleOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the inflater's return value equal to the layout root; a true
    // flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.scribble_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScribbleOptionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // The lookups fill the locals in declaration order, and any null breaks to the resource-name
    // lookup below. The reported id is therefore the earliest missing one: with scribble_fill_btn
    // and scribble_line_btn both absent, the message names scribble_fill_btn.
    missingId: {
      id = R.id.circleViewThickness;
      CircleView circleViewThickness = (CircleView) rootView.findViewById(id);
      if (circleViewThickness == null) {
        break missingId;
      }

      id = R.id.scribble_fill_btn;
      IconAndTextViewExtended scribbleFillBtn = (IconAndTextViewExtended) rootView.findViewById(id);
      if (scribbleFillBtn == null) {
        break missingId;
      }

      id = R.id.scribble_freestyle_btn;
      IconAndTextViewExtended scribbleFreestyleBtn = (IconAndTextViewExtended) rootView.findViewById(id);
      if (scribbleFreestyleBtn == null) {
        break missingId;
      }

      id = R.id.scribble_line_btn;
      IconAndTextViewExtended scribbleLineBtn = (IconAndTextViewExtended) rootView.findViewById(id);
      if (scribbleLineBtn == null) {
        break missingId;
      }

      id = R.id.seekBartThickness;
      SeekBar seekBartThickness = (SeekBar) rootView.findViewById(id);
      if (seekBartThickness == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ScribbleOptionsBinding((LinearLayout) rootView, circleViewThickness,
          scribbleFillBtn, scribbleFreestyleBtn, scribbleLineBtn, seekBartThickness);
    }
    // id still holds the lookup that returned null, so the name built here is that of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
