/*
 * Canvas configuration built from a loosely typed map. fromMap first runs formatCanvasOptions,
 * which writes defaults for missing keys into the caller's map. It then reads each key into a
 * public field through CanvasUtil's lenient converters. toStringArray flattens a subset of the
 * fields into a fixed positional string array, and toString prints a debug summary tagged with the
 * hash code. Because the defaults are put into the map that was passed in, a caller that reuses
 * that map sees them afterwards.
 */
package com.alibaba.mobile.canvas.misc;

import android.annotation.SuppressLint;

import java.util.Map;

public class CanvasOptions {

  public boolean asyncRender;
  public boolean preserveBackBuffer;
  public boolean enableMsaa;
  public int canvasWidth;
  public int canvasHeight;
  public int backgroundColor;
  public float devicePixelRatio;
  public boolean notifySurfaceUpdate;
  public boolean offscreen;
  public boolean degrade;
  public String renderScene;
  public String shaderCachePath;
  public String extraInfo;
  public String canvasIdPrefix;

  public String canvasSessionId;
  public String canvasId;
  public String traceId;
  public String canvasBizId;

  public boolean enableMemoryDump;
  public boolean enableTextureViewCanvasUpdate;
  public boolean postInvalidateAfterLayerUpdate;

  public boolean syncCanvasFrameVsync;

  /**
   * config must be non-null and writable, since formatCanvasOptions calls containsKey and put on
   * it directly.
   */
  public static CanvasOptions fromMap(Map<String, Object> config) {
    config = formatCanvasOptions(config);

    CanvasOptions r = new CanvasOptions();
    // After formatting, sessionId and canvasId are never empty: setMapStringValueIfUnset also
    // replaces null, empty or non-String values.
    r.canvasSessionId = CanvasUtil.getMapStringValue(config, "sessionId");
    r.canvasId = CanvasUtil.getMapStringValue(config, "canvasId");
    r.canvasIdPrefix = CanvasUtil.getMapStringValue(config, "canvasIdPrefix");
    r.backgroundColor = CanvasUtil.getMapIntValue(config, "backgroundColor");

    r.canvasWidth = CanvasUtil.getMapIntValue(config, "canvasWidth");
    r.canvasHeight = CanvasUtil.getMapIntValue(config, "canvasHeight");

    // Keys that formatCanvasOptions fills make these fallbacks rare. For example, an absent
    // asyncRender was already stored as true, so false applies only when the stored value is an
    // empty string or a type toBool does not handle.
    r.offscreen = CanvasUtil.getMapBooleanValue(config, "isOffscreen", false);
    r.asyncRender = CanvasUtil.getMapBooleanValue(config, "asyncRender", false);
    r.preserveBackBuffer =
        CanvasUtil.getMapBooleanValue(config, "preserveBackBuffer", false);
    r.enableMsaa = CanvasUtil.getMapBooleanValue(config, "enableMsaa", false);
    r.notifySurfaceUpdate =
        CanvasUtil.getMapBooleanValue(config, "notifySurfaceUpdate", false);

    r.devicePixelRatio = CanvasUtil.getMapFloatValue(config, "devicePixelRatio");
    r.shaderCachePath = CanvasUtil.getMapStringValue(config, "shaderCachePath");
    r.renderScene = CanvasUtil.getMapStringValue(config, "renderScene");
    r.extraInfo = CanvasUtil.getMapStringValue(config, "extraInfo");

    r.traceId = CanvasUtil.getMapStringValue(config, "traceId");

    r.degrade = CanvasUtil.getMapBooleanValue(config, "degrade", false);

    r.canvasBizId = CanvasUtil.getMapStringValue(config, "canvasBizId");
    r.enableMemoryDump =
        CanvasUtil.getMapBooleanValue(config, "enableMemoryDump", false);

    // These two keys get no map default, so the fallback given here is what an absent key
    // produces.
    r.enableTextureViewCanvasUpdate = CanvasUtil.getMapBooleanValue(config, "enableTextureViewCanvasUpdate", true);
    r.postInvalidateAfterLayerUpdate = CanvasUtil.getMapBooleanValue(config, "postInvalidateAfterLayerUpdate", false);

    // The map key read here is spelled "syncCanvasFameVsync"; without that key the value is true.
    r.syncCanvasFrameVsync = CanvasUtil.getMapBooleanValue(config, "syncCanvasFameVsync", true);
    return r;
  }

  /**
   * Applies two rules for defaults. String keys replace absent, null, empty or non-String values.
   * All other keys replace only absent or null values, so a canvasWidth of "abc" stays in the map
   * and later converts to 0.
   */
  public static Map<String, Object> formatCanvasOptions(Map<String, Object> config) {
    CanvasUtil.setMapStringValueIfUnset(config, "sessionId", "DefaultCanvasSession");
    CanvasUtil.setMapStringValueIfUnset(config, "canvasId", "DefaultCanvas");

    CanvasUtil.setMapValueIfUnset(config, "asyncRender", true);
    CanvasUtil.setMapValueIfUnset(config, "preserveBackBuffer", false);
    CanvasUtil.setMapValueIfUnset(config, "enableMsaa", true);
    CanvasUtil.setMapValueIfUnset(config, "isOffscreen", false);
    CanvasUtil.setMapValueIfUnset(config, "notifySurfaceUpdate", false);

    CanvasUtil.setMapValueIfUnset(config, "canvasWidth", 0);
    CanvasUtil.setMapValueIfUnset(config, "canvasHeight", 0);
    CanvasUtil.setMapValueIfUnset(config, "backgroundColor", 0);

    CanvasUtil.setMapValueIfUnset(config, "devicePixelRatio", 1.0f);
    CanvasUtil.setMapValueIfUnset(config, "extraInfo", "");
    CanvasUtil.setMapValueIfUnset(config, "canvasIdPrefix", "");
    CanvasUtil.setMapValueIfUnset(config, "shaderCachePath", "");
    CanvasUtil.setMapValueIfUnset(config, "renderScene", "native");
    CanvasUtil.setMapValueIfUnset(config, "traceId", "");

    CanvasUtil.setMapValueIfUnset(config, "canvasBizId", "");
    CanvasUtil.setMapValueIfUnset(config, "enableMemoryDump", false);
    return config;
  }

  /**
   * The array is positional, with 17 entries from sessionId at 0 to canvasBizId at 16, and
   * inserting one shifts every later index. Booleans become "true" or "false" and devicePixelRatio
   * 1.0 becomes "1.0". renderScene, shaderCachePath excepted, and the memory-dump, texture-view,
   * invalidate and vsync flags are not included.
   */
  public static String[] toStringArray(CanvasOptions canvasOptions) {
    return new String[] {
      canvasOptions.canvasSessionId,
      canvasOptions.canvasId,
      CanvasUtil.toStr(canvasOptions.asyncRender),
      CanvasUtil.toStr(canvasOptions.preserveBackBuffer),
      CanvasUtil.toStr(canvasOptions.enableMsaa),
      CanvasUtil.toStr(canvasOptions.offscreen),
      CanvasUtil.toStr(canvasOptions.canvasWidth),
      CanvasUtil.toStr(canvasOptions.canvasHeight),
      canvasOptions.extraInfo,
      CanvasUtil.toStr(canvasOptions.devicePixelRatio),
      canvasOptions.canvasIdPrefix,
      CanvasUtil.toStr(canvasOptions.backgroundColor),
      CanvasUtil.toStr(canvasOptions.notifySurfaceUpdate),
      canvasOptions.shaderCachePath,
      canvasOptions.traceId,
      CanvasUtil.toStr(canvasOptions.degrade),
      canvasOptions.canvasBizId,
    };
  }

  @Override
  @SuppressLint("DefaultLocale")
  public String toString() {
    // %f prints devicePixelRatio with six decimals, e.g. 1.0 as 1.000000. With the lint check
    // suppressed, the decimal separator follows the default locale.
    return String.format(
        "CanvasOptions(#%s){"
            + "traceId=%s,bizId=%s,sessionId=%s,canvasId=%s,canvasIdPrefix=%s,canvasWidth=%d,canvasHeight=%d,"
            + "offscreen=%b,backgroundColor=%d,devicePixelRatio=%f,asyncRender=%b,preserveBB=%b,msaa=%b,extraInfo=%s,degrade=%b}",
        String.valueOf(hashCode()),
        traceId,
        canvasBizId,
        canvasSessionId,
        canvasId,
        canvasIdPrefix,
        canvasWidth,
        canvasHeight,
        offscreen,
        backgroundColor,
        devicePixelRatio,
        asyncRender,
        preserveBackBuffer,
        enableMsaa,
        extraInfo,
        degrade);
  }
}
