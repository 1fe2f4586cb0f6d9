/*
 * Auto-saves a design in progress as key-value entries through SPUtils: the background bitmap
 * encoded as a string, JSON blobs under caller-chosen tags, the room type, the mask URL and the
 * global scale. Saving runs on the caller's thread. loadDesignBgLocal reads and decodes the
 * background on an IO thread, then hands the result to its callback on the main thread.
 * clearDesignLocal overwrites the saved keys with empty strings and a 0.0 scale instead of
 * deleting them.
 */
package com.evrinex.valrinor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.evrinex.valrinor.ValriNorApplication;
import com.valrinor.common.utils.ImageHandler;
import com.talvario.interfaces.ICallBack;
import com.talvario.rxpack.RxSchedulers;
import com.talvario.utils.MainThreadUtils;

public class AutoSaveUtils {

    /**
     * Encodes the bitmap synchronously on the calling thread before storing it, so large bitmaps
     * cost time wherever this is called.
     */
    public static void saveDesignBgLocal(Bitmap bitmapImage) {

        String indexBitmap = ImageHandler.bitmapToString(bitmapImage);

        SPUtils.put("auto_save_bg", indexBitmap);

        ToastUtils.showDebugToast(ValriNorApplication.getApp(), "自动保存背景图到本地缓存");

    }

    public static void loadDesignBgLocal(ICallBack<Bitmap> callBack) {

        // Decoding happens off the main thread. The callback may receive null when nothing was
        // saved or the stored text does not decode.
        RxSchedulers.runIO(() -> {
            String bitObj = (String) SPUtils.get("auto_save_bg", "");

            Bitmap bitmapImage = stringToBitmap(bitObj);

            MainThreadUtils.runOnMainThread(() -> {
                callBack.onCallback(bitmapImage);
            });
        });
    }

    public static void clearDesignLocal() {

        SPUtils.put("auto_save_bg", "");
        SPUtils.put("product.json", "");
        SPUtils.put("scene.json", "");
        SPUtils.put("auto_save_room_type", "");
        SPUtils.put("auto_save_mask_url", "");
        SPUtils.put("auto_save_global_scale", 0.0f);
        SPUtils.put("auto_save_mask_url", "");
    }

    /**
     * String转换成Bitmap
     *
     * @param bitmapString Base64 encoded bitmap
     * @return the decoded bitmap, or null if decoding fails
     */
    public static Bitmap stringToBitmap(String bitmapString) {
        Bitmap bitmap = null;
        try {
            // Invalid Base64 throws and is caught, leaving bitmap as null. Bytes that are not a
            // known image format make decodeByteArray return null as well.
            byte[] bitmapArray = Base64.decode(bitmapString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static void saveJsonFile(String value, String tag) {
        SPUtils.put(tag, value);
        ToastUtils.showDebugToast(ValriNorApplication.getApp(), "自动保存json到本地缓存");
    }

    public static String getJsonFile(String tag) {

        String value = (String) SPUtils.get(tag, "");

        return value;
    }

    public static void saveRoomType(String roomType) {
        SPUtils.put("auto_save_room_type", roomType);
    }

    public static String getRoomType() {
        String roomType = (String) SPUtils.get("auto_save_room_type", "");

        return roomType;
    }

    public static void saveMaskUrl(String url) {
        SPUtils.put("auto_save_mask_url", url);
    }

    public static String getMaskUrl() {
        String maskUrl = (String) SPUtils.get("auto_save_mask_url", "");

        return maskUrl;
    }

    public static void saveGlobalScale(float globalScale) {
        SPUtils.put("auto_save_global_scale", globalScale);
    }

    public static float getGlobalScale() {
        // Returns 0.0 both when no scale was ever saved and after clearDesignLocal, so a 0 result
        // means no saved scale.
        float globalScale = (Float) SPUtils.get("auto_save_global_scale", 0.0f);

        return globalScale;
    }

}
