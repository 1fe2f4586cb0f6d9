/*
 * Binds the analyze_buttons layout: a RelativeLayout root with three IconAndTextViewExtended
 * buttons and an ImageView. inflate creates the layout and defers to bind. bind resolves the four
 * children by id in field order and builds the instance only when all are present. Otherwise it
 * throws with the name of the first id not found.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.IconAndTextViewExtended;

public final class AnalyzeButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconAndTextViewExtended btnCancel;

  @NonNull
  public final IconAndTextViewExtended btnDefault;

  @NonNull
  public final IconAndTextViewExtended btnDone;

  @NonNull
  public final ImageView line;

  private AnalyzeButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull IconAndTextViewExtended btnCancel, @NonNull IconAndTextViewExtended btnDefault,
      @NonNull IconAndTextViewExtended btnDone, @NonNull ImageView line) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDefault = btnDefault;
    this.btnDone = btnDone;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyzeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyzeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.analyze_buttons, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Adding after inflation means the view handed to bind is the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyzeButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block takes the place of nested ifs: any null lookup breaks to the shared error
    // path with id set to the missing view. For example, a layout lacking btnDone reports btnDone,
    // even though btnCancel and btnDefault were already found.
    missingId: {
      id = R.id.btnCancel;
      IconAndTextViewExtended btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDefault;
      IconAndTextViewExtended btnDefault = rootView.findViewById(id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btnDone;
      IconAndTextViewExtended btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; binding any other root type
      // throws ClassCastException.
      return new AnalyzeButtonsBinding((RelativeLayout) rootView, btnCancel, btnDefault, btnDone,
          line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
