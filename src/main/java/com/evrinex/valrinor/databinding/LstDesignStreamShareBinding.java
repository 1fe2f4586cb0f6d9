/*
 * Binds layout lst_design_stream_share, a RelativeLayout holding a NoLayoutRequestImageView icon
 * and a TextViewExtended name, to final fields. inflate builds the view tree and passes it to
 * bind, which looks up both children and throws naming the first absent ID.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.NoLayoutRequestImageView;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class LstDesignStreamShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoLayoutRequestImageView shareIcon;

  @NonNull
  public final TextViewExtended shareName;

  private LstDesignStreamShareBinding(@NonNull RelativeLayout rootView,
      @NonNull NoLayoutRequestImageView shareIcon, @NonNull TextViewExtended shareName) {
    this.rootView = rootView;
    this.shareIcon = shareIcon;
    this.shareName = shareName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LstDesignStreamShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LstDesignStreamShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so root is the layout itself and the
    // optional addView below is the only attach step.
    View root = inflater.inflate(R.layout.lst_design_stream_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LstDesignStreamShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon first, then name; if both are missing, only the icon's ID appears in the
    // exception.
    missingId: {
      id = R.id.shareIcon;
      // The assignment casts to NoLayoutRequestImageView, so a view of another class with this ID
      // throws ClassCastException.
      NoLayoutRequestImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shareName;
      TextViewExtended shareName = rootView.findViewById(id);
      if (shareName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new LstDesignStreamShareBinding((RelativeLayout) rootView, shareIcon, shareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
