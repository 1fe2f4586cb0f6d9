/*
 * Binds the activity_designing layout: a RelativeLayout root, eighteen child views, and one
 * included sub-layout wrapped in its own HsWaitingBarBinding. inflate builds the tree and passes
 * it to bind, and bind can also be applied to an existing tree. bind finds each view by id in a
 * fixed order, and for the waiting bar it hands the found view to HsWaitingBarBinding.bind. Any
 * null lookup aborts with the missing resource name. The holder stores references only and
 * attaches no behaviour.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.sdk.views.ScreenShotImageView;
import com.valrinor.talvario.designing.view.HSDesignBackgroundView;

public final class ActivityDesigningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final TextView btGoIt;

  @NonNull
  public final FrameLayout canvasContainer;

  @NonNull
  public final HSDesignBackgroundView designBg;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view under this id
   * must be the AppCompat class.
   */
  @NonNull
  public final Toolbar designTopBarContainer;

  @NonNull
  public final AppCompatImageView ivToolCatalog;

  @NonNull
  public final AppCompatImageView ivToolDuplicateProduct;

  @NonNull
  public final AppCompatImageView ivToolProductInfo;

  @NonNull
  public final AppCompatImageView ivToolRedo;

  @NonNull
  public final AppCompatImageView ivToolRemoveProduct;

  @NonNull
  public final AppCompatImageView ivToolRestoreScale;

  /**
   * ScreenShotImageView comes from com.valrinor.sdk.views; the lookup only requires a view of that
   * class under R.id.iv_tool_show.
   */
  @NonNull
  public final ScreenShotImageView ivToolShow;

  @NonNull
  public final AppCompatImageView ivToolUndo;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llTopUndoRedoBar;

  @NonNull
  public final TextView toastId;

  @NonNull
  public final LinearLayout toastIdLayer;

  /**
   * Holds a nested binding rather than a View. The included layout's children are reached through
   * this object, and its root view is not stored separately here.
   */
  @NonNull
  public final HsWaitingBarBinding waitingBar;

  /**
   * Declared as plain View, so any view class under R.id.waiting_mask matches; only its presence
   * is checked.
   */
  @NonNull
  public final View waitingMask;

  /**
   * Parameters are positional in field order, and ten share the type AppCompatImageView, so a
   * reordering in bind would compile but bind the wrong views.
   */
  private ActivityDesigningBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull TextView btGoIt,
      @NonNull FrameLayout canvasContainer, @NonNull HSDesignBackgroundView designBg,
      @NonNull Toolbar designTopBarContainer, @NonNull AppCompatImageView ivToolCatalog,
      @NonNull AppCompatImageView ivToolDuplicateProduct,
      @NonNull AppCompatImageView ivToolProductInfo, @NonNull AppCompatImageView ivToolRedo,
      @NonNull AppCompatImageView ivToolRemoveProduct,
      @NonNull AppCompatImageView ivToolRestoreScale, @NonNull ScreenShotImageView ivToolShow,
      @NonNull AppCompatImageView ivToolUndo, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llTopUndoRedoBar, @NonNull TextView toastId,
      @NonNull LinearLayout toastIdLayer, @NonNull HsWaitingBarBinding waitingBar,
      @NonNull View waitingMask) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.btGoIt = btGoIt;
    this.canvasContainer = canvasContainer;
    this.designBg = designBg;
    this.designTopBarContainer = designTopBarContainer;
    this.ivToolCatalog = ivToolCatalog;
    this.ivToolDuplicateProduct = ivToolDuplicateProduct;
    this.ivToolProductInfo = ivToolProductInfo;
    this.ivToolRedo = ivToolRedo;
    this.ivToolRemoveProduct = ivToolRemoveProduct;
    this.ivToolRestoreScale = ivToolRestoreScale;
    this.ivToolShow = ivToolShow;
    this.ivToolUndo = ivToolUndo;
    this.llBottomBar = llBottomBar;
    this.llTopUndoRedoBar = llTopUndoRedoBar;
    this.toastId = toastId;
    this.toastIdLayer = toastIdLayer;
    this.waitingBar = waitingBar;
    this.waitingMask = waitingMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesigningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind needs; the parent is
    // used only for LayoutParams.
    View root = inflater.inflate(R.layout.activity_designing, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesigningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids mix snake_case such as back_image with camelCase such as btGoIt, while the fields are
      // all camelCase, so search the XML by the id used here and not by the field name.
      id = R.id.back_image;
      AppCompatImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.btGoIt;
      TextView btGoIt = rootView.findViewById(id);
      if (btGoIt == null) {
        break missingId;
      }

      id = R.id.canvasContainer;
      FrameLayout canvasContainer = rootView.findViewById(id);
      if (canvasContainer == null) {
        break missingId;
      }

      id = R.id.design_bg;
      HSDesignBackgroundView designBg = rootView.findViewById(id);
      if (designBg == null) {
        break missingId;
      }

      id = R.id.design_top_bar_container;
      Toolbar designTopBarContainer = rootView.findViewById(id);
      if (designTopBarContainer == null) {
        break missingId;
      }

      id = R.id.iv_tool_catalog;
      AppCompatImageView ivToolCatalog = rootView.findViewById(id);
      if (ivToolCatalog == null) {
        break missingId;
      }

      id = R.id.iv_tool_duplicate_product;
      AppCompatImageView ivToolDuplicateProduct = rootView.findViewById(id);
      if (ivToolDuplicateProduct == null) {
        break missingId;
      }

      id = R.id.iv_tool_product_info;
      AppCompatImageView ivToolProductInfo = rootView.findViewById(id);
      if (ivToolProductInfo == null) {
        break missingId;
      }

      id = R.id.iv_tool_redo;
      AppCompatImageView ivToolRedo = rootView.findViewById(id);
      if (ivToolRedo == null) {
        break missingId;
      }

      id = R.id.iv_tool_remove_product;
      AppCompatImageView ivToolRemoveProduct = rootView.findViewById(id);
      if (ivToolRemoveProduct == null) {
        break missingId;
      }

      id = R.id.iv_tool_restore_scale;
      AppCompatImageView ivToolRestoreScale = rootView.findViewById(id);
      if (ivToolRestoreScale == null) {
        break missingId;
      }

      id = R.id.iv_tool_show;
      ScreenShotImageView ivToolShow = rootView.findViewById(id);
      if (ivToolShow == null) {
        break missingId;
      }

      id = R.id.iv_tool_undo;
      AppCompatImageView ivToolUndo = rootView.findViewById(id);
      if (ivToolUndo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_top_undo_redo_bar;
      LinearLayout llTopUndoRedoBar = rootView.findViewById(id);
      if (llTopUndoRedoBar == null) {
        break missingId;
      }

      id = R.id.toastId;
      TextView toastId = rootView.findViewById(id);
      if (toastId == null) {
        break missingId;
      }

      id = R.id.toastIdLayer;
      LinearLayout toastIdLayer = rootView.findViewById(id);
      if (toastIdLayer == null) {
        break missingId;
      }

      id = R.id.waitingBar;
      // Looked up as a plain View because it is the root of an included layout, which the next
      // step wraps.
      View waitingBar = rootView.findViewById(id);
      if (waitingBar == null) {
        break missingId;
      }
      // The nested bind runs before waiting_mask is looked up, so any exception it throws leaves
      // this method before waitingMask is checked.
      HsWaitingBarBinding binding_waitingBar = HsWaitingBarBinding.bind(waitingBar);

      id = R.id.waiting_mask;
      View waitingMask = rootView.findViewById(id);
      if (waitingMask == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is checked only here, after every lookup has succeeded,
      // and the nested binding is passed in place of the raw view.
      return new ActivityDesigningBinding((RelativeLayout) rootView, backImage, btGoIt,
          canvasContainer, designBg, designTopBarContainer, ivToolCatalog, ivToolDuplicateProduct,
          ivToolProductInfo, ivToolRedo, ivToolRemoveProduct, ivToolRestoreScale, ivToolShow,
          ivToolUndo, llBottomBar, llTopUndoRedoBar, toastId, toastIdLayer, binding_waitingBar,
          waitingMask);
    }
    // If waiting_mask is absent, the message ends with the XML spelling id/waiting_mask, not the
    // field name waitingMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
