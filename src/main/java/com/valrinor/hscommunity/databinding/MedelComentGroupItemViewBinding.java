/*
 * Binds a LinearLayout holding three TUrlImageView medal slots, ivMedal1 to ivMedal3. The inflate
 * overloads hand the new root to bind, which finds the three slots by id in order. It builds the
 * binding only when all three exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class MedelComentGroupItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUrlImageView ivMedal1;

  @NonNull
  public final TUrlImageView ivMedal2;

  @NonNull
  public final TUrlImageView ivMedal3;

  private MedelComentGroupItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TUrlImageView ivMedal1, @NonNull TUrlImageView ivMedal2,
      @NonNull TUrlImageView ivMedal3) {
    this.rootView = rootView;
    this.ivMedal1 = ivMedal1;
    this.ivMedal2 = ivMedal2;
    this.ivMedal3 = ivMedal3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedelComentGroupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedelComentGroupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which is the view bind must
    // receive. Adding it to parent is done separately.
    View root = inflater.inflate(R.layout.medel_coment_group_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedelComentGroupItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if ivMedal1 and ivMedal2 are found but ivMedal3 is not, id is R.id.ivMedal3 at
    // the break.
    missingId: {
      id = R.id.ivMedal1;
      TUrlImageView ivMedal1 = rootView.findViewById(id);
      if (ivMedal1 == null) {
        break missingId;
      }

      id = R.id.ivMedal2;
      TUrlImageView ivMedal2 = rootView.findViewById(id);
      if (ivMedal2 == null) {
        break missingId;
      }

      id = R.id.ivMedal3;
      TUrlImageView ivMedal3 = rootView.findViewById(id);
      if (ivMedal3 == null) {
        break missingId;
      }

      // rootView is cast here, so bind on a view that is not a LinearLayout throws
      // ClassCastException even when all three medals are found.
      return new MedelComentGroupItemViewBinding((LinearLayout) rootView, ivMedal1, ivMedal2, ivMedal3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
