/*
 * Binds icon_and_text_layout, whose views are inflated straight into a caller-supplied parent, so
 * the parent itself becomes this binding's root. There is no parentless overload. inflate requires
 * a container and then binds it to find the two text views.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class IconAndTextLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextViewExtended text1;

  @NonNull
  public final TextViewExtended text2;

  private IconAndTextLayoutBinding(@NonNull View rootView, @NonNull TextViewExtended text1,
      @NonNull TextViewExtended text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconAndTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check fails fast before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent and not a separate inflated root.
    inflater.inflate(R.layout.icon_and_text_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IconAndTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_1;
      TextViewExtended text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextViewExtended text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // rootView is kept as a plain View because it is whatever container the caller passed in.
      return new IconAndTextLayoutBinding(rootView, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
