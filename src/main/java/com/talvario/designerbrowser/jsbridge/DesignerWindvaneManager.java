package com.talvario.designerbrowser.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Helpers the browser's JS plugins share. */
public class DesignerWindvaneManager {
    private static final DesignerWindvaneManager INSTANCE = new DesignerWindvaneManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DesignerWindvaneManager getInstance() {
        return INSTANCE;
    }

    /** Fetches the image at url off the main thread; the callback gets it (null on failure) on the main thread. */
    public void loadImage(Context context, String url, GetMyImageFromUrlCallBack callBack) {
        executor.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap result = bitmap;
            main.post(() -> callBack.onImageFetch(result));
        });
    }

    public interface GetMyImageFromUrlCallBack {
        void onImageFetch(Bitmap bitmap);
    }
}
