/*
 * Connects a RenderDetector to the page in its WebView in both directions. renderWebFrame and
 * showCanvas run page functions by loading javascript: URLs. The page answers through
 * frameCallbackBase64, which @JavascriptInterface exposes to script; it records timing costs on
 * the matching RenderDetectFrame, decodes the returned data URL and hands the bytes to
 * renderDetector.onWebFrameCallback. The type field is sent to the page and also used to strip the
 * data URL prefix, so both sides must agree on it.
 */
package com.alipay.canvas.renderdetect;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.mobile.canvas.log.CLog;
import com.alibaba.mobile.canvas.misc.Base64Util;

import org.json.JSONObject;

import java.util.Locale;

public class DetectJSInterface {
    public RenderDetector renderDetector;
    public String type = "image/png";
    public float quality = 1.0f;

    public DetectJSInterface(RenderDetector renderDetector) {
        this.renderDetector = renderDetector;
    }

    public void showCanvas() {
        try {
            // When the WebView is missing, both page calls log and return; other errors are caught
            // and logged.
            if (renderDetector.getWebView() == null) {
                CLog.i("GCanvas", "showCanvas fail: webView is null");
                return;
            }
            renderDetector.getWebView().loadUrl("javascript:showCanvas()");
        } catch (Exception e) {
            CLog.w("GCanvas", e);
        }
    }

    public void renderWebFrame(RenderDetectFrame renderDetectFrame) {
        CLog.i("GCanvas", "renderWebFrame start: " + renderDetectFrame);
        // Null or empty status and images become an empty string before quoting.
        String canvasStatus = TextUtils.isEmpty(renderDetectFrame.canvasStatus) ? "" : renderDetectFrame.canvasStatus;
        String imagesJson = TextUtils.isEmpty(renderDetectFrame.imagesJson) ? "" : renderDetectFrame.imagesJson;
        // Status, commands and images go in as quoted and escaped JS string literals, so a quote or
        // backslash in them stays text.
        String jsFormat = "javascript:canvasDrawFrame('%s', %d, %d, %s, %s, %s, '%s', %f)";
        // Numbers are written in Locale.US, so 1.0 comes out as "1.000000" whatever the device
        // locale, never as "1,0", which JS would read as an extra argument.
        String js = String.format(Locale.US, jsFormat,
                renderDetectFrame.frameId, renderDetectFrame.canvasWidth, renderDetectFrame.canvasHeight,
                JSONObject.quote(canvasStatus), JSONObject.quote(renderDetectFrame.canvasCommands),
                JSONObject.quote(imagesJson), type, quality);
        try {
            if (renderDetector.getWebView() == null) {
                CLog.i("GCanvas", "renderWebFrame fail: webView is null");
                return;
            }
            renderDetector.getWebView().loadUrl(js);
        } catch (Exception e) {
            CLog.w("GCanvas", e);
        }
    }

    @JavascriptInterface
    public void frameCallbackBase64(String frameId, String dataUrl, long encodeBase64Cost, long windowCommitTime, long frameEndTime) {
        CLog.i("GCanvas", "renderWebFrame frameCallbackBase64: " + frameId);
        long curTime = System.currentTimeMillis();
        RenderDetectFrame renderDetectFrame = renderDetector.getRenderDetectFrame(frameId);
        // Render cost runs from the page's window commit time and message cost from its frame end
        // time, each up to this callback, so they are only meaningful if the page reports epoch
        // milliseconds.
        renderDetectFrame.webViewRenderCost = curTime - windowCommitTime;
        renderDetectFrame.webViewToNativeMsgCost = curTime - frameEndTime;
        renderDetectFrame.webViewToDataUrlCost = encodeBase64Cost;
        try {
            long decodeStartTime = System.currentTimeMillis();
            // With type "image/png" the prefix "data:image/png;base64," is 22 characters, so the
            // payload starts at index 22; a shorter string throws, and the frame is logged and not
            // passed on.
            String base64Str = dataUrl.substring(("data:" + type + ";base64,").length());
            byte[] pixels = Base64Util.decodeBase64Image(base64Str);
            renderDetectFrame.webViewDecodePixelsCost = System.currentTimeMillis() - decodeStartTime;
            renderDetector.onWebFrameCallback(frameId, pixels, dataUrl);
        } catch (Exception e) {
            CLog.w("GCanvas", e);
        }
    }

}
