/*
 * Gives typed access to the conceal_size layout: inflate creates the view tree and hands it to
 * bind, which finds the one required SeekBar and wraps it with the LinearLayout root. A missing
 * SeekBar yields a NullPointerException naming its id. A root of another type yields a
 * ClassCastException once the SeekBar is found.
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

/**
 * Binding for R.layout.conceal_size: a LinearLayout root holding one required SeekBar.
 */
public final class ConcealSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarConcealSize;

  private ConcealSizeBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarConcealSize) {
    this.rootView = rootView;
    this.seekBarConcealSize = seekBarConcealSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcealSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcealSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, not the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.conceal_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcealSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, the labeled block has a single break path, so id is always
    // R.id.seekBarConcealSize when the error branch runs.
    missingId: {
      id = R.id.seekBarConcealSize;
      SeekBar seekBarConcealSize = rootView.findViewById(id);
      if (seekBarConcealSize == null) {
        break missingId;
      }

      return new ConcealSizeBinding((LinearLayout) rootView, seekBarConcealSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
