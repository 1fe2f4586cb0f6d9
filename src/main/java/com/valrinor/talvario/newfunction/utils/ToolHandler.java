/*
 * Helpers for screenshots of the room renderer. screenShot drops the call if either argument is
 * null. Otherwise readyScreenShot hides model outlines, asks the renderer for a screenshot and
 * plays a shutter click. saveScreenShot writes a bitmap to the album and toasts only when a uri
 * comes back.
 */
package com.valrinor.talvario.newfunction.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.ToastUtils;
import com.valrinor.talvario.designing.render.RoomSceneRenderer;
import com.talvario.utils.ImageUtils;

public class ToolHandler {

    public static void screenShot(Activity  ac, RoomSceneRenderer mRenderer) {
        if (null!= mRenderer && null != ac) {
            readyScreenShot(ac,mRenderer);
        }
    }

    public static void readyScreenShot(Activity ac, RoomSceneRenderer mRenderer) {
        // This is set before takeScreenshot so the captured frame has no outlines, and nothing
        // here sets it back.
        mRenderer.disableOutlineForAllModels = true;
        mRenderer.takeScreenshot(6);
        shootSound(ac);
    }


    public static void saveScreenShot(Context context, Bitmap bitmap) {
        ImageUtils.saveImageToAlbum(bitmap, uri -> {
            if (uri != null) {
                ToastUtils.showToast(ValriNorApplication.getApp(), R.string.string_save_gally);
            }
        });

    }

    public static void shootSound(Context context) {
        try {
            // MediaPlayer.create returns null when it fails, so a missing sound file ends in the
            // catch and is only printed.
            MediaPlayer.create(context, Uri.parse("file:///system/media/audio/ui/camera_click.ogg")).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
