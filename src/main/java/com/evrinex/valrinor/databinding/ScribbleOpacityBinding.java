/*
 * Gives typed access to the two views of the scribble_opacity layout, a CircleView and a SeekBar,
 * under a LinearLayout root. Both inflate overloads end in bind, which resolves the views by id
 * and fails with a NullPointerException naming the first missing one.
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

public final class ScribbleOpacityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView circleViewOpacity;

  @NonNull
  public final SeekBar seekBartOpacity;

  private ScribbleOpacityBinding(@NonNull LinearLayout rootView,
      @NonNull CircleView circleViewOpacity, @NonNull SeekBar seekBartOpacity) {
    this.rootView = rootView;
    this.circleViewOpacity = circleViewOpacity;
    this.seekBartOpacity = seekBartOpacity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScribbleOpacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScribbleOpacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root rather than parent; addView then
    // attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.scribble_opacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScribbleOpacityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // The circle view is looked up first, so when both views are absent the error names
    // circleViewOpacity.
    missingId: {
      id = R.id.circleViewOpacity;
      CircleView circleViewOpacity = (CircleView) rootView.findViewById(id);
      if (circleViewOpacity == null) {
        break missingId;
      }

      id = R.id.seekBartOpacity;
      SeekBar seekBartOpacity = (SeekBar) rootView.findViewById(id);
      if (seekBartOpacity == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the root to be a LinearLayout.
      return new ScribbleOpacityBinding((LinearLayout) rootView, circleViewOpacity, seekBartOpacity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
