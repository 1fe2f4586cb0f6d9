/*
 * Gives typed access to the flooring_with_name_item layout, a RelativeLayout root holding an image
 * and a name text. Both inflate overloads end in bind, which can also be called on a root that is
 * already inflated. bind finds each child by id and throws a NullPointerException naming the first
 * id it cannot find, so any instance it returns has every field set.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class FlooringWithNameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flooringImage;

  @NonNull
  public final TextViewExtended flooringName;

  private FlooringWithNameItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flooringImage, @NonNull TextViewExtended flooringName) {
    this.rootView = rootView;
    this.flooringImage = flooringImage;
    this.flooringName = flooringName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlooringWithNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlooringWithNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent instead of this
    // layout's root. The parent still supplies LayoutParams, and addView below does the attaching.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.flooring_with_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlooringWithNameItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id just searched,
    // so the return is skipped. For example, if flooringImage is found but flooringName is not,
    // the message names R.id.flooringName.
    missingId: {
      id = R.id.flooringImage;
      ImageView flooringImage = rootView.findViewById(id);
      if (flooringImage == null) {
        break missingId;
      }

      id = R.id.flooringName;
      TextViewExtended flooringName = rootView.findViewById(id);
      if (flooringName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FlooringWithNameItemBinding((RelativeLayout) rootView, flooringImage, flooringName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
