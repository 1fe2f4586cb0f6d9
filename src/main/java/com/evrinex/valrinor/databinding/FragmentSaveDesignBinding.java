/*
 * Binds the fragment_save_design layout: title and description editors, a hashtag list with its
 * add button, a public switch with its label, an error tip, a room-title control, a scroll view, a
 * flex box and a frame container, plus a top bar from an included layout. bind looks up each child
 * by id in a fixed order and stops at the first id it cannot find, throwing a NullPointerException
 * that names it. The included top bar is wrapped in its own ActionbarHsStyleBinding rather than
 * kept as a plain view. The LinearLayout root is also exposed as rlSaveDialogContainer.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.IconAndTextViewExtended;
import com.google.android.flexbox.FlexboxLayout;
import com.valrinor.talvario.helpers.views.EditTextExtended;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class FragmentSaveDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextExtended etDesignDescription;

  @NonNull
  public final AppCompatEditText etDesignTitle;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A nested binding rather than a View, so callers reach the top bar's children through this
   * object's fields.
   */
  @NonNull
  public final ActionbarHsStyleBinding hsTopbarContainer;

  @NonNull
  public final LinearLayout llPublic;

  /**
   * The same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout rlSaveDialogContainer;

  @NonNull
  public final RecyclerView rvHashTags;

  @NonNull
  public final TextViewExtended tvAddHashTag;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final FlexboxLayout viewFlexBox;

  @NonNull
  public final SwitchCompat viewPublic;

  @NonNull
  public final IconAndTextViewExtended viewSaveDesignSelectRoomTitle;

  @NonNull
  public final ScrollView viewScroll;

  private FragmentSaveDesignBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextExtended etDesignDescription, @NonNull AppCompatEditText etDesignTitle,
      @NonNull FrameLayout flContainer, @NonNull ActionbarHsStyleBinding hsTopbarContainer,
      @NonNull LinearLayout llPublic, @NonNull LinearLayout rlSaveDialogContainer,
      @NonNull RecyclerView rvHashTags, @NonNull TextViewExtended tvAddHashTag,
      @NonNull TextView tvErrorTip, @NonNull TextView tvPublic, @NonNull FlexboxLayout viewFlexBox,
      @NonNull SwitchCompat viewPublic,
      @NonNull IconAndTextViewExtended viewSaveDesignSelectRoomTitle,
      @NonNull ScrollView viewScroll) {
    this.rootView = rootView;
    this.etDesignDescription = etDesignDescription;
    this.etDesignTitle = etDesignTitle;
    this.flContainer = flContainer;
    this.hsTopbarContainer = hsTopbarContainer;
    this.llPublic = llPublic;
    this.rlSaveDialogContainer = rlSaveDialogContainer;
    this.rvHashTags = rvHashTags;
    this.tvAddHashTag = tvAddHashTag;
    this.tvErrorTip = tvErrorTip;
    this.tvPublic = tvPublic;
    this.viewFlexBox = viewFlexBox;
    this.viewPublic = viewPublic;
    this.viewSaveDesignSelectRoomTitle = viewSaveDesignSelectRoomTitle;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of the parent, while the
    // parent, if any, still provides LayoutParams. addView then attaches only when asked, and
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_save_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveDesignBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, with each break carrying the current id out of the block. If
    // et_design_title is missing, for example, id holds R.id.et_design_title, and the lookups
    // after it never run.
    missingId: {
      id = R.id.et_design_description;
      EditTextExtended etDesignDescription = rootView.findViewById(id);
      if (etDesignDescription == null) {
        break missingId;
      }

      id = R.id.et_design_title;
      AppCompatEditText etDesignTitle = rootView.findViewById(id);
      if (etDesignTitle == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // The included top bar is found by the id set on it in this layout. It is checked for null
      // here before being handed to ActionbarHsStyleBinding.bind.
      id = R.id.hs_topbar_container;
      View hsTopbarContainer = rootView.findViewById(id);
      if (hsTopbarContainer == null) {
        break missingId;
      }
      // ActionbarHsStyleBinding.bind does its own lookups on the included view, so a failure
      // inside it comes from that call, not from this method's throw.
      ActionbarHsStyleBinding binding_hsTopbarContainer = ActionbarHsStyleBinding.bind(hsTopbarContainer);

      id = R.id.ll_public;
      LinearLayout llPublic = rootView.findViewById(id);
      if (llPublic == null) {
        break missingId;
      }

      // No lookup is made here; the root is cast and reused, so this line throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rlSaveDialogContainer = (LinearLayout) rootView;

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

      id = R.id.tv_error_tip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_public;
      TextView tvPublic = rootView.findViewById(id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.view_flex_box;
      FlexboxLayout viewFlexBox = rootView.findViewById(id);
      if (viewFlexBox == null) {
        break missingId;
      }

      id = R.id.view_public;
      SwitchCompat viewPublic = rootView.findViewById(id);
      if (viewPublic == null) {
        break missingId;
      }

      id = R.id.view_save_design_select_room_title;
      IconAndTextViewExtended viewSaveDesignSelectRoomTitle = rootView.findViewById(id);
      if (viewSaveDesignSelectRoomTitle == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      ScrollView viewScroll = rootView.findViewById(id);
      if (viewScroll == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups and the included binding have succeeded. The
      // root cast here matches the one made for rlSaveDialogContainer.
      return new FragmentSaveDesignBinding((LinearLayout) rootView, etDesignDescription,
          etDesignTitle, flContainer, binding_hsTopbarContainer, llPublic, rlSaveDialogContainer,
          rvHashTags, tvAddHashTag, tvErrorTip, tvPublic, viewFlexBox, viewPublic,
          viewSaveDesignSelectRoomTitle, viewScroll);
    }
    // id is always set before the first break, so it names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
