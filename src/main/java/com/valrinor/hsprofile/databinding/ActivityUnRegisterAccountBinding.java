/*
 * Binds the views of the activity_un_register_account layout, nineteen children of a
 * RelativeLayout root, to final fields. The children are an EditText, several TextViews, six radio
 * buttons and their group, a progress bar, a toolbar and a web view. inflate parses the layout and
 * passes its root to bind. bind checks each id in field order and constructs the holder only after
 * all nineteen are found. The first absent id stops binding with a NullPointerException carrying
 * its resource name, so a returned binding never holds a null view.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.talvario.commonview.FitImmersiveLayout;
import com.uc.webview.export.WebView;

public final class ActivityUnRegisterAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etIssue;

  @NonNull
  public final RelativeLayout flEdit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout submitArea;

  @NonNull
  public final TextView tip;

  @NonNull
  public final FitImmersiveLayout toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final WebView webview;

  /**
   * Arguments are positional; with four TextViews, six RadioButtons and two RelativeLayouts among
   * them, reordering same-typed ones compiles but mis-wires fields.
   */
  private ActivityUnRegisterAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottom, @NonNull TextView btnCheck, @NonNull TextView btnSubmit,
      @NonNull EditText etIssue, @NonNull RelativeLayout flEdit,
      @NonNull AppCompatImageView ivClose, @NonNull ProgressBar progress,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout submitArea, @NonNull TextView tip,
      @NonNull FitImmersiveLayout toolbar, @NonNull TextView tvCount, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnCheck = btnCheck;
    this.btnSubmit = btnSubmit;
    this.etIssue = etIssue;
    this.flEdit = flEdit;
    this.ivClose = ivClose;
    this.progress = progress;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radioGroup = radioGroup;
    this.submitArea = submitArea;
    this.tip = tip;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_un_register_account, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnRegisterAccountBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each break leaves this block for the shared error path; the block itself ends in a return,
    // so the code after it runs only on a failed lookup.
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      TextView btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etIssue;
      EditText etIssue = rootView.findViewById(id);
      if (etIssue == null) {
        break missingId;
      }

      id = R.id.flEdit;
      RelativeLayout flEdit = rootView.findViewById(id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio0;
      // findViewById searches the whole subtree under rootView, so the radio buttons are found
      // whether or not they sit inside radioGroup.
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = rootView.findViewById(id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = rootView.findViewById(id);
      if (radio5 == null) {
        break missingId;
      }

      // radioGroup is looked up after its six buttons, so a missing button is reported before a
      // missing group.
      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.submitArea;
      RelativeLayout submitArea = rootView.findViewById(id);
      if (submitArea == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FitImmersiveLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.webview;
      // The result is cast to the imported WebView type, so a view of another class at this id
      // throws ClassCastException rather than the missing-view error.
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups passed; rootView must also be a RelativeLayout for
      // the cast.
      return new ActivityUnRegisterAccountBinding((RelativeLayout) rootView, bottom, btnCheck,
          btnSubmit, etIssue, flEdit, ivClose, progress, radio0, radio1, radio2, radio3, radio4,
          radio5, radioGroup, submitArea, tip, toolbar, tvCount, webview);
    }
    // If only tvCount is missing, id is R.id.tvCount, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
