/*
 * Sets rounded-corner features on TUrlImageView and saves bitmaps to the shared Pictures
 * collection. A save runs in stages. saveImageToAlbum finds the current FragmentActivity and
 * requests both storage permissions through RxPermissions. saveImageToAlbumInternal inserts a
 * MediaStore row and writes the JPEG inside RxSchedulers.runIO. notifySaveImageResult delivers the
 * outcome, which is the content URI on success and null on the failure paths that report.
 */
package com.talvario.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.AnyThread;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talvario.appinfo.AppGlobals;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.rxpack.RxSchedulers;
import com.talvario.widget.TalvarioRoundRectFeature;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.OutputStream;

public class ImageUtils {

    public static void setImageRoundFeature(TUrlImageView imageView, int rectRadius) {
        // Removing any existing TalvarioRoundRectFeature first makes repeated calls replace the
        // rounding instead of stacking features; all three overloads do this.
        imageView.removeFeature(TalvarioRoundRectFeature.class);
        TalvarioRoundRectFeature roundRectFeature = new TalvarioRoundRectFeature();
        roundRectFeature.setRadiusX(rectRadius);
        roundRectFeature.setRadiusY(rectRadius);
        imageView.addFeature(roundRectFeature);
    }

    /**
     * The parameters come in the order left-top, left-bottom, right-top, right-bottom, which
     * differs from the order of the setter calls, but each value still reaches its own corner.
     */
    public static void setImageRoundFeature(TUrlImageView imageView, int leftTopRadius, int leftBottomRadius, int rightTopRadius, int rightBottomRadius) {
        imageView.removeFeature(TalvarioRoundRectFeature.class);
        TalvarioRoundRectFeature roundRectFeature = new TalvarioRoundRectFeature();
        roundRectFeature.setLeftTopRadius(leftTopRadius);
        roundRectFeature.setRightTopRadius(rightTopRadius);
        roundRectFeature.setLeftBottomRadius(leftBottomRadius);
        roundRectFeature.setRightBottomRadius(rightBottomRadius);
        imageView.addFeature(roundRectFeature);
    }

    public static void setImageRoundFeature(TUrlImageView imageView, int rectRadius, float storkeWidth, @ColorInt int color) {
        imageView.removeFeature(TalvarioRoundRectFeature.class);
        TalvarioRoundRectFeature roundRectFeature = new TalvarioRoundRectFeature();
        roundRectFeature.setRadiusX(rectRadius);
        roundRectFeature.setRadiusY(rectRadius);
        // Only this overload enables a stroke, using the given width and color.
        roundRectFeature.setStrokeEnable(true);
        roundRectFeature.setStrokeWidth(storkeWidth);
        roundRectFeature.setStrokeColor(color);
        imageView.addFeature(roundRectFeature);
    }

    /**
     * 保存图片到相册里
     *
     * @param bitmap   要保存的图片bitmap
     * @param callback 保存完成后的回调
     */
    @AnyThread
    public static void saveImageToAlbum(@NonNull Bitmap bitmap, @Nullable OnSaveImageToAlbumFinishCallback callback) {
        final Activity topActivity = ActivityHelper.getCurrentActivity();
        // RxPermissions is built from a FragmentActivity, so any other current activity ends the
        // save at once with a null result.
        if (!(topActivity instanceof FragmentActivity)) {
            notifySaveImageResult(callback, null);
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) topActivity;
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        // If the activity's state is already saved, the method returns without requesting
        // permissions or calling the callback.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean integer) {
                        // RxPermissions emits true only when both storage permissions are granted;
                        // a denial or an error reports null.
                        if (integer) {
                            saveImageToAlbumInternal(bitmap, callback);
                        } else {
                            notifySaveImageResult(callback, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifySaveImageResult(callback, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void saveImageToAlbumInternal(@NonNull Bitmap bitmap, @Nullable OnSaveImageToAlbumFinishCallback callback) {
        // The name joins the current milliseconds and a Math.random() fraction, for example
        // 1234_0.5678.jpg, so two saves in the same millisecond get different names unless the
        // random values collide.
        String fileName = System.currentTimeMillis() + "_" + Math.random() + ".jpg";
        ContentValues imageContentValues = new ContentValues();
        imageContentValues.put(MediaStore.Images.Media.DESCRIPTION, "");
        imageContentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        imageContentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        imageContentValues.put(MediaStore.Images.Media.SIZE,bitmap.getByteCount());
        // From API level Q (29) the row gives a path relative to shared storage, Pictures/. Older
        // levels need an absolute file path in DATA under the public Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageContentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/");
        } else {
            imageContentValues.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName).getAbsolutePath());
        }
        RxSchedulers.runIO(() -> {
            try {
                // A null URI from insert is reported as a failure before any stream is opened.
                Uri url = AppGlobals.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageContentValues);
                if (url == null) {
                    notifySaveImageResult(callback, null);
                    return;
                }
                // try-with-resources closes the stream after compress writes the JPEG at quality
                // 100. An exception while opening or writing reports null, and the outer catch
                // covers exceptions thrown by insert itself.
                try (OutputStream imageOut = AppGlobals.getApplication().getContentResolver().openOutputStream(url)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOut);
                    notifySaveImageResult(callback, url);
                } catch (Exception e) {
                    notifySaveImageResult(callback, null);
                }
            } catch (Exception e) {
                notifySaveImageResult(callback, null);
            }
        });
    }

    public static void notifySaveImageResult(OnSaveImageToAlbumFinishCallback callback, Uri uri) {
        // The callback runs through MainThreadUtils.runOnMainThread. The null check sits inside
        // the posted block, so a null callback is allowed and nothing is called.
        MainThreadUtils.runOnMainThread(() -> {
            if (callback != null) {
                callback.callback(uri);
            }
        });
    }

    public interface OnSaveImageToAlbumFinishCallback {
        void callback(@Nullable Uri uri);
    }

}
