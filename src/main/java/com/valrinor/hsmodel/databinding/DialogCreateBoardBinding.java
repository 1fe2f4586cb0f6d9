/*
 * Binds the dialog_create_board layout: a ConstraintLayout root holding a name EditText, a close
 * image, a plain View with id line, a LinearLayout, a SwitchCompat and three text views. inflate
 * creates the tree and routes it to bind, and bind may also wrap a tree inflated elsewhere. bind
 * finds the eight children in field order. It either returns a binding holding all of them or
 * throws naming the first absent id.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;

public final class DialogCreateBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgClose;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup. Each other field
   * needs its exact class or a subclass.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPublicLabel;

  @NonNull
  public final SwitchCompat publicSwitch;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only by bind once every argument has been checked for null.
   */
  private DialogCreateBoardBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull ImageView imgClose, @NonNull View line, @NonNull LinearLayout llPublicLabel,
      @NonNull SwitchCompat publicSwitch, @NonNull TextView tvNameLabel, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.imgClose = imgClose;
    this.line = line;
    this.llPublicLabel = llPublicLabel;
    this.publicSwitch = publicSwitch;
    this.tvNameLabel = tvNameLabel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root joins parent before bind runs. If bind then throws, the
    // root remains in parent.
    View root = inflater.inflate(R.layout.dialog_create_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each check below can break out to the throw after the block, and each one updates id first
    // so the message names the right view.
    missingId: {
      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this lookup cannot fail on class, only on absence.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llPublicLabel;
      LinearLayout llPublicLabel = rootView.findViewById(id);
      if (llPublicLabel == null) {
        break missingId;
      }

      id = R.id.publicSwitch;
      // The assignment casts to SwitchCompat, so any other view class under this id fails with
      // ClassCastException rather than the missing-id error.
      SwitchCompat publicSwitch = rootView.findViewById(id);
      if (publicSwitch == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eight views were found. The root cast requires a ConstraintLayout.
      return new DialogCreateBoardBinding((ConstraintLayout) rootView, etName, imgClose, line,
          llPublicLabel, publicSwitch, tvNameLabel, tvSave, tvTitle);
    }
    // For example, with every view present except tvSave, the checks pass through tvNameLabel and
    // stop at tvSave. id is then R.id.tvSave, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
