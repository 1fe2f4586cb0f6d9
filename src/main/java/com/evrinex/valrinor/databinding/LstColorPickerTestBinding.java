/*
 * Binds the views of layout lst_color_picker_test to final fields: a RelativeLayout root with four
 * thumbnail Views and three TextViewExtended titles. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by ID and either builds the holder or throws,
 * naming the first ID it could not find. The constructor is private, so an instance exists only
 * after every lookup has succeeded, and callers can read the fields without null checks.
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
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class LstColorPickerTestBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; the cast in bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View colorPickerItemThumbnail1;

  @NonNull
  public final View colorPickerItemThumbnail2;

  @NonNull
  public final View colorPickerItemThumbnail3;

  @NonNull
  public final View colorPickerItemThumbnail4;

  /**
   * There are three titles against four thumbnails, so title and thumbnail indexes do not pair one
   * to one.
   */
  @NonNull
  public final TextViewExtended colorPickerItemTitle1;

  @NonNull
  public final TextViewExtended colorPickerItemTitle2;

  @NonNull
  public final TextViewExtended colorPickerItemTitle3;

  /**
   * Only bind calls this, and only after all seven lookups returned non-null views.
   */
  private LstColorPickerTestBinding(@NonNull RelativeLayout rootView,
      @NonNull View colorPickerItemThumbnail1, @NonNull View colorPickerItemThumbnail2,
      @NonNull View colorPickerItemThumbnail3, @NonNull View colorPickerItemThumbnail4,
      @NonNull TextViewExtended colorPickerItemTitle1,
      @NonNull TextViewExtended colorPickerItemTitle2,
      @NonNull TextViewExtended colorPickerItemTitle3) {
    this.rootView = rootView;
    this.colorPickerItemThumbnail1 = colorPickerItemThumbnail1;
    this.colorPickerItemThumbnail2 = colorPickerItemThumbnail2;
    this.colorPickerItemThumbnail3 = colorPickerItemThumbnail3;
    this.colorPickerItemThumbnail4 = colorPickerItemThumbnail4;
    this.colorPickerItemTitle1 = colorPickerItemTitle1;
    this.colorPickerItemTitle2 = colorPickerItemTitle2;
    this.colorPickerItemTitle3 = colorPickerItemTitle3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LstColorPickerTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated on its own and gets no layout params
    // from a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LstColorPickerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false keeps LayoutInflater from attaching, so it returns the inflated root
    // itself rather than the parent; a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.lst_color_picker_test, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LstColorPickerTestBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and a full pass returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      // id is set before every lookup so that, on a break, it holds the ID that failed; for
      // example, if only the third thumbnail is missing, id is R.id.colorPickerItemThumbnail3 and
      // the first two results are discarded.
      id = R.id.colorPickerItemThumbnail1;
      View colorPickerItemThumbnail1 = rootView.findViewById(id);
      if (colorPickerItemThumbnail1 == null) {
        break missingId;
      }

      id = R.id.colorPickerItemThumbnail2;
      View colorPickerItemThumbnail2 = rootView.findViewById(id);
      if (colorPickerItemThumbnail2 == null) {
        break missingId;
      }

      id = R.id.colorPickerItemThumbnail3;
      View colorPickerItemThumbnail3 = rootView.findViewById(id);
      if (colorPickerItemThumbnail3 == null) {
        break missingId;
      }

      id = R.id.colorPickerItemThumbnail4;
      View colorPickerItemThumbnail4 = rootView.findViewById(id);
      if (colorPickerItemThumbnail4 == null) {
        break missingId;
      }

      id = R.id.colorPickerItemTitle1;
      // The assignment casts the found view to TextViewExtended, so a view of another class under
      // this ID throws ClassCastException instead of breaking out.
      TextViewExtended colorPickerItemTitle1 = rootView.findViewById(id);
      if (colorPickerItemTitle1 == null) {
        break missingId;
      }

      id = R.id.colorPickerItemTitle2;
      TextViewExtended colorPickerItemTitle2 = rootView.findViewById(id);
      if (colorPickerItemTitle2 == null) {
        break missingId;
      }

      id = R.id.colorPickerItemTitle3;
      TextViewExtended colorPickerItemTitle3 = rootView.findViewById(id);
      if (colorPickerItemTitle3 == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind is given a root of
      // another type.
      return new LstColorPickerTestBinding((RelativeLayout) rootView, colorPickerItemThumbnail1,
          colorPickerItemThumbnail2, colorPickerItemThumbnail3, colorPickerItemThumbnail4,
          colorPickerItemTitle1, colorPickerItemTitle2, colorPickerItemTitle3);
    }
    // getResourceName turns the numeric ID into a readable name for the message; this local shares
    // the label's name, which is legal because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
