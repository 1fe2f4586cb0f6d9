/*
 * Checks whether a GCanvas view drew a frame the same way a WebView page does, by scoring the two
 * pixel buffers with NCCPixelsCompare. The caller first calls prepareCompare, which snapshots the
 * command string and canvas state and files the frame under its frameId. It then calls
 * performCompareFrame, which reads the native pixels, gathers the referenced images and source
 * canvases as base64, and hands the frame to the page through DetectJSInterface. Frames that are
 * ready before the page has loaded wait in bufferedFrames until onPageFinished flushes them. The
 * page's pixels come back through onWebFrameCallback, which scores them, notifies the frame's
 * callback and drops the frame from the id map, while WebView work is routed to the main thread by
 * runOnUiThread.
 */
package com.alipay.canvas.renderdetect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.mobile.canvas.log.CLog;
import com.alibaba.mobile.canvas.misc.Base64Util;
import com.alibaba.mobile.canvas.misc.CanvasUtil;
import com.taobao.gcanvas.misc.CanvasImageResource;
import com.taobao.gcanvas.misc.CanvasQuery;
import com.taobao.gcanvas.misc.CanvasSessionResourceHelper;
import com.taobao.gcanvas.view.GCanvas2DContext;
import com.taobao.gcanvas.view.GCanvasObject;
import com.taobao.gcanvas.view.GCanvasTextureView;
import com.taobao.gcanvas.view.GImageData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RenderDetector {

    /**
     * Handler on the main looper; runOnUiThread posts here when it is called off the main thread.
     */
    public Handler uiHandler;
    /**
     * Background thread created by loadOnBg only to read the page asset; once the asset is read it
     * is quit and bgHandler is set to null.
     */
    public HandlerThread handlerThread;
    public Handler bgHandler;

    public Context context;
    public WebView webView;
    /**
     * Written by onPageFinished on the main thread and read by performCompareFrame on the caller's
     * thread; volatile makes the write visible there. Until it is true, frames go to
     * bufferedFrames instead of to the page.
     */
    public volatile boolean isWebPageFinished = false;
    public DetectJSInterface jsInterface;

    /**
     * Frames that passed every check before the page finished loading; flushBufferFrames sends
     * them once it has.
     */
    public List<RenderDetectFrame> bufferedFrames;
    /**
     * Frames keyed by frameId from prepareCompare until onWebFrameCallback finds and removes them;
     * a web reply is matched to its frame only through this map.
     */
    public Map<String, RenderDetectFrame> canvasViewFrameBuffer;

    public Pattern drawCanvasPattern;
    public Pattern imagePattern;

    public RenderDetectorSetting setting;

    /**
     * Receives a frame after onWebFrameCallback has filled in its correlation and timings, on the
     * thread that delivered the web result.
     */
    public interface Callback {
        public void onCompareResult(RenderDetectFrame result);
    }

    /**
     * Takes the context from root when one is given; with a null root, context stays null.
     */
    public RenderDetector(ViewGroup root, String pageName) {
        if (root != null) {
            context = root.getContext();
        }
        jsInterface = new DetectJSInterface(this);
        canvasViewFrameBuffer = new HashMap<>();
        bufferedFrames = new ArrayList<>();
        setting = new RenderDetectorSetting();
        uiHandler = new Handler(Looper.getMainLooper());

        // Group 2 is the shortest text after an R that starts the string or follows a semicolon,
        // up to the next comma: for "R7,0,0;R7,1,1" both matches give "7", which
        // parseDrawCanvasIds keeps once.
        drawCanvasPattern = Pattern.compile("(;|^)[R](.+?),");
        // Group 2 is the digits after a d or G at the start or after a semicolon, ended by a
        // comma: "d12,0,0;G3,1,1" yields "12" and "3".
        imagePattern = Pattern.compile("(;|^)[dG](\\d+),");
    }

    /**
     * Passes tmp to clone on the existing setting instance, so anything holding setting keeps the
     * same object.
     */
    public void setDetectSetting(RenderDetectorSetting tmp) {
        setting.clone(tmp);
    }

    public RenderDetectorSetting getDetectSetting(RenderDetectorSetting tmp) {
        return tmp;
    }

    /**
     * Callable from any thread; the setup always runs on the main thread, inline when the caller
     * is already there.
     */
    public void initWebView(final WebView webView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initWebViewOnUi(webView);
            }
        });
    }

    /**
     * Main-thread only. A null WebView is ignored; otherwise it replaces the held one, is
     * configured and loaded, and is shown with a translucent gray background (alpha 0x99) only
     * when showWebView is set.
     */
    public final void initWebViewOnUi(WebView tmp) {
        if (tmp == null) {
            return;
        }
        webView = tmp;
        initWebViewContent();
        if (setting.showWebView) {
            webView.setVisibility(View.VISIBLE);
            webView.setBackgroundColor(0x99dddddd);
        } else {
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * When showWebView is set, moves the WebView next to canvasView: it is detached from any other
     * parent and added to canvasView's parent at full width and 200 pixels high. canvasView's
     * parent must be a ViewGroup for the cast to hold.
     */
    public final void resetWebView(final View canvasView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (setting.showWebView && webView != null) {
                    if (webView.getParent() != null && webView.getParent() != canvasView.getParent()) {
                        ((ViewGroup) webView.getParent()).removeView(webView);
                    }

                    if (webView.getParent() == null) {
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
                        ((ViewGroup) canvasView.getParent()).addView(webView, params);
                    }
                }
            }
        });
    }

    /**
     * Enables JavaScript, exposes jsInterface to the page as "control" and starts loading the
     * bundled HTML, creating a WebView from context when none is held. Exceptions are logged and
     * the held WebView is returned either way.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled", "NewApi"})
    public final WebView initWebViewContent() {
        long t = System.currentTimeMillis();
        try {
            if (webView == null) {
                webView = new WebView(context);
            }

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.addJavascriptInterface(jsInterface, "control");
            if (setting.enableDebugWebView) {
                CLog.i("RenderDetector:open webview debugging enabled");
                WebView.setWebContentsDebuggingEnabled(true);
            }

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onScaleChanged(WebView view, float oldScale, float newScale) {
                    super.onScaleChanged(view, oldScale, newScale);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The cost is measured from the start of initWebViewContent. The page is
                    // marked ready before flushing, so frames that arrive afterwards go straight
                    // to renderWebFrame.
                    CLog.i("onPageFinished totalCost : " + (System.currentTimeMillis() - t));
                    isWebPageFinished = true;
                    flushBufferFrames();
                }
            });
            // The asset is read off the main thread, and the result is posted back because
            // loadData has to run on the main thread.
            loadOnBg(new Runnable() {
                @Override
                public void run() {
                    final String data = CanvasUtil.loadStringFromAsset(context, "canvas/renderdetector/main.html");
                    runOnUiThread(new Runnable() {
                        @SuppressLint("NewApi")
                        @Override
                        public void run() {
                            // No other post to bgHandler follows this read, so the thread is
                            // stopped here.
                            if (handlerThread != null) {
                                handlerThread.quitSafely();
                                bgHandler = null;
                            }
                            webView.loadData(data, "text/HTML", "UTF-8");
                        }
                    });
                }
            });
        } catch (Exception e) {
            CLog.w("GCanvas", e);
        }
        return webView;
    }

    /**
     * Starts a fresh thread on each call and posts pre to it; the thread name carries the current
     * time in milliseconds.
     */
    public final void loadOnBg(Runnable pre) {
        handlerThread = new HandlerThread("RenderDetectorBg_" + System.currentTimeMillis());
        handlerThread.start();
        bgHandler = new Handler(handlerThread.getLooper());
        bgHandler.post(pre);
    }

    /**
     * Returns false for a null or empty command string, or when the 2D context reports an active
     * clip; a frame is compared only when neither holds.
     */
    public final boolean checkCommandsCanCompare(GCanvas2DContext gCanvas2DContext, String calledCommandsStr) {
        if (TextUtils.isEmpty(calledCommandsStr)) {
            return false;
        }

        if (gCanvas2DContext.hasClip()) {
            CLog.w("GCanvas", "checkCommandsCanCompare fail, has clip!");
            return false;
        }
        return true;
    }

    /**
     * Builds a frame from the commands and the current canvas state as JSON, and registers it by
     * frameId first so a later web reply can find it. For each canvas that the commands draw from,
     * the frame token current at this moment is stored, and performCompareFrame checks it again
     * later.
     */
    public synchronized RenderDetectFrame prepareCompare(GCanvasObject canvasObj, String calledCommandsStr) {
        RenderDetectFrame renderFrame = new RenderDetectFrame();
        renderFrame.canvasCommands = calledCommandsStr;
        renderFrame.canvasStatus = CanvasState.getCurrentState(canvasObj.getCanvas2DContext()).toJsonString();
        addRenderFrameToBuffer(renderFrame);

        renderFrame.toDrawCanvasFrameTokenMap = new HashMap<>();
        List<String> drawCanvasIds = parseDrawCanvasIds(calledCommandsStr);
        if (drawCanvasIds.size() > 0) {
            String canvasSessionId = canvasObj.getCanvasSessionId();
            String canvasObjId = canvasObj.getCanvasIdPrefix();
            CanvasQuery query = new CanvasQuery(canvasSessionId, "");
            for(String canvasId : drawCanvasIds) {
                query.setCanvasId(canvasObjId, canvasId);
                String token = CanvasSessionResourceHelper.getCanvasViewFrameToken(query);
                // Ids with an empty token are left out of the map, so they are not checked in
                // performCompareFrame.
                if (!TextUtils.isEmpty(token)) {
                    renderFrame.toDrawCanvasFrameTokenMap.put(canvasId, token);
                }
            }
        }
        return renderFrame;
    }

    public synchronized RenderDetectFrame prepareCompare(GCanvasTextureView root, String calledCommandsStr) {
        GCanvasObject canvasObj = root.getCanvasObject();
        return prepareCompare(canvasObj, calledCommandsStr);
    }

    public void performCompareFrame(final GCanvasTextureView canvasView,
                                    final RenderDetectFrame renderFrame) {
        performCompareFrame(canvasView, renderFrame, null);
    }

    public void performCompareFrame(final GCanvasTextureView canvasView,
                                    final RenderDetectFrame renderFrame, Callback callback) {
        GCanvasObject canvasObj = canvasView.getCanvasObject();
        performCompareFrame(canvasObj, canvasView, renderFrame, callback);
    }

    /**
     * Runs, in order, the checks that can cancel a frame: comparable commands, canvas still valid,
     * size, readable pixels, unchanged source canvases, and images that are complete and small
     * enough. Only onWebFrameCallback removes a frame from canvasViewFrameBuffer, so a frame
     * cancelled here stays registered.
     */
    @SuppressLint("DefaultLocale")
    public synchronized void performCompareFrame(GCanvasObject canvasObj, final View canvasView,
                                    RenderDetectFrame renderFrame, Callback callback) {

        if (!checkCommandsCanCompare(canvasObj.getCanvas2DContext(), renderFrame.canvasCommands)) {
            CLog.i("compare fail:checkCommandsCanCompare invalid");
            return;
        }

        String canvasSessionId = canvasObj.getCanvasSessionId();
        boolean isCanvasValid = CanvasSessionResourceHelper.isCanvasValid(new CanvasQuery(canvasSessionId, canvasObj.getCanvasId()));
        if (!isCanvasValid) {
            CLog.i(String.format("compare cancel:canvasView(%s) is not valid, maybe destroyed", canvasObj.getCanvasId()));
            return;
        }

        // The WebView is placed next to the canvas even when a later check cancels the frame.
        resetWebView(canvasView);

        int w = canvasObj.getCanvasWidth();
        int h = canvasObj.getCanvasHeight();
        // A frame is dropped only when both width and height exceed canvasDimensionMax: with a
        // maximum of 1000, a 1200x800 canvas goes ahead and a 1200x1200 canvas is dropped.
        if (w > setting.canvasDimensionMax && h > setting.canvasDimensionMax) {
            CLog.i("compare fail:size exceed max w=" + w + ",h=" + h);
            return;
        }

        long t = System.currentTimeMillis();
        // Reads the whole canvas from 0,0 and records the time this takes on the frame.
        GImageData gid = canvasObj.getCanvas2DContext().getImageData(0, 0, w, h);
        renderFrame.nativeGetImageCost = System.currentTimeMillis() - t;

        if (gid == null) {
            CLog.i("compare fail, canvasView pixel is empty");
            return;
        }

        CLog.i(String.format("performCompareFrame native pixels:w=%d,h=%d,len=%d", w, h, gid.pixels.length));

        renderFrame.nativePixels = gid.pixels;
        renderFrame.canvasHeight = h;
        renderFrame.canvasWidth = w;
        renderFrame.callback = callback;

        List<String> currentImageIds = parseImageIds(renderFrame.canvasCommands);
        List<ToWebImageData> imageResourceList = getFrameImageResources(canvasSessionId, currentImageIds);
        renderFrame.imagesList = imageResourceList;
        boolean failed = false;
        // If any source canvas token now differs from the one taken in prepareCompare, that canvas
        // holds a different frame than when the commands were recorded, and the frame fails.
        if (renderFrame.toDrawCanvasFrameTokenMap != null && !renderFrame.toDrawCanvasFrameTokenMap.isEmpty()) {
            Set<String> drawCanvasIdsSet = renderFrame.toDrawCanvasFrameTokenMap.keySet();
            String canvasObjId = canvasObj.getCanvasIdPrefix();
            CanvasQuery query = new CanvasQuery(canvasSessionId, "");
            for(String canvasId : drawCanvasIdsSet) {
                query.setCanvasId(canvasObjId, canvasId);
                String token = (String) renderFrame.toDrawCanvasFrameTokenMap.get(canvasId);
                if(!TextUtils.equals(token, CanvasSessionResourceHelper.getCanvasViewFrameToken(query))) {
                    failed = true;
                    break;
                }
            }

            if (!failed) {
                List<String> drawCanvasIds = new ArrayList<>(drawCanvasIdsSet);
                List<ToWebImageData> drawCanvasImageList = getFrameDrawCanvasResources(canvasObj.getCanvasSessionId(), drawCanvasIds, canvasObj.getCanvasIdPrefix());
                // Each source canvas must yield exactly one entry. A missing entry fails the
                // frame; otherwise the entries join the image list.
                if (drawCanvasImageList != null && drawCanvasImageList.size() == drawCanvasIds.size()) {
                    renderFrame.imagesList.addAll(drawCanvasImageList);
                } else {
                    failed = true;
                    CLog.w("GCanvas", "performCompareFrame:getCanvasImageData failed");
                }
            } else {
                CLog.w("GCanvas", "performCompareFrame:drawCanvas getData failed");
            }
        }

        // imagesList is the same list as imageResourceList and also holds the source canvases, so
        // the count includes both: 2 image ids with 1 image loaded and 1 source canvas gives 2,
        // which does not fail here.
        if ((renderFrame.imagesList != null ? renderFrame.imagesList.size() : 0) < currentImageIds.size()) {
            // not every referenced image could be loaded
            failed = true;
        } else if (imageResourceList != null) {
            // Any entry with both sides at or above imageDimensionMax, or with empty base64, fails
            // the frame; because the two lists are one object, this also covers source canvas
            // entries.
            for(ToWebImageData tmp : imageResourceList) {
                if (tmp.width >= setting.imageDimensionMax && tmp.height >= setting.imageDimensionMax) {  //超长图片不比较
                    failed = true;
                    break;
                }
                if (TextUtils.isEmpty(tmp.base64)) {
                    CLog.w("image empty base64");
                    failed = true;
                    break;
                }
            }
            // The full image list, source canvases included, is stored on the frame as JSON.
            renderFrame.imagesJson = JSON.toJSONString(renderFrame.imagesList);
        } else {
            renderFrame.imagesJson = "";
        }
        if (failed) {
            CLog.w("compare cancelled, image too large or pixels empty");
            return;
        }

        if (isWebPageFinished) {
            CLog.w("renderWebFrame");
            renderWebFrame(renderFrame);
        } else {
            CLog.w("buffered frame wait webPageFinised");
            // The buffer is emptied, not trimmed, once it holds more than bufferFrameMax: with a
            // maximum of 5, the seventh waiting frame clears the six before it and is stored
            // alone.
            if (bufferedFrames.size() > setting.bufferFrameMax) {
                bufferedFrames.clear();
            }
            bufferedFrames.add(renderFrame);
        }
    }

    /**
     * Called from onPageFinished; sends each buffered frame to the page in list order.
     */
    public final synchronized void flushBufferFrames() {
        for (final RenderDetectFrame frame : bufferedFrames) {
            renderWebFrame(frame);
        }
    }

    /**
     * Stamps the start time on the main thread just before handing the frame to the page, so
     * totalCost in onWebFrameCallback covers the web render and the comparison.
     */
    public final void renderWebFrame(final RenderDetectFrame frame) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                frame.startTimestamp = System.currentTimeMillis();
                if (setting.showWebView) {
                    jsInterface.showCanvas();
                }
                jsInterface.renderWebFrame(frame);
            }
        });
    }

    /**
     * Looks up the frame by id; an unknown id is logged and null is returned. The native pixels
     * are copied, so the array stored on the frame is not the one given to the comparer.
     * Correlation, timings and the success flag are set before the callback runs, and the frame
     * leaves the id map afterwards. Any exception, including one from the callback, yields null.
     */
    public RenderDetectFrame onWebFrameCallback(String frameId, byte[] webPixels, String webBase64) {
        RenderDetectFrame frame;
        try {
            CLog.i("compare onWebFrameCallback");
            frame = canvasViewFrameBuffer.get(frameId);
            if (frame != null) {
                frame.webPixels = webPixels;
                frame.webBase64 = webBase64;

                long t = System.currentTimeMillis();
                byte[] nativePixels = Arrays.copyOf(frame.nativePixels, frame.nativePixels.length);
                float result = comparePixelsUseNCC(nativePixels, webPixels, frame.canvasWidth, frame.canvasHeight);
                frame.compareCost = System.currentTimeMillis() - t;

                frame.endTimestamp = System.currentTimeMillis();
                frame.totalCost = frame.endTimestamp - frame.startTimestamp;
                frame.correlation = result;
                frame.isCompareSuccess = true;

                if (frame.callback != null) {
                    frame.callback.onCompareResult(frame);
                }

                removeRenderFrameFromBuffer(frame);
            } else {
                CLog.i("compare fail:not find renderFrame" + frameId);
            }
        } catch (Exception e) {
            CLog.w("GCanvas", e);
            frame = null;
        }

        return frame;
    }

    public WebView getWebView() {
        return webView;
    }

    public RenderDetectFrame getRenderDetectFrame(String key) {
        return canvasViewFrameBuffer.get(key);
    }

    /**
     * Keyed by frameId; a frame with an id already present replaces the earlier frame.
     */
    public final synchronized void addRenderFrameToBuffer(RenderDetectFrame frame) {
        canvasViewFrameBuffer.put(frame.frameId, frame);
    }

    public final synchronized void removeRenderFrameFromBuffer(RenderDetectFrame frame) {
        if (frame == null) {
            return;
        }
        canvasViewFrameBuffer.remove(frame.frameId);
    }

    /**
     * Native pixels go in as the source and web pixels as the target; both describe a canvas w
     * wide and h high.
     */
    public final float comparePixelsUseNCC(byte[] sourceData, byte[] targetData, int w, int h) {
        return NCCPixelsCompare.compare(sourceData, targetData, w, h);
    }

    /**
     * Builds one entry per image id that loads. An empty id, a missing image, an unreadable
     * bitmap, a failed encoding or an exception skips that id with a log, so the list can be
     * shorter than the input, which performCompareFrame treats as failure. An image is PNG-encoded
     * to base64 unless both sides exceed imageDimensionMax; in that case it is added with empty
     * base64, which the caller also rejects.
     */
    public final List<ToWebImageData> getFrameImageResources(String canvasSessionId, List<String> imageListID) {
        List<ToWebImageData> resources = new ArrayList<>();
        if (imageListID == null || imageListID.size() <= 0) {
            //do nothing
        } else {
            for (String imageId : imageListID) {
                if (TextUtils.isEmpty(imageId)) {
                    continue;
                }

                try {
                    long t = System.currentTimeMillis();
                    CanvasImageResource resource = CanvasSessionResourceHelper.getImage(canvasSessionId, imageId, 1);
                    if (resource == null) {
                        CLog.i("get imageResource fail:" + imageId);
                        continue;
                    }
                    byte[] imageData = CanvasUtil.getBytesCopyFromBitmap(resource.getBitmap());
                    if (imageData == null) {
                        CLog.i("get imageResource bytes fail:" + imageId);
                        continue;
                    }

                    CLog.i("GImagePool getImageData totalCost=" + (System.currentTimeMillis() - t)
                            + ",size=" + imageData.length);

                    int w = resource.getWidth();
                    int h = resource.getHeight();
                    if (w <= setting.imageDimensionMax || h <= setting.imageDimensionMax) {
                        t = System.currentTimeMillis();
                        String base64 = Base64Util.encodeBase64Image(imageData, w, h, "png", 1);
                        if (!TextUtils.isEmpty(base64)) {
                            resources.add(new ToWebImageData(imageId, w, h, base64, ToWebImageData.SOURCE_IMAGE));
                            long gapEncode = (System.currentTimeMillis() - t);
                            CLog.i(String.format("[RenderDetector]frameImageResources:id=%s,base64 len=%s, encode totalCost=%s, base64=%s",
                                    imageId, base64.length(), gapEncode, gapEncode));
                        } else {
                            CLog.i("encode base64 fail:" + imageId);
                        }
                    } else {
                        resources.add(new ToWebImageData(imageId, w, h, "", ToWebImageData.SOURCE_IMAGE));
                    }

                } catch (Exception e) {
                    CLog.w("GCanvas", e);
                }
            }
        }
        return resources;
    }

    /**
     * Follows the same rules as getFrameImageResources for source canvases: pixel data, width and
     * height are read by canvas id under canvasPrefixId, and any skipped id makes the list
     * shorter, which performCompareFrame detects by comparing sizes.
     */
    public final List<ToWebImageData> getFrameDrawCanvasResources(String canvasSessionId, List<String> canvasListID, String canvasPrefixId) {
        List<ToWebImageData> resources = new ArrayList<>();
        if (canvasListID == null || canvasListID.size() <= 0) {
            //do nothing
        } else {
            CanvasQuery query = new CanvasQuery(canvasSessionId, "");
            for(String canvasId : canvasListID) {
                if (TextUtils.isEmpty(canvasId)) {
                    continue;
                }

                try {
                    // The single query object is re-pointed at each id rather than rebuilt.
                    query.setCanvasId(canvasPrefixId, canvasId);
                    long t = System.currentTimeMillis();
                    byte[] imageData = CanvasSessionResourceHelper.getCanvasImageData(query);
                    if (imageData == null) {
                        CLog.i("GCanvas", "[RenderDetector]getCanvasImageData fail:" + canvasId);
                        continue;
                    }

                    CLog.i("GCanvas", "[RenderDetector]getCanvasImageData totalCost="
                            + (System.currentTimeMillis() - t) + ",size=" + imageData.length);

                    int w = CanvasSessionResourceHelper.getCanvasWidth(query);
                    int h = CanvasSessionResourceHelper.getCanvasHeight(query);
                    if (w <= setting.imageDimensionMax || h <= setting.imageDimensionMax) {
                        String base64 = Base64Util.encodeBase64Image(imageData, w, h, "png", 1);
                        if (!TextUtils.isEmpty(base64)) {
                            resources.add(new ToWebImageData(canvasId, w, h, base64, ToWebImageData.SOURCE_CANVAS));
                        } else {
                            CLog.i("GCanvas", "encode base64 fail:" + canvasId);
                        }
                    } else {
                        resources.add(new ToWebImageData(canvasId, w, h, "", ToWebImageData.SOURCE_CANVAS));
                    }
                } catch (Exception e) {
                    CLog.w("GCanvas", e);
                }
            }
        }
        return resources;
    }

    /**
     * Returns distinct image ids in first-seen order by checking each new id against those already
     * kept. calledCommandsStr must not be null, because the matcher is built from it.
     */
    public final List<String> parseImageIds(String calledCommandsStr) {
        List<String> result = new ArrayList<>();
        Matcher m = imagePattern.matcher(calledCommandsStr);
        if (m.groupCount() >= 2) {
            while (m.find()) {
                String imageId = m.group(2);
                if (!TextUtils.isEmpty(imageId)) {
                    boolean isExist = false;
                    for(String exist : result) {
                        if (TextUtils.equals(exist, imageId)) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        result.add(imageId);
                        CLog.i("GCanvas", "canvasCommand drawImage:" + imageId);
                    }

                }
            }
        }
        return result;
    }

    /**
     * Uses the same first-seen dedup as parseImageIds but with drawCanvasPattern, so ids can be
     * any text up to the comma, not only digits.
     */
    public final List<String> parseDrawCanvasIds(String calledCommandsStr) {
        List<String> result = new ArrayList<>();
        Matcher m = drawCanvasPattern.matcher(calledCommandsStr);
        if (m.groupCount() >= 2) {
            while (m.find()) {
                String id = m.group(2);
                if (!TextUtils.isEmpty(id)) {
                    boolean isExist = false;
                    for(String exist : result) {
                        if (TextUtils.equals(exist, id)) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        result.add(id);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Runs the task inline on the main thread, so callers there see the work done when it returns;
     * from other threads it is posted and runs later.
     */
    public final void runOnUiThread(Runnable task) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            uiHandler.post(task);
        }
    }
}
