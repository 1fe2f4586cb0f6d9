/*
 * Binds the activity_ar layout: its RelativeLayout root and thirty-one child views. The children
 * are buttons, text labels, two GIF views, a progress bar, a GLSurfaceView and a PrinterTextView,
 * each exposed as a public final field. inflate builds the tree and hands it to bind, and bind can
 * also be used on an existing tree. bind looks up each child by id in a fixed order and stops at
 * the first one that is absent. The holder only stores references; it sets no listeners, text or
 * renderer, so all behaviour on these views is the caller's job.
 */
package com.evrinex.valrinor.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.ar.PrinterTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityArBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LoadingImageLayout;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView btCatalog;

  @NonNull
  public final ImageView btDel;

  @NonNull
  public final ImageView btDelPic;

  /**
   * A CheckedTextView, so unlike the ImageView buttons it carries a checked state readable through
   * isChecked.
   */
  @NonNull
  public final CheckedTextView btDimention;

  @NonNull
  public final LinearLayout btDimentionLayer;

  @NonNull
  public final ImageView btPhoto;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final ImageView btShare;

  @NonNull
  public final ImageView btTexture;

  @NonNull
  public final TextView catalogTip;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library and is an ImageView subclass able to
   * show animated GIFs; scanImage below is the same class.
   */
  @NonNull
  public final GifImageView gestureView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout infoLayer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView mLoadingMessageSnackbar;

  @NonNull
  public final TextView pBand;

  @NonNull
  public final TextView pName;

  @NonNull
  public final TextView pSize;

  @NonNull
  public final TextView photoTip;

  /**
   * A RelativeLayout nested inside the root and distinct from rootView; both share the same class
   * only by coincidence of layout.
   */
  @NonNull
  public final RelativeLayout picLayer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView readyText;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView recordTip;

  @NonNull
  public final GifImageView scanImage;

  @NonNull
  public final ImageView shareImage;

  /**
   * Only the reference is stored. Setting a renderer and forwarding onPause and onResume to the
   * GLSurfaceView are left to the caller.
   */
  @NonNull
  public final GLSurfaceView surfaceview;

  /**
   * PrinterTextView is a class of this app's ar package, and the view under R.id.tip must be of
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final PrinterTextView tip;

  @NonNull
  public final TextView videoText;

  /**
   * Parameters are positional in field order, and many share a type (eleven ImageView, twelve
   * TextView). Swapping two in the call from bind would still compile but wire the wrong views.
   */
  private ActivityArBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LoadingImageLayout, @NonNull ImageView btBack,
      @NonNull ImageView btCatalog, @NonNull ImageView btDel, @NonNull ImageView btDelPic,
      @NonNull CheckedTextView btDimention, @NonNull LinearLayout btDimentionLayer,
      @NonNull ImageView btPhoto, @NonNull ImageView btPlay, @NonNull ImageView btShare,
      @NonNull ImageView btTexture, @NonNull TextView catalogTip, @NonNull GifImageView gestureView,
      @NonNull ImageView imgClose, @NonNull LinearLayout infoLayer, @NonNull ImageView logo,
      @NonNull TextView mLoadingMessageSnackbar, @NonNull TextView pBand, @NonNull TextView pName,
      @NonNull TextView pSize, @NonNull TextView photoTip, @NonNull RelativeLayout picLayer,
      @NonNull ProgressBar progress, @NonNull TextView readyText, @NonNull TextView recordTime,
      @NonNull TextView recordTip, @NonNull GifImageView scanImage, @NonNull ImageView shareImage,
      @NonNull GLSurfaceView surfaceview, @NonNull PrinterTextView tip,
      @NonNull TextView videoText) {
    this.rootView = rootView;
    this.LoadingImageLayout = LoadingImageLayout;
    this.btBack = btBack;
    this.btCatalog = btCatalog;
    this.btDel = btDel;
    this.btDelPic = btDelPic;
    this.btDimention = btDimention;
    this.btDimentionLayer = btDimentionLayer;
    this.btPhoto = btPhoto;
    this.btPlay = btPlay;
    this.btShare = btShare;
    this.btTexture = btTexture;
    this.catalogTip = catalogTip;
    this.gestureView = gestureView;
    this.imgClose = imgClose;
    this.infoLayer = infoLayer;
    this.logo = logo;
    this.mLoadingMessageSnackbar = mLoadingMessageSnackbar;
    this.pBand = pBand;
    this.pName = pName;
    this.pSize = pSize;
    this.photoTip = photoTip;
    this.picLayer = picLayer;
    this.progress = progress;
    this.readyText = readyText;
    this.recordTime = recordTime;
    this.recordTip = recordTip;
    this.scanImage = scanImage;
    this.shareImage = shareImage;
    this.surfaceview = surfaceview;
    this.tip = tip;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_ar, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before calling findViewById, so after a break id names the view that
    // was null, and later lookups are never tried.
    missingId: {
      id = R.id.LoadingImageLayout;
      // A view with this id but of a different class produces ClassCastException at the
      // assignment, not a null, so it bypasses the missing-id message.
      LinearLayout LoadingImageLayout = rootView.findViewById(id);
      if (LoadingImageLayout == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btCatalog;
      ImageView btCatalog = rootView.findViewById(id);
      if (btCatalog == null) {
        break missingId;
      }

      id = R.id.btDel;
      ImageView btDel = rootView.findViewById(id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.btDelPic;
      ImageView btDelPic = rootView.findViewById(id);
      if (btDelPic == null) {
        break missingId;
      }

      id = R.id.btDimention;
      CheckedTextView btDimention = rootView.findViewById(id);
      if (btDimention == null) {
        break missingId;
      }

      id = R.id.btDimentionLayer;
      LinearLayout btDimentionLayer = rootView.findViewById(id);
      if (btDimentionLayer == null) {
        break missingId;
      }

      id = R.id.btPhoto;
      ImageView btPhoto = rootView.findViewById(id);
      if (btPhoto == null) {
        break missingId;
      }

      id = R.id.btPlay;
      ImageView btPlay = rootView.findViewById(id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.btShare;
      ImageView btShare = rootView.findViewById(id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.btTexture;
      ImageView btTexture = rootView.findViewById(id);
      if (btTexture == null) {
        break missingId;
      }

      id = R.id.catalogTip;
      TextView catalogTip = rootView.findViewById(id);
      if (catalogTip == null) {
        break missingId;
      }

      id = R.id.gestureView;
      GifImageView gestureView = rootView.findViewById(id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.infoLayer;
      LinearLayout infoLayer = rootView.findViewById(id);
      if (infoLayer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mLoadingMessageSnackbar;
      TextView mLoadingMessageSnackbar = rootView.findViewById(id);
      if (mLoadingMessageSnackbar == null) {
        break missingId;
      }

      id = R.id.pBand;
      TextView pBand = rootView.findViewById(id);
      if (pBand == null) {
        break missingId;
      }

      id = R.id.pName;
      TextView pName = rootView.findViewById(id);
      if (pName == null) {
        break missingId;
      }

      id = R.id.pSize;
      TextView pSize = rootView.findViewById(id);
      if (pSize == null) {
        break missingId;
      }

      id = R.id.photoTip;
      TextView photoTip = rootView.findViewById(id);
      if (photoTip == null) {
        break missingId;
      }

      id = R.id.picLayer;
      RelativeLayout picLayer = rootView.findViewById(id);
      if (picLayer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.readyText;
      TextView readyText = rootView.findViewById(id);
      if (readyText == null) {
        break missingId;
      }

      id = R.id.recordTime;
      TextView recordTime = rootView.findViewById(id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.recordTip;
      TextView recordTip = rootView.findViewById(id);
      if (recordTip == null) {
        break missingId;
      }

      id = R.id.scanImage;
      GifImageView scanImage = rootView.findViewById(id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      GLSurfaceView surfaceview = rootView.findViewById(id);
      if (surfaceview == null) {
        break missingId;
      }

      id = R.id.tip;
      PrinterTextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.videoText;
      TextView videoText = rootView.findViewById(id);
      if (videoText == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly. The root
      // cast to RelativeLayout is checked only after all thirty-one lookups succeed.
      return new ActivityArBinding((RelativeLayout) rootView, LoadingImageLayout, btBack, btCatalog,
          btDel, btDelPic, btDimention, btDimentionLayer, btPhoto, btPlay, btShare, btTexture,
          catalogTip, gestureView, imgClose, infoLayer, logo, mLoadingMessageSnackbar, pBand, pName,
          pSize, photoTip, picLayer, progress, readyText, recordTime, recordTip, scanImage,
          shareImage, surfaceview, tip, videoText);
    }
    // If btShare is missing, the nine lookups before it succeed, id becomes R.id.btShare, and the
    // message names btShare even when btTexture or later ids are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name, such as "Missing required view with ID:
    // com.evrinex.valrinor:id/tip", reports which layout entry is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
