/*
 * Loads an image from a URL into an ImageView, or into a button's left drawable, on a background
 * thread. It consults the cache manager first, and on a miss downloads over HTTP. A download that
 * fails moves from the cloud URL to the resizer URL and then to the plain initial URL. Downloaded
 * bytes can be checked against a server checksum, decoded, down-sampled, rotated from EXIF
 * orientation, and then written to the disc and memory caches. The view's tags link each view to
 * its in-flight task, so a recycled view drops stale results. The UI step then sets the bitmap,
 * applies fallbacks and animations, and notifies listeners.
 */
package com.evrinex.valrinor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.FullscreenZoomView;
import com.evrinex.valrinor.interfaces.CachedActivity;
import com.evrinex.valrinor.interfaces.OnImageDownloadCompleteListener;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.apache.sanselan.Sanselan;
import org.apache.sanselan.common.IImageMetadata;
import org.apache.sanselan.formats.jpeg.JpegImageMetadata;
import org.apache.sanselan.formats.tiff.TiffField;
import org.apache.sanselan.formats.tiff.constants.TiffTagConstants;

/**
 * This class implements the downloading of an image asynchronously.
 */
public class ImageDownloaderAsyncTask extends AsyncTask<Void, Void, Bitmap> {

    /**
     * When this is 1, results are set with setImageBitmap; any other value sets a drawable on
     * success and a background on error.
     */
    public int setImageMethod = 0;

    /**
     * When true, a successful UI update calls the server API manager's stopWaiting; constructors
     * may change it.
     */
    public boolean stopWaiting = true;
    public boolean useResizer;
    public int width;
    public int height;
    public boolean downSample = true;
    public boolean readFromDiscCache = true;
    public boolean writeToDiscCache = true;
    public boolean saveInMemoryCache = true;
    /**
     * A drawable resource shown when no bitmap arrives; -1 or below means no fallback is set.
     */
    public int drawableResourceIdToUseOnError = -1;
    /**
     * Compared with the view's current tag, both in the background and UI steps, to tell whether
     * the view still wants this URL.
     */
    public Object tagToCheck;
    public String url;
    /**
     * The URL as first requested; url may be rewritten to cloud, resizer or social-network forms,
     * while the fallback getters reset it back to this value.
     */
    public String initialUrl;
    public boolean doImageRotationCheck = false;
    public boolean addCacheBreakerParam = false;
    public boolean circleCrop = false;
    public boolean forceAnimation = false;
    public int animResourceId = R.anim.fadein;
    public String mTitle;
    public String mDescription;
    public String mRoomType;
    public String mParentAdaId;
    public String m_source;
    public String m_itemID;
    public boolean isPublic;
    public String m_designStreamSource;
    public boolean mFinishCallingActivityWhenDone;
    public String mStartingToolFromHome;

    public boolean debugMode = false;
    public boolean fetchExifData = false;
    public IImageMetadata exifData = null;
    public String fileComments = null;
    public String m_content = null;
    public String mMask;

    public final String m_name;

    public ImageView imageView;

    public Button m_button;

    public FullscreenZoomView fullscreenZoomView;
    public boolean fullScreenCallImageDownloaded = false;
    /**
     * When true, the image is only put into the caches and the view is never touched;
     * onPostExecute returns early after an optional CachedActivity callback.
     */
    public boolean forMemoryCacheOnly = false;
    public OnImageDownloadCompleteListener onImageDownloadCompleteListener;
    public boolean shouldNotifyCacheActivityWhenDone = false;
    public boolean isDesignStream = false;
    public boolean withSmartFit = false;

    public Object cacheLock = new Object();
    public final Activity m_activity;

    /**
     * Set from the cache lookup; a design-stream image that came from memory is shown without the
     * fade-in animation.
     */
    public boolean fromMemoryCache = false;

    public boolean isMask = false;
    public boolean isProfiePicFromSocialNetwork = false;

    /**
     * Delegates with a null name, so stopWaiting keeps its default of true.
     */
    public ImageDownloaderAsyncTask(final Activity activity) {
        this(activity, null);
    }

    public ImageDownloaderAsyncTask(final Activity activity, final String name) {
        m_activity = activity;
        m_name = name;

        // Names that start with "redesign" turn off the stopWaiting call made after the image is
        // shown.
        if (m_name != null && m_name.startsWith("redesign")) {
            stopWaiting = false;
        }
    }

    /**
     * The explicit flag is assigned after the delegating constructor, so it overrides the
     * "redesign" rule set by the name.
     */
    public ImageDownloaderAsyncTask(final Activity activity, final String name, final boolean stopWaiting) {
        this(activity, name);
        this.stopWaiting = stopWaiting;
    }

    public final int CLOUD_DOWNLOADING_SOURCE = 0;
    public final int IMAGERESIZER_DOWNLOADING_SOURCE = 1;
    public final int S3_DOWNLOADING_SOURCE = 2;
    /**
     * Records which source the current URL came from; downloadBitmap reads it on a non-200 reply
     * to choose the next source.
     */
    public int currentDownloadingSource = CLOUD_DOWNLOADING_SOURCE;

    /**
     * Mode values for buildUrlToCloud; both select the same CDN prefix replacement, and the base
     * URL passed in is what differs.
     */
    public final int DESIGNS_VALUE = 0;
    public final int ASSETS_VALUE = 1;

    /**
     * Sets the needed parameters and executes the image downloading async task.
     * 
     * @param url
     *            The url of the image
     * @param imageView
     *            The imageView that will contain the downloaded image
     * @param width
     *            The desired width to resize the image to
     * @param height
     *            The desired height to resize the image to
     * @param useResizer
     *            True if you want to resize the image, false otherwise
     */
    public void setParamsAndExecute(final String url, final ImageView imageView, final int width, final int height,
            final boolean useResizer) {
        // Passes a null button, so the result goes into the ImageView itself.
        setParamsAndExecute(url, imageView, width, height, useResizer, null);
    }

    /**
     * Validates the URL, caps the size, registers this task on the view, adjusts social-network
     * profile URLs and then starts on the shared thread pool. A null, "null" or empty URL returns
     * before execution, but only after m_button has been stored.
     */
    @SuppressLint("NewApi")
    public void setParamsAndExecute(final String url, final ImageView imageView, int width, int height,
            boolean useResizer, final Button button) {

        m_button = button;

        if (url == null || "null".equals(url) || "".equals(url)) {
            return;
        }
        // The cap is half the display width, but never below 1280. For example, on a 1080-wide
        // display the cap is 1280.
        final int MAX_WIDTH = Math.max(AppCache.getDisplayWidth() / 2, 1280);
        // Halves the width until it fits, never going below the cap, and scales height by the same
        // ratio. For example, 3000x2000 becomes 1500x1000, then 1280x853 (1000 × 1280/1500,
        // truncated).
        while (width > MAX_WIDTH) {
            final int newWith = Math.max(MAX_WIDTH, width / 2);
            final float fR = (float) newWith / width;
            height = (int) (height * fR);
            width = newWith;
        }

        this.width = width;
        this.height = height;
        this.imageView = imageView;
        this.url = url;
        this.initialUrl = url;
        this.useResizer = useResizer;
        tagToCheck = url;
        if (imageView != null) {
            // The plain URL tag is what doInBackground and onPostExecute compare against, so a
            // view reused for another URL discards this result.
            imageView.setTag(url);
            imageView.setTag(R.id.imageDownloaderWidth, Integer.valueOf(width));
            imageView.setTag(R.id.imageDownloaderHeight, Integer.valueOf(height));
            final ImageDownloaderAsyncTask adt = (ImageDownloaderAsyncTask) imageView.getTag(R.id.imageDownloaderId);

            // If the view already has an in-flight task for the same initial URL and resizer flag,
            // this task is never executed. Any other earlier task is cancelled so that its result
            // cannot overwrite this one.
            if (adt != null && adt.initialUrl != null) {
                if (adt.initialUrl.equals(url) && useResizer == adt.useResizer) {
                    return;
                } else {
                    adt.cancel(true);
                }
            }

            imageView.setTag(R.id.imageDownloaderId, this);
        }

        // Profile pictures from social networks are requested without the resizer.
        if (this.url != null && this.url.contains("://graph.facebook.com/")) {
            isProfiePicFromSocialNetwork = true;
            this.useResizer = false;
            // With a size and an existing query (but no "?type="), width and height are appended
            // with "&". Otherwise, if no type is set, "?type=large" is added. For example, a URL
            // with no query string gets "?type=large" even when a size is given.
            if (width > 0 && height > 0 && !this.url.contains("?type=") && this.url.contains("?")) {
                this.url = this.url + "&width=" + width + "&height=" + height;
            } else if (!this.url.contains("?type=")) {
                this.url = this.url + "?type=large";
            }
        } else if (this.url != null && this.url.contains(".googleusercontent.com")) {
            isProfiePicFromSocialNetwork = true;
            this.useResizer = false;
        }

        // Runs on the shared executor rather than the default serial one, so several images can
        // load in parallel.
        executeOnExecutor(GlobalProperties.threadPoolExecutor);
    }

    /**
     * Runs off the UI thread. It resolves the cloud URL, tries the caches, downloads on a miss,
     * and caches the result under the cloud URL. That key holds even when a fallback source served
     * the bytes, so the next lookup for the same request hits.
     */
    @Override
    public Bitmap doInBackground(final Void... voids) {
        // Bails out early when the view has already been retagged for another URL or the task was
        // cancelled; && binds before ||.
        if (imageView != null && !imageView.getTag().equals(tagToCheck) || isCancelled()) {
            return null;
        }
        CachedImage image = null;
        final String urlToDownloadFromCloud = getUrlToDownloadFromCloud();
        url = urlToDownloadFromCloud;

        // A one-element array serves as an out parameter, so the cache manager can report whether
        // the hit came from memory.
        final boolean[] outIsMemoryCache = new boolean[1];
        image = CacheManager.getInstance().getCachedImageFromCache(urlToDownloadFromCloud, readFromDiscCache,
                outIsMemoryCache, m_activity, fetchExifData);
        fromMemoryCache = outIsMemoryCache[0];

        Log.logImageDownloader(
                "IMAGE_DOWNLOADER",
                url + " : From cache? " + (image != null) + (image != null ? ", MemoryCache? " + fromMemoryCache : ""));

        if (image != null && image.bitmap != null) {
            if (fetchExifData) {
                exifData = image.imageMetaData;
                fileComments = image.jpegComment;
            }

            // Memory-cache-only requests re-add a disc hit to memory and return null, so nothing
            // reaches the view.
            if (forMemoryCacheOnly) {
                CacheManager.getInstance().addBitmapToCache(urlToDownloadFromCloud, image, writeToDiscCache, true);
                return null;
            }

            if (!tagToCheck.equals(imageView.getTag()) || isCancelled()) {
                Log.logImageDownloader(
                        "IMAGE_DOWNLOADER",
                        url + " : Cancelling request! Tag equal? " + tagToCheck.equals(imageView.getTag())
                                + ", isCancelled? " + isCancelled());
                return null;
            }

            return image.bitmap;
        } else {
            // The url field now equals the cloud URL; downloadBitmap may move url and
            // currentDownloadingSource to other sources through the fallback getters.
            image = downloadBitmap(url, width, height, imageView, 0);
        }

        if (image != null) {
            Log.logImageDownloader("IMAGE_DOWNLOADER", url + " : Adding bitmap to cache " + url + "DiscCache? "
                    + writeToDiscCache + ", MemoryCache: " + saveInMemoryCache);
            CacheManager.getInstance().addBitmapToCache(urlToDownloadFromCloud, image, writeToDiscCache,
                    saveInMemoryCache);

        } else {
            // No image means no caching; onPostExecute then receives null and may apply the error
            // drawable.
            return null;
        }

        return image.bitmap;
    }

    /**
     * Runs on the UI thread. It clears the view's task tag, then either sets a mask bitmap
     * directly, handles the cache-only case, or applies the processed bitmap or error fallback.
     * The listener in finally is called on every path, including early returns and out-of-memory.
     */
    @Override
    public void onPostExecute(Bitmap bitmap) {
        try {
            if (debugMode && bitmap != null) {
                saveImageToDevice(bitmap);
            }

            if (imageView != null) {
                // Clearing the task tag lets a later setParamsAndExecute for the same URL start a
                // new load instead of treating this one as in flight.
                imageView.setTag(R.id.imageDownloaderId, null);

                // Masks are set as-is, skipping circle crop, the tag check, animation and the
                // start-tool step.
                if (isMask) {
                    imageView.setImageBitmap(bitmap);
                    return;
                }
            }

            if (forMemoryCacheOnly) {
                if (shouldNotifyCacheActivityWhenDone) {
                    ((CachedActivity) m_activity).lastCacheItemDownloaded(url);
                }

                return;

            }

            Bitmap processedBitmap = bitmap;

            if (circleCrop) {
                processedBitmap = BitmapUtils.getCircleCroppedBitmap(bitmap);
            }

            // The result is applied only if the view still carries this URL and the task was not
            // cancelled.
            if (tagToCheck.equals(imageView.getTag()) && !isCancelled()) {
                if (processedBitmap == null) {
                    // Design-stream failures clear the image and still make the view visible,
                    // instead of using the error drawable.
                    if (isDesignStream) {
                        if (setImageMethod != 1) {
                            imageView.setBackground(null);
                        } else {
                            imageView.setImageBitmap(null);
                        }
                        imageView.setVisibility(View.VISIBLE);
                    } else if (drawableResourceIdToUseOnError > -1) {
                        if (setImageMethod != 1) {
                            imageView.setBackgroundResource(drawableResourceIdToUseOnError);
                        } else {
                            imageView.setImageBitmap(BitmapFactory.decodeResource(m_activity.getResources(),
                                    drawableResourceIdToUseOnError));
                        }
                    }
                } else {
                    if (setImageMethod != 1) {
                        final BitmapDrawable bitmapDrawable = new BitmapDrawable(imageView.getResources(),
                                processedBitmap);
                        // When a button was given, the drawable goes to the button's left compound
                        // drawable and the view keeps its content.
                        if (m_button == null) {
                            imageView.setImageDrawable(bitmapDrawable);
                        } else {
                            m_button.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, null, null);
                        }
                    } else {
                        imageView.setImageBitmap(processedBitmap);
                    }

                    if (m_button == null) {
                        if (tagToCheck.equals(imageView.getTag())) {
                            imageView.setVisibility(View.VISIBLE);
                        }

                        if (fullScreenCallImageDownloaded && fullscreenZoomView != null) {
                            fullscreenZoomView.imageDownloaded();
                        }

                        // Design-stream images animate only when they did not come from the memory
                        // cache; forceAnimation animates them always.
                        if (forceAnimation || (isDesignStream && !fromMemoryCache)) {
                            final Animation animation = AnimationUtils.loadAnimation(m_activity, animResourceId);
                            imageView.startAnimation(animation);
                        }
                    }
                }

                if (stopWaiting) {
                    ServerApiManager.getInstance().stopWaiting();
                }

                // Set content means a tool activity is started with the processed bitmap and the
                // stored item details.
                if (m_content != null) {
                    Utils.handleStartToolActivity(processedBitmap, m_activity, m_content, m_source, m_itemID, mTitle,
                            mDescription, mRoomType, mMask, mParentAdaId, isPublic, m_designStreamSource,
                            mFinishCallingActivityWhenDone, mStartingToolFromHome);
                }
            }

        } catch (final OutOfMemoryError ex) {
            // On out-of-memory, the memory cache is emptied and collection is requested. The
            // remaining UI updates are skipped.
            CacheManager.getInstance().memoryCache.clear();
            System.gc();
            System.runFinalization();
            System.gc();// memory only fix: clean cache
            ex.printStackTrace();
            return;
        } finally {
            if (onImageDownloadCompleteListener != null) {
                onImageDownloadCompleteListener.onImageDownloadComplete(this, url);
            }
        }

    }

    /**
     * Returns a CachedImage holding the decoded bitmap, metadata, raw bytes and JPEG comment, or
     * null. Non-200 replies recurse into the next source URL. A checksum mismatch re-downloads the
     * same URL with retryTime + 1.
     */
    public CachedImage downloadBitmap(String url, final int width, final int height, final ImageView imageView,
            int retryTime) {
        HttpURLConnection urlConnection = null;
        InputStream in = null;

        // handle gallery pic
        if (url != null && url.startsWith("content://")) {
            Bitmap bm;
            try {
                bm = MediaStore.Images.Media.getBitmap(m_activity.getContentResolver(), Uri.parse(url));
            } catch (final Exception e) {
                e.printStackTrace();
                bm = null;
            }
            return new CachedImage(bm, null, null);
        }

        if (url != null && url.contains("https://graph.facebook.com")) {
            try {
                final URL newurl = new URL(url);
                urlConnection = (HttpURLConnection) newurl.openConnection();

                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(false);
                urlConnection.setDoInput(true);
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);

                // A non-200 reply follows the Location header recursively and resets retryTime to
                // 0.
                if (urlConnection.getResponseCode() != 200) {
                    final String urlToUse = urlConnection.getHeaderField("Location");
                    return downloadBitmap(urlToUse, width, height, imageView, 0);
                }

                // The body is read only when the view still wants this URL, or when the request is
                // only for the cache. Otherwise control falls through to the regular download.
                if (forMemoryCacheOnly || tagToCheck.equals(imageView.getTag())) {
                    in = urlConnection.getInputStream();
                    final byte[] byteData = IOUtils.toByteArray(in);
                    Bitmap bitmap = null;
                    if (width > 0 && height > 0) {
                        bitmap = BitmapUtils.decodeSampleBitmapFromByteArray(byteData, width, height);
                    } else {
                        bitmap = BitmapFactory.decodeByteArray(byteData, 0, byteData.length);
                    }

                    if (fetchExifData) {
                        exifData = Sanselan.getMetadata(byteData);
                        fileComments = getJpegComment(byteData);
                    }

                    // Reads metadata even when fetchExifData is off, so exifData is filled as a
                    // side effect of the rotation check.
                    if (doImageRotationCheck) {

                        try {
                            if (exifData == null && byteData != null) {
                                exifData = Sanselan.getMetadata(byteData);
                            }
                            if (exifData instanceof JpegImageMetadata) {
                                final JpegImageMetadata jpegImageMetadata = (JpegImageMetadata) exifData;
                                final TiffField field = jpegImageMetadata
                                        .findEXIFValue(TiffTagConstants.TIFF_TAG_ORIENTATION);
                                if (field != null) {
                                    int degrees = 0;
                                    final int orientation = Integer.parseInt(field.getValueDescription());
                                    Log.d("_TESTING_", "TAG ORIENTATION: " + orientation);
                                    // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees.
                                    // Any other value leaves 0, and rotateBitmap then returns the
                                    // same bitmap.
                                    switch (orientation) {
                                    // rotation-changing cases
                                        case 3:
                                            degrees = 180;
                                            break;
                                        case 6:
                                            degrees = 90;
                                            break;
                                        case 8:
                                            degrees = 270;
                                            break;
                                    }

                                    bitmap = rotateBitmap(bitmap, degrees);
                                }
                            }
                        } catch (final Exception e) {
                        }
                    }

                    return new CachedImage(bitmap, exifData, byteData, fileComments);
                }
            } catch (final MalformedURLException e) {
                e.printStackTrace();
            } catch (final IOException e) {
                e.printStackTrace();
            } catch (final OutOfMemoryError ex) {
                CacheManager.getInstance().memoryCache.clear();
                ex.printStackTrace();
                return null;
            } catch (final Exception e) {
                // fall back to the regular download below
            } finally {
                urlConnection.disconnect();
                if (in != null) {
                    try {
                        in.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // regular download, also reached when the request above produced no image
        try {

            String requestUrl = url;
            // Appends the current time with "&", making each request URL distinct.
            if (addCacheBreakerParam) {
                requestUrl += "&cacheBreak=" + System.currentTimeMillis();
            }
            final URL newurl = new URL(requestUrl);
            urlConnection = (HttpURLConnection) newurl.openConnection();

            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setDoInput(true);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);

            // Fallback order is cloud, then resizer (only when useResizer is set), then the plain
            // initial URL. A failure at the plain URL records an analytics event and returns null.
            // retryTime carries through these hops.
            if (urlConnection.getResponseCode() != 200) {
                // try the next download source
                if (url.contains("://graph.facebook.com/")) {
                    return downloadBitmap(urlConnection.getHeaderField("Location"), width, height, imageView, 0);
                } else {
                    switch (currentDownloadingSource) {
                        case CLOUD_DOWNLOADING_SOURCE:
                            if (useResizer) {
                                return downloadBitmap(getUrlToDownloadFromImageresizer(), width, height, imageView,
                                        retryTime);
                            } else {
                                return downloadBitmap(getUrlToDownloadFromS3(), width, height, imageView, retryTime);
                            }
                        case IMAGERESIZER_DOWNLOADING_SOURCE:
                            return downloadBitmap(getUrlToDownloadFromS3(), width, height, imageView, retryTime);
                        case S3_DOWNLOADING_SOURCE:
                            V1AnalyticsUtils.trackAnalyticsEventWithCategory("Imagedownloader failed",
                                    "Imagedownloader failed s3", url);
                            break;
                    }
                }
                return null;
            }

            in = urlConnection.getInputStream();
            if (in != null) {
                if (forMemoryCacheOnly || tagToCheck.equals(imageView.getTag())) {
                    Bitmap bitmap = null;

                    final byte[] byteData = IOUtils.toByteArray(in);
                    final int retryRedownloadLimit = 3;
                    // now check if the downloaded file is corrupted
                    if (retryTime < retryRedownloadLimit) {
                        final String md5Hash = Utils.getMD5_Hash(byteData);
                        String md5HashS3 = urlConnection.getHeaderField("checksum");
                        // The "checksum" header is preferred. An empty one falls back to ETag,
                        // with backslashes stripped here and quotes stripped in the comparison. A
                        // missing or empty value skips the check.
                        if (TextUtils.isEmpty(md5HashS3)) {
                            md5HashS3 = urlConnection.getHeaderField("ETag");
                            if (md5HashS3 != null) {
                                md5HashS3 = md5HashS3.replace("\\", "");
                            }
                        }
                        if (md5HashS3 != null && md5HashS3.length() > 0
                                && !md5Hash.equals(md5HashS3.replace("\"", ""))) {
                            return downloadBitmap(url, width, height, imageView, retryTime + 1);
                        }
                    }

                    // A positive width and height use the sampled decoder to limit memory;
                    // otherwise the full image is decoded.
                    if (width > 0 && height > 0) {
                        bitmap = BitmapUtils.decodeSampleBitmapFromByteArray(byteData, width, height);
                    } else {
                        bitmap = BitmapFactory.decodeByteArray(byteData, 0, byteData.length);
                    }

                    // A null bitmap here still produces a CachedImage, so the metadata and bytes
                    // are kept.
                    if (bitmap == null) {
                        Log.d("Invalid file format", url);
                    }

                    if (fetchExifData) {
                        exifData = Sanselan.getMetadata(byteData);
                        fileComments = getJpegComment(byteData);
                    }

                    if (doImageRotationCheck) {

                        try {
                            if (exifData == null && byteData != null) {
                                exifData = Sanselan.getMetadata(byteData);
                            }
                            if (exifData instanceof JpegImageMetadata) {
                                final JpegImageMetadata jpegImageMetadata = (JpegImageMetadata) exifData;
                                final TiffField field = jpegImageMetadata
                                        .findEXIFValue(TiffTagConstants.TIFF_TAG_ORIENTATION);
                                if (field != null) {
                                    int degrees = 0;
                                    final int orientation = Integer.parseInt(field.getValueDescription());
                                    Log.d("_TESTING_", "TAG ORIENTATION: " + orientation);
                                    switch (orientation) {
                                    // rotation-changing cases
                                        case 3:
                                            degrees = 180;
                                            break;
                                        case 6:
                                            degrees = 90;
                                            break;
                                        case 8:
                                            degrees = 270;
                                            break;
                                    }

                                    bitmap = rotateBitmap(bitmap, degrees);
                                }
                            }
                        } catch (final Exception e) {
                        }
                    }

                    // Raw bytes are kept with the bitmap so the cache manager can store them.
                    return new CachedImage(bitmap, exifData, byteData, fileComments);
                }
            }
        } catch (final IOException e) {
            // a failed download yields no image; resources are released below
        } catch (final IllegalStateException e) {
        } catch (final Exception e) {
        } catch (final OutOfMemoryError ex) {
            CacheManager.getInstance().memoryCache.clear();
            ex.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }

    /**
     * Rotates a bitmap.
     * 
     * @param bm
     *            The bitmap to be rotated
     * @param orientation
     *            The desired orientation 0, 90, 180 or 270
     * @return A rotated bitmap
     */
    public static Bitmap rotateBitmap(final Bitmap bm, final float orientation) {
        // Rotating creates a new bitmap through a matrix with filtering; a zero angle returns the
        // same instance.
        Bitmap retVal;
        if (orientation == 0) {
            retVal = bm;
        } else {
            final Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            retVal = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        }
        return retVal;
    }

    /**
     * Writes the bitmap as a PNG to the app's external files directory. The time-and-random name
     * keeps repeated calls from overwriting one another. PNG is lossless, so the quality value of
     * 90 does not change the output.
     */
    public final void saveImageToDevice(final Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(m_activity.getExternalFilesDir(null) + File.separator
                    + System.currentTimeMillis() + "." + Math.random() + ".png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (final Exception e) {
            }
        }
    }

    /**
     * Build the download URL depending on the context.
     * 
     * @param width
     *            The desired width
     * @param height
     *            The desired height
     * @param url
     *            The original url to be tampered with in order to get resized images from Cloud
     * @param withSmartFit
     *            Should the smartfit parameter be appended?
     * @param cloudURLToUse
     *            The string that represents the base url to append to
     * @param mode
     *            The mode
     * @return The URL to download from
     */
    public String buildUrlToCloud(final int width, final int height, String url, boolean withSmartFit,
            String cloudURLToUse, int mode) {
        // Both modes swap the http or https CDN prefix for the given base URL, so only the base
        // decides the host.
        switch (mode) {
            case DESIGNS_VALUE:
                url = url.replace("http://cdn-alpha.example/", cloudURLToUse).replace(
                        "https://cdn-alpha.example/", cloudURLToUse);
                break;
            case ASSETS_VALUE:
                url = url.replace("http://cdn-alpha.example/", cloudURLToUse).replace(
                        "https://cdn-alpha.example/", cloudURLToUse);
                break;
            default:
                break;
        }

        // +1 b/c we do'nt include the forward slash in the filename;
        int indexOfLastForwardSlash = url.lastIndexOf("/") + 1;

        if (indexOfLastForwardSlash > url.length()) {
            return url;
        }

        // Everything after the last slash; when there is no slash the index is 0 and the whole URL
        // is taken.
        final String fileName = url.substring(indexOfLastForwardSlash, url.length());

        int indexOfLastDotInFileName = fileName.lastIndexOf(".");
        // we have only extension and no file name, or no extension at all.
        if (indexOfLastDotInFileName <= 0) {
            return url;
        }

        final String fileNameLessExtension = fileName.substring(0, indexOfLastDotInFileName);
        final String extension = fileName.substring(indexOfLastDotInFileName, fileName.length());
        final String pathWithoutFileName = url.substring(0, indexOfLastForwardSlash);
        final StringBuilder urlToDownloadFromSB = new StringBuilder(pathWithoutFileName);

        // The resizer name form uses the field useResizer, not a parameter. For example,
        // ".../img/photo.jpg" at 400x300 becomes ".../img/resized/photo_w400_h300.jpg", or
        // "..._h300_smartfit.jpg" with smart fit.
        if (useResizer) {
            urlToDownloadFromSB.append("resized/");
        }

        urlToDownloadFromSB.append(fileNameLessExtension);

        if (useResizer) {
            urlToDownloadFromSB.append("_w");
            urlToDownloadFromSB.append(width);
            urlToDownloadFromSB.append("_h");
            urlToDownloadFromSB.append(height);
            if (withSmartFit) {
                urlToDownloadFromSB.append("_smartfit");
            }
        }
        urlToDownloadFromSB.append(extension);

        return urlToDownloadFromSB.toString();
    }

    /**
     * Decides which method to call for building the download url.
     * 
     * @return A URL
     */
    public final String getUrlToDownloadFromCloud() {

        // Social-network URLs are returned as stored and leave currentDownloadingSource unchanged.
        if (isProfiePicFromSocialNetwork) {
            return url;
        }

        currentDownloadingSource = CLOUD_DOWNLOADING_SOURCE;

        // The "designs" check comes first, so a URL that contains both words takes the designs
        // base. Other URLs use the resizer or the plain initial URL, depending on useResizer.
        if (url.contains("designs")) {
            return buildUrlToCloud(width, height, url, withSmartFit, "http://cdn-beta.example/", DESIGNS_VALUE);
        } else if (url.contains("assets")) {
            return buildUrlToCloud(width, height, url, withSmartFit, "http://cdn-alpha.example/", ASSETS_VALUE);
        }

        if (useResizer) {
            return getUrlToDownloadFromImageresizer();
        } else {
            return getUrlToDownloadFromS3();
        }
    }

    /**
     * Marks the resizer as the current source and rebuilds from initialUrl. A null builder result
     * falls through to the plain-URL source.
     */
    public final String getUrlToDownloadFromImageresizer() {
        if (isProfiePicFromSocialNetwork) {
            return url;
        }

        currentDownloadingSource = IMAGERESIZER_DOWNLOADING_SOURCE;
        url = initialUrl;
        final String urlToDownloadFrom = Utils.buildUrlToImageresizerOSS(width, height, url, withSmartFit);
        if (urlToDownloadFrom != null) {
            return urlToDownloadFrom;
        } else {
            return getUrlToDownloadFromS3();
        }
    }

    /**
     * The last source in the chain: the unmodified initial URL. Setting it as current makes the
     * next non-200 reply end the chain.
     */
    public final String getUrlToDownloadFromS3() {
        if (isProfiePicFromSocialNetwork) {
            return url;
        }

        currentDownloadingSource = S3_DOWNLOADING_SOURCE;
        url = initialUrl;
        return url;
    }

    /**
     * Scans for the first 0xFF 0xFE pair and returns the bytes that follow as characters, one per
     * byte, or null when there is none. For example, a marker at index 10 with length bytes 0x00
     * 0x07 gives a size of 7 and an end of 19. That reads indices 14 to 18, which is 5 bytes, the
     * stored length minus its own two bytes.
     */
    public static String getJpegComment(final byte[] _imageData) {
        final int imageDataLength = _imageData.length;
        for (int iFirstUSerMarker = 0; iFirstUSerMarker < (imageDataLength - 1); iFirstUSerMarker++) {
            if (_imageData[iFirstUSerMarker] == (byte) 0xFF && _imageData[iFirstUSerMarker + 1] == (byte) 0xFE) {
                // A COM segment is encoded as follows:
                // Header marker (two bytes): 0xFFFE
                // Data length (two bytes): 2 + (length of the comment).
                // Comment bytes (variable).
                if (iFirstUSerMarker + 3 >= imageDataLength) {
                    return null;
                }
                final int commentSize = (_imageData[iFirstUSerMarker + 2] << 8)
                        | (_imageData[iFirstUSerMarker + 3] & 0xFF);
                // The end is clamped to the array length, so a length field that claims more data
                // than exists stops at the last byte.
                final int commentEnd = Math.min(commentSize + iFirstUSerMarker + 2, imageDataLength);
                final StringBuilder jpegCommentSB = new StringBuilder();
                for (int i = iFirstUSerMarker + 4; i < commentEnd; i++) {
                    jpegCommentSB.append((char) _imageData[i]);
                }
                return jpegCommentSB.toString();
            }
        }

        return null;
    }
}
