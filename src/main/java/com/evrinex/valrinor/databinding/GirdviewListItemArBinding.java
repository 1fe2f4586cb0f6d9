/*
 * Binds the girdview_list_item_ar layout: a CardView root with a content container, two
 * TUrlImageView images for a brand and a product, and a product name. Callers get an instance
 * either by inflating through one of the inflate overloads, which both end in bind, or by calling
 * bind on an existing root. bind checks four ids in order and throws a NullPointerException naming
 * the first one it cannot find. The root is cast, not looked up.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class GirdviewListItemArBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * One of two TUrlImageView fields; brandIcon and productIcon come from different ids and must
   * not be swapped.
   */
  @NonNull
  public final TUrlImageView brandIcon;

  @NonNull
  public final RelativeLayout productContentContainer;

  @NonNull
  public final TUrlImageView productIcon;

  @NonNull
  public final TextView productName;

  private GirdviewListItemArBinding(@NonNull CardView rootView, @NonNull TUrlImageView brandIcon,
      @NonNull RelativeLayout productContentContainer, @NonNull TUrlImageView productIcon,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.brandIcon = brandIcon;
    this.productContentContainer = productContentContainer;
    this.productIcon = productIcon;
    this.productName = productName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GirdviewListItemArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GirdviewListItemArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's CardView rather than the parent.
    // addView attaches it only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.girdview_list_item_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirdviewListItemArBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id set to the id being searched, which skips the
    // return. If product_icon is missing, for example, the message names product_icon, and
    // product_name is never looked up.
    missingId: {
      id = R.id.brand_icon;
      TUrlImageView brandIcon = rootView.findViewById(id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.product_content_container;
      RelativeLayout productContentContainer = rootView.findViewById(id);
      if (productContentContainer == null) {
        break missingId;
      }

      id = R.id.product_icon;
      TUrlImageView productIcon = rootView.findViewById(id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view passed to bind is not a CardView.
      return new GirdviewListItemArBinding((CardView) rootView, brandIcon, productContentContainer,
          productIcon, productName);
    }
    // The int id is turned into its resource name so the exception message is readable.
    // getResourceName throws NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
