/*
 * Binds the views of the layout_pic_choose layout to typed fields. inflate builds the view tree
 * from that layout and hands the root to bind. bind looks up six required child views by id under
 * that root and wraps them, together with the root, in a holder whose fields never change. Callers
 * use the public fields to reach the delete, upload, re-upload and loading frames, the upload icon
 * and the picture view without searching the tree themselves.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.widget.HSSquareContainer;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class LayoutPicChooseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot with its concrete container type.
   */
  @NonNull
  private final HSSquareContainer rootView;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final AppCompatImageView icUpload;

  @NonNull
  public final TUrlImageView imgPic;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final FrameLayout reUpload;

  @NonNull
  public final FrameLayout upload;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private LayoutPicChooseBinding(@NonNull HSSquareContainer rootView, @NonNull FrameLayout delete,
      @NonNull AppCompatImageView icUpload, @NonNull TUrlImageView imgPic,
      @NonNull FrameLayout loading, @NonNull FrameLayout reUpload, @NonNull FrameLayout upload) {
    this.rootView = rootView;
    this.delete = delete;
    this.icUpload = icUpload;
    this.imgPic = imgPic;
    this.loading = loading;
    this.reUpload = reUpload;
    this.upload = upload;
  }

  @Override
  @NonNull
  public HSSquareContainer getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutPicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below; the parent is still passed so that the
    // root's layout params are generated from it.
    View root = inflater.inflate(R.layout.layout_pic_choose, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id being searched for.
    // The return at the end is reached only after all six views are found.
    missingId: {
      id = R.id.delete;
      FrameLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icUpload;
      AppCompatImageView icUpload = rootView.findViewById(id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.img_pic;
      TUrlImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.reUpload;
      FrameLayout reUpload = rootView.findViewById(id);
      if (reUpload == null) {
        break missingId;
      }

      id = R.id.upload;
      FrameLayout upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      // The cast requires the layout root to be an HSSquareContainer; any other root type throws
      // ClassCastException.
      return new LayoutPicChooseBinding((HSSquareContainer) rootView, delete, icUpload, imgPic,
          loading, reUpload, upload);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent view, for example the img_pic entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
