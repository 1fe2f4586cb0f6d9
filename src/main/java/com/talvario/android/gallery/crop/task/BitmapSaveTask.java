/*
 * Saves a bitmap through ImageUtils on a background thread and recycles it afterwards. It then
 * reports the saved path, or a failure, to the optional callback on the main thread.
 */
package com.talvario.android.gallery.crop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.talvario.android.gallery.utils.ImageUtils;

public class BitmapSaveTask extends AsyncTask<Context, Void, Void> {
    public Bitmap bitmap;
    public String cropPath;
    public IBitmapSaveCallback callback;

    public BitmapSaveTask(Bitmap bitmap, IBitmapSaveCallback callback) {
        super();
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Context... params) {
        try {
            // Any exception leaves cropPath unset, which onPostExecute reports as a save failure.
            cropPath = ImageUtils.saveBitmap(bitmap, params[0].getApplicationContext());
            if (bitmap != null) {
                // After a save that did not throw, the bitmap is recycled, so the caller must not
                // draw it afterwards.
                bitmap.recycle();
                bitmap = null;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {

        super.onPostExecute(result);
        if (TextUtils.isEmpty(cropPath)) {
            if (callback != null) {
                callback.onBitmapSaveFailed();
            }
        } else {
            if (callback != null) {
                callback.onBitMapSaveSuccess(cropPath);
            }
        }

    }

    /**
     * Both methods are called on the main thread from onPostExecute.
     */
    public interface IBitmapSaveCallback {
        /**
         * 保存bitmap成功回调
         */
        void onBitMapSaveSuccess(String bitmapPath);

        /**
         * 保存bitmap失败回调
         */
        void onBitmapSaveFailed();

    }
}
