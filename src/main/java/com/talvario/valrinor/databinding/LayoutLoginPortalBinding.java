/*
 * Binds layout_login_portal to typed fields. Its FrameLayout root holds three TUrlImageViews, a
 * LinearLayout, two FrameLayout containers, two text views and a WVUCWebView. inflate creates the
 * tree and delegates to bind, which resolves nine children by id in a fixed order and reports the
 * first missing one. The root is exposed twice: through getRoot and as aliuserRootLl.
 */
package com.talvario.valrinor.databinding;

import android.taobao.windvane.extra.uc.WVUCWebView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talvario.valrinor.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class LayoutLoginPortalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind stores the root view itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout aliuserRootLl;

  @NonNull
  public final TUrlImageView ivAvatar;

  @NonNull
  public final TUrlImageView ivBg;

  @NonNull
  public final TUrlImageView ivUserShadow;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final FrameLayout loginContainer;

  @NonNull
  public final FrameLayout snsContainer;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final WVUCWebView webview;

  private LayoutLoginPortalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aliuserRootLl, @NonNull TUrlImageView ivAvatar,
      @NonNull TUrlImageView ivBg, @NonNull TUrlImageView ivUserShadow,
      @NonNull LinearLayout llUser, @NonNull FrameLayout loginContainer,
      @NonNull FrameLayout snsContainer, @NonNull AppCompatTextView tvName,
      @NonNull TextView tvTest, @NonNull WVUCWebView webview) {
    this.rootView = rootView;
    this.aliuserRootLl = aliuserRootLl;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivUserShadow = ivUserShadow;
    this.llUser = llUser;
    this.loginContainer = loginContainer;
    this.snsContainer = snsContainer;
    this.tvName = tvName;
    this.tvTest = tvTest;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginPortalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the flag is not forwarded; attaching happens afterwards through
    // parent.addView, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginPortalBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when every child exists.
      FrameLayout aliuserRootLl = (FrameLayout) rootView;

      // The lookup order decides which id the exception names when several are absent: ivAvatar is
      // checked first and webview last.
      id = R.id.ivAvatar;
      TUrlImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      TUrlImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivUserShadow;
      TUrlImageView ivUserShadow = rootView.findViewById(id);
      if (ivUserShadow == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      FrameLayout loginContainer = rootView.findViewById(id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.snsContainer;
      FrameLayout snsContainer = rootView.findViewById(id);
      if (snsContainer == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.webview;
      // The generic findViewById result is cast to WVUCWebView, so a view with this id but of
      // another class fails here with ClassCastException.
      WVUCWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // rootView is cast again and passed next to aliuserRootLl, so both the private root field
      // and the public field reference one view.
      return new LayoutLoginPortalBinding((FrameLayout) rootView, aliuserRootLl, ivAvatar, ivBg,
          ivUserShadow, llUser, loginContainer, snsContainer, tvName, tvTest, webview);
    }
    // id holds the id of the failing lookup; for example, if only tvTest is absent, the id is
    // R.id.tvTest, and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
