/*
 * Binds the dialog_add_model_2_board layout: a ConstraintLayout root with a RecyclerView, a close
 * image and a title text view. inflate builds the tree and passes it to bind. bind checks the
 * three ids in turn and throws on the first that has no view, so the returned fields are never
 * null.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;

public final class DialogAddModel2BoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView boardList;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvTitle;

  private DialogAddModel2BoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView boardList, @NonNull ImageView imgClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.boardList = boardList;
    this.imgClose = imgClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddModel2BoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddModel2BoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. When attachToParent is true the root is added
    // before bind runs, so a failing bind still leaves the root attached.
    View root = inflater.inflate(R.layout.dialog_add_model_2_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddModel2BoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boardList;
      // The RecyclerView is found like any other view. No adapter or layout manager is set on it
      // here, so the caller must supply both.
      RecyclerView boardList = rootView.findViewById(id);
      if (boardList == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all three checks pass. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new DialogAddModel2BoardBinding((ConstraintLayout) rootView, boardList, imgClose,
          tvTitle);
    }
    // For example, if boardList exists but imgClose does not, id equals R.id.imgClose at the
    // break, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
