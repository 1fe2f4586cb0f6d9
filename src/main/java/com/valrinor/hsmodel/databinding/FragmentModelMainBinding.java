/*
 * Gives typed access to the main model screen's views: the root FrameLayout plus twenty-seven
 * child views, each found once by id and kept in a public final field so callers avoid repeated
 * lookups. Both inflate overloads end in bind, the only caller of the private constructor, so an
 * instance exists only when every one of those views was found with the expected class. A missing
 * view stops construction with a NullPointerException naming its resource. A view of the wrong
 * class fails earlier, with a ClassCastException at its assignment.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valrinor.hsmodel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taobao.uikit.feature.view.TRecyclerView;

public final class FragmentModelMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers read the root but cannot replace it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView brandArrow;

  @NonNull
  public final LinearLayout brandFilter;

  @NonNull
  public final TRecyclerView collectionRecyclerView;

  @NonNull
  public final ImageView colorArrow;

  @NonNull
  public final LinearLayout colorFilter;

  @NonNull
  public final View colorView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout filterPopContainer;

  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final AppCompatImageView imgTip;

  @NonNull
  public final LinearLayout llCollections;

  @NonNull
  public final LinearLayout llCollectsEnter;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llVipBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout subTitle;

  @NonNull
  public final LinearLayout treeFilter;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final AppCompatTextView tvCollectionTitle;

  @NonNull
  public final TextView tvCollectsEnter;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvMoreCollection;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTreeFilter;

  @NonNull
  public final TextView tvVipCollection;

  @NonNull
  public final ImageView typeArrow;

  /**
   * Parameter order must match the argument order in bind. There are eight LinearLayout and seven
   * plain TextView parameters, so swapping two of the same type would still compile but store one
   * view in the other's field.
   */
  private FragmentModelMainBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView brandArrow, @NonNull LinearLayout brandFilter,
      @NonNull TRecyclerView collectionRecyclerView, @NonNull ImageView colorArrow,
      @NonNull LinearLayout colorFilter, @NonNull View colorView, @NonNull FrameLayout container,
      @NonNull FrameLayout filterPopContainer, @NonNull FrameLayout flListContainer,
      @NonNull AppCompatImageView imgTip, @NonNull LinearLayout llCollections,
      @NonNull LinearLayout llCollectsEnter, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llVipBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout subTitle, @NonNull LinearLayout treeFilter, @NonNull TextView tvBrand,
      @NonNull AppCompatTextView tvCollectionTitle, @NonNull TextView tvCollectsEnter,
      @NonNull TextView tvColor, @NonNull TextView tvMoreCollection, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTreeFilter, @NonNull TextView tvVipCollection,
      @NonNull ImageView typeArrow) {
    // Only references are stored; the fields point at views that still live in the root's
    // hierarchy.
    this.rootView = rootView;
    this.appBar = appBar;
    this.brandArrow = brandArrow;
    this.brandFilter = brandFilter;
    this.collectionRecyclerView = collectionRecyclerView;
    this.colorArrow = colorArrow;
    this.colorFilter = colorFilter;
    this.colorView = colorView;
    this.container = container;
    this.filterPopContainer = filterPopContainer;
    this.flListContainer = flListContainer;
    this.imgTip = imgTip;
    this.llCollections = llCollections;
    this.llCollectsEnter = llCollectsEnter;
    this.llFilter = llFilter;
    this.llVipBar = llVipBar;
    this.refreshLayout = refreshLayout;
    this.subTitle = subTitle;
    this.treeFilter = treeFilter;
    this.tvBrand = tvBrand;
    this.tvCollectionTitle = tvCollectionTitle;
    this.tvCollectsEnter = tvCollectsEnter;
    this.tvColor = tvColor;
    this.tvMoreCollection = tvMoreCollection;
    this.tvSubTitle = tvSubTitle;
    this.tvTreeFilter = tvTreeFilter;
    this.tvVipCollection = tvVipCollection;
    this.typeArrow = typeArrow;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_model_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind validates it, so if bind throws, the view stays added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentModelMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is reported. For
    // example, if brandFilter and tvColor are both absent, id still holds R.id.brandFilter at the
    // break, and the tvColor lookup never runs.
    missingId: {
      id = R.id.appBar;
      // findViewById checks rootView itself and then its whole subtree, so these ids may sit at
      // any depth below the root.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.brandArrow;
      ImageView brandArrow = rootView.findViewById(id);
      if (brandArrow == null) {
        break missingId;
      }

      id = R.id.brandFilter;
      LinearLayout brandFilter = rootView.findViewById(id);
      if (brandFilter == null) {
        break missingId;
      }

      id = R.id.collectionRecyclerView;
      // The generic findViewById casts on assignment. A view with this id that is not a
      // TRecyclerView throws ClassCastException here instead of taking the null branch.
      TRecyclerView collectionRecyclerView = rootView.findViewById(id);
      if (collectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.colorArrow;
      ImageView colorArrow = rootView.findViewById(id);
      if (colorArrow == null) {
        break missingId;
      }

      id = R.id.colorFilter;
      LinearLayout colorFilter = rootView.findViewById(id);
      if (colorFilter == null) {
        break missingId;
      }

      id = R.id.colorView;
      // Declared as a plain View, so any widget class under this id passes the lookup.
      View colorView = rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filterPopContainer;
      FrameLayout filterPopContainer = rootView.findViewById(id);
      if (filterPopContainer == null) {
        break missingId;
      }

      id = R.id.flListContainer;
      FrameLayout flListContainer = rootView.findViewById(id);
      if (flListContainer == null) {
        break missingId;
      }

      id = R.id.imgTip;
      AppCompatImageView imgTip = rootView.findViewById(id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.llCollections;
      LinearLayout llCollections = rootView.findViewById(id);
      if (llCollections == null) {
        break missingId;
      }

      id = R.id.llCollectsEnter;
      LinearLayout llCollectsEnter = rootView.findViewById(id);
      if (llCollectsEnter == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llVipBar;
      LinearLayout llVipBar = rootView.findViewById(id);
      if (llVipBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      LinearLayout subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.treeFilter;
      LinearLayout treeFilter = rootView.findViewById(id);
      if (treeFilter == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvCollectionTitle;
      // Needs an AppCompatTextView or a subclass; a plain TextView under this id would fail the
      // cast, unlike the TextView fields around it.
      AppCompatTextView tvCollectionTitle = rootView.findViewById(id);
      if (tvCollectionTitle == null) {
        break missingId;
      }

      id = R.id.tvCollectsEnter;
      TextView tvCollectsEnter = rootView.findViewById(id);
      if (tvCollectsEnter == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvMoreCollection;
      TextView tvMoreCollection = rootView.findViewById(id);
      if (tvMoreCollection == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTreeFilter;
      TextView tvTreeFilter = rootView.findViewById(id);
      if (tvTreeFilter == null) {
        break missingId;
      }

      id = R.id.tvVipCollection;
      TextView tvVipCollection = rootView.findViewById(id);
      if (tvVipCollection == null) {
        break missingId;
      }

      id = R.id.typeArrow;
      // Last check; reaching the return below means all twenty-seven views were found.
      ImageView typeArrow = rootView.findViewById(id);
      if (typeArrow == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a FrameLayout; binding any inner view of another
      // class throws ClassCastException.
      return new FragmentModelMainBinding((FrameLayout) rootView, appBar, brandArrow, brandFilter,
          collectionRecyclerView, colorArrow, colorFilter, colorView, container, filterPopContainer,
          flListContainer, imgTip, llCollections, llCollectsEnter, llFilter, llVipBar, refreshLayout,
          subTitle, treeFilter, tvBrand, tvCollectionTitle, tvCollectsEnter, tvColor,
          tvMoreCollection, tvSubTitle, tvTreeFilter, tvVipCollection, typeArrow);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName turns it
    // into the package-qualified resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, which keeps its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
