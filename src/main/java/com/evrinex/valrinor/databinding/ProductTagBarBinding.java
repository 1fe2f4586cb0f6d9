/*
 * Binds product_tag_bar to final fields: a LinearLayout holding a HorizontalGridViewProductTag,
 * left and right AppCompatImageViews, a RelativeLayout, a title TextView, a vendor ImageView and a
 * TextViewExtended. Both inflate overloads end in bind. bind resolves the seven children in a
 * fixed order and builds the holder only if all are found; otherwise it throws a
 * NullPointerException naming the first missing ID. The constructor is private, so each field is
 * set once and never null.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.colorPicker.HorizontalGridViewProductTag;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class ProductTagBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The assignment in bind casts to HorizontalGridViewProductTag, so a view of another class under
   * this ID throws ClassCastException rather than breaking out.
   */
  @NonNull
  public final HorizontalGridViewProductTag gridViewProductTag;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * A RelativeLayout found by ID inside the LinearLayout root; because bind searches the whole
   * tree, the other views may sit inside it or beside it.
   */
  @NonNull
  public final RelativeLayout productTagImagesRL;

  @NonNull
  public final TextView productTagTitle;

  @NonNull
  public final ImageView productTagVendorImg;

  @NonNull
  public final TextViewExtended txtVisitDetails;

  /**
   * Only bind calls this, after all seven lookups returned non-null views.
   */
  private ProductTagBarBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridViewProductTag gridViewProductTag,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull RelativeLayout productTagImagesRL, @NonNull TextView productTagTitle,
      @NonNull ImageView productTagVendorImg, @NonNull TextViewExtended txtVisitDetails) {
    this.rootView = rootView;
    this.gridViewProductTag = gridViewProductTag;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.productTagImagesRL = productTagImagesRL;
    this.productTagTitle = productTagTitle;
    this.productTagVendorImg = productTagVendorImg;
    this.txtVisitDetails = txtVisitDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTagBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the bar gets no layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTagBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false returns the bar itself; the parent, if any, only supplies layout
    // params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.product_tag_bar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTagBarBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order: grid, left, right, image container, title, vendor image, visit
    // details. The first null breaks out with id still holding that lookup's ID; for example, if
    // iv_right is missing, the message names it and the four later lookups never run.
    missingId: {
      id = R.id.gridViewProductTag;
      HorizontalGridViewProductTag gridViewProductTag = rootView.findViewById(id);
      if (gridViewProductTag == null) {
        break missingId;
      }

      // These IDs use underscores while the fields are camelCase; findViewById matches the ID, not
      // the field name.
      id = R.id.iv_left;
      AppCompatImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.productTagImagesRL;
      RelativeLayout productTagImagesRL = rootView.findViewById(id);
      if (productTagImagesRL == null) {
        break missingId;
      }

      id = R.id.productTagTitle;
      TextView productTagTitle = rootView.findViewById(id);
      if (productTagTitle == null) {
        break missingId;
      }

      id = R.id.productTagVendorImg;
      ImageView productTagVendorImg = rootView.findViewById(id);
      if (productTagVendorImg == null) {
        break missingId;
      }

      id = R.id.txtVisitDetails;
      TextViewExtended txtVisitDetails = rootView.findViewById(id);
      if (txtVisitDetails == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is given a root of another type.
      return new ProductTagBarBinding((LinearLayout) rootView, gridViewProductTag, ivLeft, ivRight,
          productTagImagesRL, productTagTitle, productTagVendorImg, txtVisitDetails);
    }
    // getResourceName turns the failing numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
