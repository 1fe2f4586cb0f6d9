/*
 * Resolves the seventeen required children of the document_meta_data_edit layout into typed final
 * fields, so callers reach the views without their own lookups or casts. Both inflate overloads
 * produce the tree and pass its root to bind. bind searches the ids in field order, stops at the
 * first absent one and reports it by resource name. The included top bar is not kept as a view but
 * handed to ActionbarHsStyleBinding.bind, so this binding nests another and relies on that class's
 * own checks.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.google.android.flexbox.FlexboxLayout;
import com.valrinor.talvario.helpers.views.EditTextExtended;
import com.valrinor.talvario.helpers.views.TextViewExtended;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * Typed references to the children of R.layout.document_meta_data_edit under a RelativeLayout
 * root, including a nested ActionbarHsStyleBinding for the included top bar.
 */
public final class DocumentMetaDataEditBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a RelativeLayout, and bind casts to that type only after every
   * child is found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar documentActionWaiting;

  @NonNull
  public final AppCompatImageView documentDelete;

  @NonNull
  public final AppCompatImageView documentDuplicate;

  @NonNull
  public final EditTextExtended documentEditDescription;

  /**
   * Classes such as TUrlImageView, FlexboxLayout and the Extended views are matched by type as
   * well: the view at each id must be that class or a subclass, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TUrlImageView documentImageView;

  @NonNull
  public final LinearLayout documentMetaBottomBar;

  @NonNull
  public final EditTextExtended documentNameValue;

  @NonNull
  public final SwitchCompat documentPublicStateSwitch;

  @NonNull
  public final AppCompatImageView documentRedesign;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Holds a binding rather than a View; its root and children come from ActionbarHsStyleBinding,
   * not from lookups in this class.
   */
  @NonNull
  public final ActionbarHsStyleBinding hsTopbarContainer;

  @NonNull
  public final RelativeLayout rlPublic;

  @NonNull
  public final RecyclerView rvHashTags;

  @NonNull
  public final TextViewExtended tvAddHashTag;

  @NonNull
  public final TextView tvRemainCharacter;

  @NonNull
  public final FlexboxLayout viewFlexBox;

  @NonNull
  public final ScrollView viewScroll;

  /**
   * Parameter order mirrors the field declarations. Several parameters share a type, such as the
   * three AppCompatImageViews and the two EditTextExtended views, so swapping two of them would
   * still compile but wire the wrong views to the fields.
   */
  private DocumentMetaDataEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar documentActionWaiting, @NonNull AppCompatImageView documentDelete,
      @NonNull AppCompatImageView documentDuplicate,
      @NonNull EditTextExtended documentEditDescription,
      @NonNull TUrlImageView documentImageView, @NonNull LinearLayout documentMetaBottomBar,
      @NonNull EditTextExtended documentNameValue,
      @NonNull SwitchCompat documentPublicStateSwitch,
      @NonNull AppCompatImageView documentRedesign, @NonNull FrameLayout flContainer,
      @NonNull ActionbarHsStyleBinding hsTopbarContainer, @NonNull RelativeLayout rlPublic,
      @NonNull RecyclerView rvHashTags, @NonNull TextViewExtended tvAddHashTag,
      @NonNull TextView tvRemainCharacter, @NonNull FlexboxLayout viewFlexBox,
      @NonNull ScrollView viewScroll) {
    this.rootView = rootView;
    this.documentActionWaiting = documentActionWaiting;
    this.documentDelete = documentDelete;
    this.documentDuplicate = documentDuplicate;
    this.documentEditDescription = documentEditDescription;
    this.documentImageView = documentImageView;
    this.documentMetaBottomBar = documentMetaBottomBar;
    this.documentNameValue = documentNameValue;
    this.documentPublicStateSwitch = documentPublicStateSwitch;
    this.documentRedesign = documentRedesign;
    this.flContainer = flContainer;
    this.hsTopbarContainer = hsTopbarContainer;
    this.rlPublic = rlPublic;
    this.rvHashTags = rvHashTags;
    this.tvAddHashTag = tvAddHashTag;
    this.tvRemainCharacter = tvRemainCharacter;
    this.viewFlexBox = viewFlexBox;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentMetaDataEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentMetaDataEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; with true, LayoutInflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.document_meta_data_edit, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentMetaDataEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if document_image_view is missing, the first four lookups succeed and the break
    // leaves id at R.id.document_image_view. The exception message then ends in
    // id/document_image_view, and the remaining twelve ids are not searched.
    missingId: {
      id = R.id.document_action_waiting;
      ProgressBar documentActionWaiting = rootView.findViewById(id);
      if (documentActionWaiting == null) {
        break missingId;
      }

      id = R.id.document_delete;
      AppCompatImageView documentDelete = rootView.findViewById(id);
      if (documentDelete == null) {
        break missingId;
      }

      id = R.id.document_duplicate;
      AppCompatImageView documentDuplicate = rootView.findViewById(id);
      if (documentDuplicate == null) {
        break missingId;
      }

      id = R.id.document_edit_description;
      EditTextExtended documentEditDescription = rootView.findViewById(id);
      if (documentEditDescription == null) {
        break missingId;
      }

      id = R.id.document_image_view;
      TUrlImageView documentImageView = rootView.findViewById(id);
      if (documentImageView == null) {
        break missingId;
      }

      id = R.id.document_meta_bottom_bar;
      LinearLayout documentMetaBottomBar = rootView.findViewById(id);
      if (documentMetaBottomBar == null) {
        break missingId;
      }

      id = R.id.document_name_value;
      EditTextExtended documentNameValue = rootView.findViewById(id);
      if (documentNameValue == null) {
        break missingId;
      }

      id = R.id.document_public_state_switch;
      SwitchCompat documentPublicStateSwitch = rootView.findViewById(id);
      if (documentPublicStateSwitch == null) {
        break missingId;
      }

      id = R.id.document_redesign;
      AppCompatImageView documentRedesign = rootView.findViewById(id);
      if (documentRedesign == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.hs_topbar_container;
      // Fetched as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested bind.
      View hsTopbarView = rootView.findViewById(id);
      if (hsTopbarView == null) {
        break missingId;
      }
      // This call is outside the break mechanism, so any exception ActionbarHsStyleBinding.bind
      // throws for its own views propagates unchanged instead of the hs_topbar_container message.
      ActionbarHsStyleBinding hsTopbarContainer = ActionbarHsStyleBinding.bind(hsTopbarView);

      // Lookups resume only after the nested bind, so a missing rlPublic is reported only once the
      // included bar has bound successfully.
      id = R.id.rlPublic;
      RelativeLayout rlPublic = rootView.findViewById(id);
      if (rlPublic == null) {
        break missingId;
      }

      id = R.id.rv_hash_tags;
      RecyclerView rvHashTags = rootView.findViewById(id);
      if (rvHashTags == null) {
        break missingId;
      }

      id = R.id.tv_add_hash_tag;
      TextViewExtended tvAddHashTag = rootView.findViewById(id);
      if (tvAddHashTag == null) {
        break missingId;
      }

      id = R.id.tv_remain_character;
      TextView tvRemainCharacter = rootView.findViewById(id);
      if (tvRemainCharacter == null) {
        break missingId;
      }

      id = R.id.view_flex_box;
      FlexboxLayout viewFlexBox = rootView.findViewById(id);
      if (viewFlexBox == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      ScrollView viewScroll = rootView.findViewById(id);
      if (viewScroll == null) {
        break missingId;
      }

      // Reached only once all seventeen children are non-null; the RelativeLayout cast of the root
      // is the last check that can fail.
      return new DocumentMetaDataEditBinding((RelativeLayout) rootView, documentActionWaiting,
          documentDelete, documentDuplicate, documentEditDescription, documentImageView,
          documentMetaBottomBar, documentNameValue, documentPublicStateSwitch, documentRedesign,
          flContainer, hsTopbarContainer, rlPublic, rvHashTags, tvAddHashTag, tvRemainCharacter,
          viewFlexBox, viewScroll);
    }
    // getResourceName gives the package:id/entry form of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
