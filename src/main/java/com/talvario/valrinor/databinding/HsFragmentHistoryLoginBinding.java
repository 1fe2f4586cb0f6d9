/*
 * Holds typed references to the history-login layout's root and its four child views. inflate
 * builds the layout and passes the root to bind. bind looks up each child by id in a fixed order,
 * and either returns a complete binding or throws naming the first id it could not find, so every
 * public field is non-null once an instance exists.
 */
package com.talvario.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.talvario.valrinor.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * Binds hs_fragment_history_login.
 */
public final class HsFragmentHistoryLoginBinding implements ViewBinding {
  /**
   * This is the inflated root itself; getRoot returns it, and bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUrlImageView imgAvatar;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final AppCompatTextView notMe;

  @NonNull
  public final AppCompatTextView tvName;

  private HsFragmentHistoryLoginBinding(@NonNull LinearLayout rootView, @NonNull TUrlImageView imgAvatar, @NonNull AppCompatTextView login, @NonNull AppCompatTextView notMe, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.login = login;
    this.notMe = notMe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsFragmentHistoryLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsFragmentHistoryLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // attaching, when asked for, is a separate addView.
    View root = inflater.inflate(R.layout.hs_fragment_history_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsFragmentHistoryLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's id.
    int id;
    missingId: {
      id = R.id.imgAvatar;
      TUrlImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatTextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.notMe;
      AppCompatTextView notMe = rootView.findViewById(id);
      if (notMe == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new HsFragmentHistoryLoginBinding((LinearLayout) rootView, imgAvatar, login, notMe, tvName);
    }
    // getResourceName gives the missing id in its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
