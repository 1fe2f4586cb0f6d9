/*
 * Fetches one bitmap from an http(s) URL or a local file path on AppConfig2.executor, shrinks it
 * when it is far larger than the asked size, and shows it in an ImageView. The image entry points
 * all go through start(), which answers from PendingTasks' image cache when it can and otherwise
 * runs the AsyncTask. Either way the result reaches onPostExecute, which caches it, fills the
 * target and any FullscreenZoomView, opens the design tool after loadRedesign, then notifies both
 * listeners. Redesign data must be set before a loadRedesign completes for the tool to receive it.
 */
package com.evrinex.valrinor.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.evrinex.valrinor.listeners.ImageDownloadListener;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a design image (url or file path) scaled to the asked size into an ImageView, through the
 * shared image cache; with redesign data set, a finished loadRedesign opens the design tool on it.
 */
public class RedesignLoader extends AsyncTask<String, Void, Bitmap> {
    /**
     * useCache gates both reading and writing the shared image cache; forceReload only skips the
     * read, so a forced load still refreshes the cached copy.
     */
    public boolean detectFormat, is3dDesign, useCache = true, useMemoryCache = true, forceReload, isThumbnail, roundedImage, fadeIn;
    /**
     * Placeholder resource shown while a download runs; 0 means none is set.
     */
    public int defaultResId;
    /**
     * Both listeners are called on completion whether or not a bitmap was obtained.
     */
    public ImageDownloadListener downloadListener, listener;
    private final Activity activity;
    private final String id;
    private ImageView target;
    private String url;
    private int width, height;
    private boolean openRedesign;
    private String content, source, itemId, title, description, responseType, mask, streamSource, fromHome;
    private boolean isPublic, finishCaller;
    private Object zoomView;

    public RedesignLoader(Activity activity, String id, boolean is3d) {
        this.activity = activity;
        this.id = id;
        this.is3dDesign = is3d;
    }

    public RedesignLoader(Activity activity, String id) {
        this(activity, id, false);
    }

    public void setRedesignData(String content, String source, String itemId, String title, String description, String responseType,
                                String mask, boolean isPublic, String streamSource, boolean finishCaller, String fromHome) {
        this.content = content; this.source = source; this.itemId = itemId; this.title = title; this.description = description;
        this.responseType = responseType; this.mask = mask; this.isPublic = isPublic; this.streamSource = streamSource;
        this.finishCaller = finishCaller; this.fromHome = fromHome;
    }

    public void load(String url, ImageView iv, int w, int h, boolean requestLayout, Object extra) {
        start(url, iv, w, h);
    }

    public void loadImage(String url, ImageView iv, int w, int h, boolean requestLayout, boolean requestLayoutEnabled, Object extra) {
        start(url, iv, w, h);
    }

    public void loadImage(String url, ImageView iv, int w, int h, boolean requestLayout, Object extra) {
        start(url, iv, w, h);
    }

    public void loadImage(String url, ImageView iv, int w, int h, boolean requestLayout) {
        start(url, iv, w, h);
    }

    /** Opens the design tool for a redesign on the current background, with the redesign's data. */
    public void load(String content, String source, String itemId, String title, String description, String responseType,
                     String mask, boolean isPublic, String streamSource, boolean finishCaller, String fromHome) {
        setRedesignData(content, source, itemId, title, description, responseType, mask, isPublic, streamSource, finishCaller, fromHome);
        if (activity != null)
            AppUtils.openRedesign(AppConfig.getCurrentBitmap(), activity, content, source, itemId, title, description, responseType, mask, "",
                    isPublic, streamSource, finishCaller, fromHome);
    }

    public void loadZoomImage(String url, ImageView iv, int w, int h, boolean requestLayout, boolean requestLayoutEnabled, Object zoomView) {
        this.zoomView = zoomView;
        start(url, iv, w, h);
    }

    public void loadThumbnail(String url, ImageView iv, int w, int h, boolean requestLayout, Object extra) {
        isThumbnail = true;
        start(url, iv, w, h);
    }

    public void preload(String url, ImageView iv, int w, int h, boolean requestLayout, Object extra, boolean cacheOnly, boolean show) {
        // When show is false the target is dropped, so the bitmap only reaches the cache (if
        // useCache) and the listeners.
        start(url, show ? iv : null, w, h);
    }

    public void loadRedesign(String url, ImageView iv, int w, int h, boolean requestLayout) {
        openRedesign = true;
        start(url, iv, w, h);
    }

    /**
     * Records the request for onPostExecute. A cache hit calls onPostExecute directly on the
     * calling thread without starting the task; a miss shows the placeholder and executes the
     * task, which AsyncTask permits only once per instance.
     */
    private void start(String url, ImageView iv, int w, int h) {
        this.url = url; this.target = iv; this.width = w; this.height = h;
        Bitmap cached = useCache && !forceReload ? PendingTasks.getInstance().imageCache.getImage(url) : null;
        if (cached != null) onPostExecute(cached);
        else {
            if (iv != null && defaultResId != 0) iv.setImageResource(defaultResId);
            executeOnExecutor(AppConfig2.executor, url);
        }
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        String u = urls[0];
        if (u == null) return null;
        // Anything starting with "http", https included, is opened as a URL stream, everything
        // else as a file path; try-with-resources closes the stream on success and failure alike.
        try (InputStream in = u.startsWith("http") ? new URL(u).openStream() : new java.io.FileInputStream(u)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            // Shrinks to exactly width x height only when the image exceeds twice the asked size
            // in either dimension: asked 400x300, a 2000x1500 image is scaled, a 700x500 one is
            // kept (700 ≤ 800, 500 ≤ 600). A size of 0 turns this off.
            if (b != null && width > 0 && height > 0 && (b.getWidth() > width * 2 || b.getHeight() > height * 2))
                b = Bitmap.createScaledBitmap(b, width, height, true);
            return b;
        } catch (Exception e) {
            Log.e("RedesignLoader", u + ": " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap b) {
        if (b != null) {
            if (useCache) PendingTasks.getInstance().imageCache.putImage(url, b);
            if (target != null) target.setImageBitmap(b);
            if (zoomView instanceof com.evrinex.valrinor.controls.FullscreenZoomView) {
                ((com.evrinex.valrinor.controls.FullscreenZoomView) zoomView).setImageBitmap(b);
                CacheManager.getInstance().hideLoading();
            }
            // Uses the freshly loaded bitmap, unlike the redesign load(...), which opens the tool
            // at once on AppConfig's current bitmap.
            if (openRedesign && activity != null)
                AppUtils.openRedesign(b, activity, content, source, itemId, title, description, responseType, mask, "", isPublic,
                        streamSource, finishCaller, fromHome);
        }
        if (downloadListener != null) downloadListener.onImageDownloadComplete(this, url);
        if (listener != null) listener.onImageDownloadComplete(this, url);
    }

    public String getId() {
        return id;
    }
}
