/*
 * Binds the scribble_brightness layout, a LinearLayout root holding a CircleView and a SeekBar, to
 * typed fields. inflate builds the tree and calls bind. bind finds both children by id in that
 * order and throws a NullPointerException naming the first one that is missing.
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

public final class ScribbleBrightnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView circleViewBrightness;

  @NonNull
  public final SeekBar seekBartBrightness;

  /**
   * Private, and bind calls it only after both lookups return non-null.
   */
  private ScribbleBrightnessBinding(@NonNull LinearLayout rootView,
      @NonNull CircleView circleViewBrightness, @NonNull SeekBar seekBartBrightness) {
    this.rootView = rootView;
    this.circleViewBrightness = circleViewBrightness;
    this.seekBartBrightness = seekBartBrightness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScribbleBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScribbleBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.scribble_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScribbleBrightnessBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.circleViewBrightness;
      // The generic findViewById casts to CircleView on assignment. A view of another class with
      // this id throws ClassCastException.
      CircleView circleViewBrightness = rootView.findViewById(id);
      if (circleViewBrightness == null) {
        break missingId;
      }

      id = R.id.seekBartBrightness;
      SeekBar seekBartBrightness = rootView.findViewById(id);
      if (seekBartBrightness == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root throws ClassCastException even when
      // both children exist.
      return new ScribbleBrightnessBinding((LinearLayout) rootView, circleViewBrightness,
          seekBartBrightness);
    }
    // Only a break reaches this line. The resource name of the circle view or of the seek bar,
    // whichever was missing first, becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
