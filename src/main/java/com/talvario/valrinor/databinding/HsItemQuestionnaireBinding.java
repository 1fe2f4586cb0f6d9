/*
 * Gives typed access to one questionnaire list item: a RelativeLayout root, two URL image views, a
 * selection icon and a name text. bind takes the root directly as rvRoot, then looks up the four
 * children in order and throws on the first one missing. inflate runs the same path after building
 * the layout.
 */
package com.talvario.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.talvario.valrinor.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * Binds hs_item_questionnaire.
 */
public final class HsItemQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind assigns it from a cast of the root rather than from
   * a lookup.
   */
  @NonNull
  public final RelativeLayout rvRoot;

  @NonNull
  public final TUrlImageView ivBg;

  @NonNull
  public final TUrlImageView ivBgSelect;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvName;

  private HsItemQuestionnaireBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rvRoot, @NonNull TUrlImageView ivBg, @NonNull TUrlImageView ivBgSelect, @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.rvRoot = rvRoot;
    this.ivBg = ivBg;
    this.ivBgSelect = ivBgSelect;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root get layout params typed for parent, while
    // inflate still returns the item root and not the parent.
    View root = inflater.inflate(R.layout.hs_item_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsItemQuestionnaireBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException instead of reaching the missing-id message.
      RelativeLayout rvRoot = (RelativeLayout) rootView;

      id = R.id.ivBg;
      TUrlImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgSelect;
      TUrlImageView ivBgSelect = rootView.findViewById(id);
      if (ivBgSelect == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new HsItemQuestionnaireBinding((RelativeLayout) rootView, rvRoot, ivBg, ivBgSelect, ivSelect, tvName);
    }
    // Here id still holds the last id tried, which is the one that came back null; e.g. it is
    // R.id.ivSelect when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
