/*
 * Loads a design document's JSON and its background image and hands them to one listener.
 * downloadContent takes the document from the disk cache if it parses and from the network
 * otherwise; in either case the parsed object is kept in mContent and the listener gets
 * onDocumentReady. The scene data, the getters and the background download all read mContent, so
 * they depend on that step having succeeded. Backgrounds come from the disk cache or are fetched
 * from the second URL in the document's "images" array and cached. A network or parse failure ends
 * the action through afterAction(false).
 */
package com.valrinor.talvario.document.actions;

import android.graphics.Bitmap;

import com.evrinex.valrinor.interfaces.OnErrorListener;
import com.valrinor.common.data.DataAPI;
import com.valrinor.common.data.DesignPictureData;
import com.valrinor.talvario.designing.save.GetDesignDetailManager;
import com.valrinor.talvario.helpers.cache.DiskLruCacheDocument;
import com.valrinor.talvario.helpers.misc.HSAction;
import com.valrinor.talvario.helpers.network.HSImageLoader;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.talvario.rxpack.RxSchedulers;
import com.talvario.utils.MainThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HSActionDocumentContentSynchronizer extends HSAction implements
        OnErrorListener {

    public interface IDocumentContentDownloadListener {
        void onDocumentReady(String content);

        void onDocumentBGDownloaded(Bitmap bitmap);

        void onSceneDataReady(String content, String items);
    }

    /**
     * Set by setHandler and may be null, in which case every result is dropped without notice.
     */
    public IDocumentContentDownloadListener mDownloadedListener = null;

    /**
     * The parsed document, shared by the accessors below; it is null until a load succeeds.
     */
    public JSONObject mContent = null;
    public DiskLruCacheDocument mDiskCache = null;
    /**
     * Key for both the content and the background in the disk cache, and it is set by
     * downloadContent and cacheDocument.
     */
    public String mDocumentId;

    public HSActionDocumentContentSynchronizer() {
        mDiskCache = new DiskLruCacheDocument();
    }

    public void setHandler(
            IDocumentContentDownloadListener actionCompletedRun,
            Runnable failureRun) {
        mDownloadedListener = actionCompletedRun;

        preAction(null, failureRun);
    }

    public void downloadContent(String docId, String docType,
                                boolean isRoomDesign) {

        mDocumentId = docId;

        // A cache hit is used only if it parses, so damaged cached text falls through to a network
        // fetch.
        String docCached = mDiskCache.loadContent(docId);

        mContent = null;
        try {
            // mContent is reset above, so content from an earlier document is not kept if this
            // parse fails.
            mContent = new JSONObject(docCached);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (mContent != null) {

            if (mDownloadedListener != null) {
                mDownloadedListener.onDocumentReady(docCached);
            }

        } else {
            GetDesignDetailManager.getGalleryItem(
                    new IRequestCallback<IMtopResponse>() {
                        @Override
                        public void onSuccess(IMtopResponse networkResponseData) {
                            // The response data goes through setResult as a JSON string, which
                            // parses it, caches it and notifies the listener.
                            HSActionDocumentContentSynchronizer.this
                                    .setResult(networkResponseData.getData()
                                            .toJSONString());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            HSActionDocumentContentSynchronizer.this
                                    .afterAction(false);
                        }
                    },
                    docId, docType);

        }
    }

    public void downloadBackground() {

        // Disk reads run on an IO thread, and the listener is still called on the main thread
        // through onDocumentBGDownloaded.
        RxSchedulers.runIO(() -> {
            Bitmap cachedBmp = mDiskCache.loadBGImage(mDocumentId);
            if (cachedBmp != null) {
                onDocumentBGDownloaded(
                        mDownloadedListener, cachedBmp);
            } else {
                // On a cache miss the image is downloaded and the same listener is told once it
                // arrives or fails.
                cacheBackground(mDownloadedListener);
            }
        });

    }

    public void downloadSceneData() {
        // mContent must be set before this call. A missing "content" gives an empty string, and a
        // missing "items" array gives an empty string for the scene metadata.
        String data = mContent.optString("content");
        JSONArray assemblies = mContent.optJSONArray("items");
        String sceneMeta = (assemblies != null ? assemblies.toString() : "");

        if (mDownloadedListener != null) {
            mDownloadedListener.onSceneDataReady(data, sceneMeta);
        }

    }

    public void invalidateCache(String designId) {
        mDiskCache.invalidateCache(designId);

    }

    public Bitmap getLocalBGImage() {
        Bitmap bmp = mDiskCache.loadBGImage(mDocumentId);

        return bmp;
    }

    public String getDocumentTitle() {
        return mContent.optString("title", "");
    }

    public String getRoomType() {
        // A value that reads as the text "null", which is how optString renders a JSON null, is
        // returned as an empty string.
        String roomType = mContent.optString("rt");
        return (roomType != null && roomType.equals("null") ? "" : roomType);
    }

    public String getDescription() {
        return mContent.optString("d");
    }

    public String getMask() {
        String maskData = mContent.optString("mask", "");
        // As with the room type, the text "null" becomes an empty string.
        return maskData.equals("null") ? "" : maskData;
    }

    /**
     * Saves content under docId and makes it the current document; if it does not parse, mContent
     * keeps its previous value.
     */
    public void cacheDocument(String content, String docId) {
        mDiskCache.cacheContent(content, docId);

        try {
            mContent = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // mDocumentId has to be set before cacheBackground, because the downloaded image is cached
        // under that id.
        mDocumentId = docId;

        // A null listener means the background is fetched and cached but nobody is notified.
        cacheBackground(null);
    }

    public void setResult(String result) {
        try {
            JSONObject jo = new JSONObject(result);

            // turn nested JSON object strings into real JSON objects
            Iterator<String> keys = jo.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A string value that holds a JSON object is replaced by the parsed object; for
                // example "{\"a\":1}" under a key becomes an object with a = 1. Values that are
                // already objects are parsed again from their own text, which gives the same
                // content.
                String val = jo.get(key).toString();
                if (val.startsWith("{")) {
                    jo.put(key, new JSONObject(val));
                }
            }

            mContent = jo;

            // The raw response text is cached and passed on, not the object with nested values
            // parsed, so a later cache hit parses the original text.
            mDiskCache.cacheContent(result, mDocumentId);

            if (mDownloadedListener != null) {
                mDownloadedListener.onDocumentReady(result);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including malformed nested JSON, ends the action as failed, and
            // mContent is left as it was.
            afterAction(false);
        }
    }

    @Override
    public void onError(String errorCode) {
        afterAction(false);
    }

    public final void onDocumentBGDownloaded(
            final IDocumentContentDownloadListener downloadListener, Bitmap bg) {
        if (downloadListener != null) {
            final Bitmap bgLocal = bg;
            MainThreadUtils
                    .runOnMainThread(() -> downloadListener.onDocumentBGDownloaded(bgLocal));
        }
    }

    public final void cacheBackground(
            final IDocumentContentDownloadListener downloadListener) {

        if (mContent == null) {
            return;
        }

        JSONArray ja = null;
        ArrayList<String> images = new ArrayList();
        try {
            // A missing or non-array "images" throws JSONException, which leaves ja null, so the
            // else branch below reports no background.
            ja = mContent.getJSONArray("images");
            for (int i = 0, count = ja.length(); i < count; i++) {
                if (ja.get(i) != null) {
                    images.add((String) ja.get(i));
                }
            }
            // The image list and index 0 go to DataAPI.getBean, and what it returns is stored as
            // the design's origin URL.
            DesignPictureData.getInstance().setOriginUrl((String) DataAPI.getBean(images, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // the second image is the design's background
        if (ja != null && images.size() >= 2) {
            // Example: with images ["a", "b"], "b" is taken as the background URL.
            String url = images.get(1);
            DesignPictureData.getInstance().setBackgroundUrl(url);

            HSImageLoader.loadImageTo(new HSImageLoader.HSImageTarget() {

                @Override
                public void onImageReady(final Bitmap bitmap) {

                    // The disk write runs on an IO thread and the listener is called at the same
                    // time, without waiting for the write to finish.
                    RxSchedulers.runIO(() -> {
                        mDiskCache.cacheBGImage(bitmap,
                                mDocumentId);
                    });
                    onDocumentBGDownloaded(downloadListener, bitmap);
                }

                @Override
                public void onImageLoadFailed() {
                    // A failed download is reported as a null bitmap, so the listener always gets
                    // exactly one call.
                    onDocumentBGDownloaded(downloadListener, null);
                }

            }, HSImageLoader.getCdnUrl(url, 1080, 0));

        } else {
            onDocumentBGDownloaded(downloadListener, null);
        }

    }

}
