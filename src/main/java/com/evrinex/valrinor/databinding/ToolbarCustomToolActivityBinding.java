/*
 * Holds typed references to the views of the toolbar_custom_tool_activity layout under a
 * RelativeLayout root: an expand menu, a close frame with its icon, nine tool icons, a divider and
 * a style container. Both inflate overloads inflate the layout and pass its root to bind, which
 * can also be called on a view inflated elsewhere. bind resolves each child by id in field order,
 * takes rlContainer from the root itself instead of a lookup, and only then calls the private
 * constructor. Because rootView and rlContainer are the same object, changes made through either
 * field act on one view.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.HorizontalExpandMenu;

public final class ToolbarCustomToolActivityBinding implements ViewBinding {
  /**
   * Reached through getRoot, whose RelativeLayout return type narrows the View that ViewBinding
   * declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalExpandMenu expandMenu;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final AppCompatImageView ivCloseToolBar;

  @NonNull
  public final AppCompatImageView ivToolBrush;

  @NonNull
  public final AppCompatImageView ivToolDelete;

  @NonNull
  public final AppCompatImageView ivToolEmpty;

  @NonNull
  public final AppCompatImageView ivToolEraser;

  @NonNull
  public final AppCompatImageView ivToolGuide;

  @NonNull
  public final AppCompatImageView ivToolRuler;

  @NonNull
  public final AppCompatImageView ivToolSave;

  @NonNull
  public final AppCompatImageView ivToolScreenshot;

  @NonNull
  public final AppCompatImageView ivToolShare;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final View scribbleDivider;

  @NonNull
  public final LinearLayout toolStyleWall;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ToolbarCustomToolActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalExpandMenu expandMenu, @NonNull FrameLayout flClose,
      @NonNull AppCompatImageView ivCloseToolBar, @NonNull AppCompatImageView ivToolBrush,
      @NonNull AppCompatImageView ivToolDelete, @NonNull AppCompatImageView ivToolEmpty,
      @NonNull AppCompatImageView ivToolEraser, @NonNull AppCompatImageView ivToolGuide,
      @NonNull AppCompatImageView ivToolRuler, @NonNull AppCompatImageView ivToolSave,
      @NonNull AppCompatImageView ivToolScreenshot, @NonNull AppCompatImageView ivToolShare,
      @NonNull RelativeLayout rlContainer, @NonNull View scribbleDivider,
      @NonNull LinearLayout toolStyleWall) {
    this.rootView = rootView;
    this.expandMenu = expandMenu;
    this.flClose = flClose;
    this.ivCloseToolBar = ivCloseToolBar;
    this.ivToolBrush = ivToolBrush;
    this.ivToolDelete = ivToolDelete;
    this.ivToolEmpty = ivToolEmpty;
    this.ivToolEraser = ivToolEraser;
    this.ivToolGuide = ivToolGuide;
    this.ivToolRuler = ivToolRuler;
    this.ivToolSave = ivToolSave;
    this.ivToolScreenshot = ivToolScreenshot;
    this.ivToolShare = ivToolShare;
    this.rlContainer = rlContainer;
    this.scribbleDivider = scribbleDivider;
    this.toolStyleWall = toolStyleWall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomToolActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent; the
    // caller must add getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomToolActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's root rather than parent; returning
    // parent would make bind search and cast the wrong view.
    View root = inflater.inflate(R.layout.toolbar_custom_tool_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomToolActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // A null lookup breaks out of this block past the return and lands on the exception below.
    // Because lookups stop at the first failure, that is the id reported: with iv_tool_guide and
    // iv_tool_save both missing, the message names iv_tool_guide.
    missingId: {
      id = R.id.expandMenu;
      HorizontalExpandMenu expandMenu = (HorizontalExpandMenu) rootView.findViewById(id);
      if (expandMenu == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = (FrameLayout) rootView.findViewById(id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_close_tool_bar;
      AppCompatImageView ivCloseToolBar = (AppCompatImageView) rootView.findViewById(id);
      if (ivCloseToolBar == null) {
        break missingId;
      }

      id = R.id.iv_tool_brush;
      AppCompatImageView ivToolBrush = (AppCompatImageView) rootView.findViewById(id);
      if (ivToolBrush == null) {
        break missingId;
      }

      id = R.id.iv_tool_delete;
      AppCompatImageView ivToolDelete = (AppCompatImageView) rootView.findViewById(id);
      if (ivToolDelete == null) {
        break missingId;
      }

      id = R.id.iv_tool_empty;
      AppCompatImageView ivToolEmpty = (AppCompatImageView) rootView.findViewById(id);
      if (ivToolEmpty == null) {
        break missingId;
      }

      id = R.id.iv_tool_eraser;
      AppCompatImageView ivToolEraser = (AppCompatImageView) rootView.findViewById(id);
      if (ivToolEraser == null) {
        break missingId;
      }

      id = R.id.iv_tool_guide;
      AppCompatImageView ivToolGuide = (AppCompatImageView) rootView.findViewById(id);
      if (ivToolGuide == null) {
        break missingId;
      }

      id = R.id.iv_tool_ruler;
      AppCompatImageView ivToolRuler = (AppCompatImageView) rootView.findViewById(id);
      if (ivToolRuler == null) {
        break missingId;
      }

      id = R.id.iv_tool_save;
      AppCompatImageView ivToolSave = (AppCompatImageView) rootView.findViewById(id);
      if (ivToolSave == null) {
        break missingId;
      }

      id = R.id.iv_tool_screenshot;
      AppCompatImageView ivToolScreenshot = (AppCompatImageView) rootView.findViewById(id);
      if (ivToolScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_tool_share;
      AppCompatImageView ivToolShare = (AppCompatImageView) rootView.findViewById(id);
      if (ivToolShare == null) {
        break missingId;
      }

      // The root view itself is the container.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // The rlContainer cast just above runs before this lookup, so a root that is not a
      // RelativeLayout throws ClassCastException there, and a missing scribble_divider or
      // tool_style_wall is then never reported. The divider itself is taken as a plain View, so
      // any view type with this id is accepted.
      id = R.id.scribble_divider;
      View scribbleDivider = rootView.findViewById(id);
      if (scribbleDivider == null) {
        break missingId;
      }

      id = R.id.tool_style_wall;
      LinearLayout toolStyleWall = (LinearLayout) rootView.findViewById(id);
      if (toolStyleWall == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlContainer, so both fields name
      // the same view.
      return new ToolbarCustomToolActivityBinding((RelativeLayout) rootView, expandMenu, flClose,
          ivCloseToolBar, ivToolBrush, ivToolDelete, ivToolEmpty, ivToolEraser, ivToolGuide,
          ivToolRuler, ivToolSave, ivToolScreenshot, ivToolShare, rlContainer, scribbleDivider,
          toolStyleWall);
    }
    // getResourceName turns the numeric id left in id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
