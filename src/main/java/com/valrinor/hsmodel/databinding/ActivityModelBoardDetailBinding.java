/*
 * Holds typed references to the FrameLayout root of activity_model_board_detail and nineteen views
 * inside it, so callers reach each view without their own lookups. inflate builds the view tree
 * and routes it through bind, and bind can also wrap a tree inflated elsewhere. bind looks the
 * views up one by one. It either builds the binding with all of them or throws on the first one
 * that is absent, so a returned binding never holds a null field. All fields are final and set
 * only in the private constructor, so they always point at the views found by that single bind
 * call.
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
import com.talvario.commonview.FitImmersiveLayout;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ActivityModelBoardDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given view to FrameLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablDetail;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FitImmersiveLayout ctlHeader;

  @NonNull
  public final FitImmersiveLayout flTitleContent;

  @NonNull
  public final ImageView imageManager;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imagePublic;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final TUrlImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llEditInfo;

  @NonNull
  public final TextView tvChoseCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDesignCount;

  @NonNull
  public final AppCompatTextView tvDesignCountMain;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final TextView tvMoveTo;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final TextView tvUndoManager;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it for
   * null. Arguments follow the same order as the fields.
   */
  private ActivityModelBoardDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablDetail, @NonNull FrameLayout container,
      @NonNull FitImmersiveLayout ctlHeader, @NonNull FitImmersiveLayout flTitleContent,
      @NonNull ImageView imageManager, @NonNull ImageView imageMore, @NonNull ImageView imagePublic,
      @NonNull ImageView imgAction, @NonNull TUrlImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llEditInfo,
      @NonNull TextView tvChoseCount, @NonNull TextView tvDelete,
      @NonNull AppCompatTextView tvDesignCount, @NonNull AppCompatTextView tvDesignCountMain,
      @NonNull AppCompatTextView tvMainTitle, @NonNull TextView tvMoveTo,
      @NonNull AppCompatTextView tvSubTitle, @NonNull TextView tvUndoManager) {
    this.rootView = rootView;
    this.ablDetail = ablDetail;
    this.container = container;
    this.ctlHeader = ctlHeader;
    this.flTitleContent = flTitleContent;
    this.imageManager = imageManager;
    this.imageMore = imageMore;
    this.imagePublic = imagePublic;
    this.imgAction = imgAction;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llEditInfo = llEditInfo;
    this.tvChoseCount = tvChoseCount;
    this.tvDelete = tvDelete;
    this.tvDesignCount = tvDesignCount;
    this.tvDesignCountMain = tvDesignCountMain;
    this.tvMainTitle = tvMainTitle;
    this.tvMoveTo = tvMoveTo;
    this.tvSubTitle = tvSubTitle;
    this.tvUndoManager = tvUndoManager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelBoardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root from its layout
    // attributes. Use the three-argument form when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelBoardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent create layout params from the
    // root's layout attributes, while the add itself is done below. With attachToParent true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_model_board_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths go through bind. When attachToParent is true the root is already in parent at
    // this point, so a throwing bind leaves it attached there.
    return bind(root);
  }

  @NonNull
  public static ActivityModelBoardDetailBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, when the block is left early, it holds the id of the
    // view that was not found.
    int id;
    // A break from this labelled block skips the constructor and falls through to the throw below.
    // The block is left normally only by its return, after all nineteen lookups succeed.
    missingId: {
      id = R.id.ablDetail;
      // findViewById searches rootView itself and its descendants and returns the matching view or
      // null. The result is cast to the declared type on assignment, so a view of the wrong class
      // throws ClassCastException instead of breaking out.
      AppBarLayout ablDetail = rootView.findViewById(id);
      if (ablDetail == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      FitImmersiveLayout ctlHeader = rootView.findViewById(id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.flTitleContent;
      FitImmersiveLayout flTitleContent = rootView.findViewById(id);
      if (flTitleContent == null) {
        break missingId;
      }

      id = R.id.imageManager;
      ImageView imageManager = rootView.findViewById(id);
      if (imageManager == null) {
        break missingId;
      }

      id = R.id.imageMore;
      ImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.imagePublic;
      ImageView imagePublic = rootView.findViewById(id);
      if (imagePublic == null) {
        break missingId;
      }

      id = R.id.imgAction;
      ImageView imgAction = rootView.findViewById(id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.ivBg;
      TUrlImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEditInfo;
      LinearLayout llEditInfo = rootView.findViewById(id);
      if (llEditInfo == null) {
        break missingId;
      }

      id = R.id.tvChoseCount;
      TextView tvChoseCount = rootView.findViewById(id);
      if (tvChoseCount == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDesignCount;
      AppCompatTextView tvDesignCount = rootView.findViewById(id);
      if (tvDesignCount == null) {
        break missingId;
      }

      id = R.id.tvDesignCountMain;
      AppCompatTextView tvDesignCountMain = rootView.findViewById(id);
      if (tvDesignCountMain == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvMoveTo;
      TextView tvMoveTo = rootView.findViewById(id);
      if (tvMoveTo == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvUndoManager;
      TextView tvUndoManager = rootView.findViewById(id);
      if (tvUndoManager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, matching the type getRoot returns. The
      // argument order must line up with the constructor's parameters.
      return new ActivityModelBoardDetailBinding((FrameLayout) rootView, ablDetail, container,
          ctlHeader, flTitleContent, imageManager, imageMore, imagePublic, imgAction, ivBg, ivClose,
          llEditInfo, tvChoseCount, tvDelete, tvDesignCount, tvDesignCountMain, tvMainTitle,
          tvMoveTo, tvSubTitle, tvUndoManager);
    }
    // getResourceName turns the int id into its package:type/entry name and throws
    // Resources.NotFoundException if these resources do not know the id. For example, if every
    // view but tvDelete were found, id equals R.id.tvDelete here, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind need no try block. Only the first
    // absent id is reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
