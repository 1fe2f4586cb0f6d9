/*
 * Gives callers typed references to the views of the products_catalog layout, so they need no
 * lookups of their own. Callers get an instance only through inflate or bind. inflate builds the
 * tree from R.layout.products_catalog and passes its root to bind. bind finds each required child
 * by id, wraps the loading-indicator child in its own HsWaitingBarBinding, and passes every
 * reference to the private constructor. All fields are final and set once, so the binding keeps
 * pointing at the views found at bind time and does not follow later changes to the tree.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class ProductsCatalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class under the category_divider id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View categoryDivider;

  /**
   * This is a nested binding, not a view: bind wraps the container_loading_indicator child with
   * HsWaitingBarBinding.bind, so that child's own views are reached through this object and the
   * child itself through its getRoot.
   */
  @NonNull
  public final HsWaitingBarBinding containerLoadingIndicator;

  @NonNull
  public final EditText edtSearchValue;

  @NonNull
  public final TextViewExtended gridListNoData;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ListView lvCategory;

  /**
   * Also a plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View productLastSearchWords;

  @NonNull
  public final LinearLayout productSearchGroup;

  @NonNull
  public final LinearLayout productSearchInputContainer;

  @NonNull
  public final ImageView productSearchTriggerView;

  @NonNull
  public final RelativeLayout productsCatalogSelectRelativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind after every lookup has returned non-null, so no field of a
   * constructed binding is null.
   */
  private ProductsCatalogBinding(@NonNull RelativeLayout rootView, @NonNull View categoryDivider,
      @NonNull HsWaitingBarBinding containerLoadingIndicator, @NonNull EditText edtSearchValue,
      @NonNull TextViewExtended gridListNoData, @NonNull ImageView iconBack,
      @NonNull LinearLayout llTitle, @NonNull ListView lvCategory,
      @NonNull View productLastSearchWords, @NonNull LinearLayout productSearchGroup,
      @NonNull LinearLayout productSearchInputContainer, @NonNull ImageView productSearchTriggerView,
      @NonNull RelativeLayout productsCatalogSelectRelativeLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.categoryDivider = categoryDivider;
    this.containerLoadingIndicator = containerLoadingIndicator;
    this.edtSearchValue = edtSearchValue;
    this.gridListNoData = gridListNoData;
    this.iconBack = iconBack;
    this.llTitle = llTitle;
    this.lvCategory = lvCategory;
    this.productLastSearchWords = productLastSearchWords;
    this.productSearchGroup = productSearchGroup;
    this.productSearchInputContainer = productSearchInputContainer;
    this.productSearchTriggerView = productSearchTriggerView;
    this.productsCatalogSelectRelativeLayout = productsCatalogSelectRelativeLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static ProductsCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the layout's root gets no layout params from a
    // parent, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own root rather than parent. A given
    // parent still supplies the layout params used for that root.
    View root = inflater.inflate(R.layout.products_catalog, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
      // this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsCatalogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the error message below.
    int id;
    // Each step stores its id, searches rootView and its descendants, and breaks out on null. Only
    // the first missing view in this order is reported, because later ids are never looked up.
    missingId: {
      id = R.id.category_divider;
      View categoryDivider = rootView.findViewById(id);
      if (categoryDivider == null) {
        break missingId;
      }

      id = R.id.container_loading_indicator;
      View containerLoadingIndicator = rootView.findViewById(id);
      if (containerLoadingIndicator == null) {
        break missingId;
      }
      // The nested binding is built as soon as its child is found, before the remaining lookups.
      // Any failure inside HsWaitingBarBinding.bind is therefore thrown ahead of a missing view
      // further down.
      HsWaitingBarBinding binding_containerLoadingIndicator = HsWaitingBarBinding.bind(containerLoadingIndicator);

      id = R.id.edt_search_value;
      EditText edtSearchValue = rootView.findViewById(id);
      if (edtSearchValue == null) {
        break missingId;
      }

      id = R.id.grid_list_no_data;
      // findViewById is generic, so this assignment casts to TextViewExtended. A view of another
      // class under this id throws ClassCastException instead of reaching the missing-id path.
      TextViewExtended gridListNoData = rootView.findViewById(id);
      if (gridListNoData == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_category;
      ListView lvCategory = rootView.findViewById(id);
      if (lvCategory == null) {
        break missingId;
      }

      id = R.id.product_last_search_words;
      View productLastSearchWords = rootView.findViewById(id);
      if (productLastSearchWords == null) {
        break missingId;
      }

      id = R.id.product_search_group;
      LinearLayout productSearchGroup = rootView.findViewById(id);
      if (productSearchGroup == null) {
        break missingId;
      }

      id = R.id.product_search_input_container;
      LinearLayout productSearchInputContainer = rootView.findViewById(id);
      if (productSearchInputContainer == null) {
        break missingId;
      }

      id = R.id.product_search_trigger_view;
      ImageView productSearchTriggerView = rootView.findViewById(id);
      if (productSearchTriggerView == null) {
        break missingId;
      }

      id = R.id.productsCatalogSelectRelativeLayout;
      RelativeLayout productsCatalogSelectRelativeLayout = rootView.findViewById(id);
      if (productsCatalogSelectRelativeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here even when every child was found.
      return new ProductsCatalogBinding((RelativeLayout) rootView, categoryDivider,
          binding_containerLoadingIndicator, edtSearchValue, gridListNoData, iconBack, llTitle,
          lvCategory, productLastSearchWords, productSearchGroup, productSearchInputContainer,
          productSearchTriggerView, productsCatalogSelectRelativeLayout, recyclerView, title);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, for
    // example a name of the form package:id/edt_search_value when the search field is absent, so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
