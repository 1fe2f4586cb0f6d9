/*
 * Static helpers for the canvas code: main-thread dispatch, reading and defaulting loosely typed
 * config maps, coercion to string, number and boolean, and compressing pixels into base64 data
 * URLs. It also loads assets, generates trace ids, and parses pipe-separated key=value text and
 * positional call arguments. The scalar map getters return 0, "", false or the given fallback
 * instead of throwing when a key is missing, delegating to toInteger, toFloat, toStr and toBool.
 * The only shared state is traceIdCursor, which only generateTraceId changes.
 */
package com.alibaba.mobile.canvas.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.mobile.canvas.log.CLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CanvasUtil {

  /**
   * Incremented once per generateTraceId call; its decimal value starts each id.
   */
  public static int traceIdCursor = 0;

  public static boolean isOnUiThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /**
   * Runs r at once on the main thread, otherwise posts it to the main looper, so it may not have
   * run yet when this returns.
   */
  public static void runOnUiThread(Runnable r) {
    if (isOnUiThread()) {
      r.run();
    } else {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(r);
    }
  }

  /**
   * A value counts as unset when the key is missing, the value is not a String (null included) or
   * it is empty; returns whether the default was written.
   */
  public static boolean setMapStringValueIfUnset(
      Map<String, Object> map, String name, String value) {
    boolean changed = false;
    if (!map.containsKey(name)
        || !(map.get(name) instanceof String)
        || TextUtils.isEmpty((String) map.get(name))) {
      map.put(name, value);
      changed = true;
    }
    return changed;
  }

  /**
   * Unlike the string variant, any non-null value of any type counts as set.
   */
  public static boolean setMapValueIfUnset(Map<String, Object> map, String name, Object value) {
    boolean changed = false;
    if (!map.containsKey(name) || map.get(name) == null) {
      map.put(name, value);
      changed = true;
    }
    return changed;
  }

  public static float getMapFloatValue(Map<String, ? extends Object> map, String name) {
    float r = 0;
    if (map != null && !TextUtils.isEmpty(name) && map.containsKey(name)) {
      Object value = map.get(name);
      // Non-Float values go through toFloat, e.g. "2.5" gives 2.5f, while a null or Boolean value
      // gives 0.
      if (!(value instanceof Float)) {
        r = toFloat(value);
      } else {
        r = (Float) value;
      }
    }
    return r;
  }

  public static int getMapIntValue(Map<String, ? extends Object> map, String name) {
    int r = 0;
    if (map != null && !TextUtils.isEmpty(name) && map.containsKey(name)) {
      Object value = map.get(name);
      // Non-Integer values go through toInteger, e.g. a Double 3.9 truncates to 3.
      if (!(value instanceof Integer)) {
        r = toInteger(value);
      } else {
        r = (Integer) value;
      }
    }
    return r;
  }

  public static boolean getMapBooleanValue(
      Map<String, ? extends Object> map, String name, boolean defaultValue) {
    boolean r = defaultValue;
    if (map != null && !TextUtils.isEmpty(name) && map.containsKey(name)) {
      Object value = map.get(name);
      r = toBool(value, defaultValue);
    }
    return r;
  }

  public static List<?> getMapStringListValue(Map<String, ? extends Object> map, String name) {
    List<?> value = null;
    if (map != null && !TextUtils.isEmpty(name) && map.containsKey(name)) {
      Object o = map.get(name);
      if (o instanceof List) {
        value = (List<?>) o;
      }
    }
    return value;
  }

  public static String getMapStringValue(Map<String, ? extends Object> map, String name) {
    String r = "";
    if (map != null && !TextUtils.isEmpty(name) && map.containsKey(name)) {
      // A present key with a null value also yields "", the same as a missing key.
      r = toStr(map.get(name));
    }
    return r;
  }

  /**
   * Only a real Boolean is used; a string such as "true" falls back to defVal, unlike toBool.
   */
  public static boolean parseDataBool(Map<String, Object> config, String key, boolean defVal) {
    boolean value = defVal;
    if (config != null && config.containsKey(key)) {
      Object o = config.get(key);
      if (o instanceof Boolean) {
        value = (Boolean) o;
      }
    }
    return value;
  }

  public static String parseDataStr(Map<String, Object> config, String key, String defVal) {
    String value = "";
    if (config != null && config.containsKey(key)) {
      // The value must be a String or null, or the cast throws; null or empty then falls back to
      // defVal.
      value = (String) config.get(key);
    }
    if (TextUtils.isEmpty(value)) {
      value = defVal;
    }
    return value;
  }

  public static float toFloat(Object value) {
    return toFloat(value, 0f);
  }

  public static float toFloat(Object value, float defaultValue) {
    float ret = defaultValue;
    if (value == null) {
      ret = defaultValue;
    } else if (value instanceof String) {
      String strValue = (String) value;
      // Empty text, "null" in any case and "undefined" keep the default; unparseable text is
      // logged and also keeps it.
      if (!isEmptyValue(strValue) && !TextUtils.equals(strValue, "undefined")) {
        try {
          ret = Float.parseFloat(strValue);
        } catch (Exception e) {
          CLog.w("GCanvas", e);
        }
      }
    } else if (value instanceof Integer) {
      ret = (float) ((Integer) value);
    } else if (value instanceof Long) {
      ret = (float) ((Long) value);
    } else if (value instanceof Double) {
      ret = (float) ((double) (Double) value);
    } else if (value instanceof Float) {
      ret = (Float) value;
    } else if (value instanceof BigDecimal) {
      ret = ((BigDecimal) value).floatValue();
    }
    return ret;
  }

  public static String toStr(Object value) {
    if (value == null) {
      return "";
    }
    if (value instanceof String) {
      return (String) value;
    }
    return String.valueOf(value);
  }

  public static int toInteger(Object value) {
    if (value == null) {
      return 0;
    }
    if (value instanceof String) {
      String strValue = (String) value;
      if (isEmptyValue(strValue)) {
        return 0;
      }
      // isDigitsOnly accepts only unsigned digit strings, which take the exact Integer.valueOf
      // path. Text such as "-5" or "7.8" goes through toFloat and truncates, e.g. "7.8" becomes 7.
      // A digit string beyond int range makes valueOf throw NumberFormatException.
      if (TextUtils.isDigitsOnly(strValue)) {
        return Integer.valueOf(strValue);
      }
      return (int) toFloat(value);
    }
    if (value instanceof Integer) {
      return (Integer) value;
    }
    if (value instanceof Long) {
      // Java casts narrow these: a Long keeps its low 32 bits, while a double or float beyond int
      // range clamps to Integer.MAX_VALUE or MIN_VALUE, and NaN gives 0.
      return (int) ((long) (Long) value);
    }
    if (value instanceof Double) {
      return (int) ((double) (Double) value);
    }
    if (value instanceof Float) {
      return (int) ((float) (Float) value);
    }
    if (value instanceof BigDecimal) {
      return ((BigDecimal) value).intValue();
    }
    return 0;
  }

  public static boolean toBool(Object value, boolean defaultValue) {
    if (value instanceof Boolean) {
      return (Boolean) value;
    }
    if (value == null) {
      return defaultValue;
    }
    if (value instanceof String) {
      String strv = (String) value;
      if (TextUtils.isEmpty(strv)) {
        return defaultValue;
      }
      // Strings are true only for "true" in any case or "1"; any other non-empty string, such as
      // "yes" or "0", gives false rather than the default.
      return TextUtils.equals("true", strv.toLowerCase())
          || TextUtils.equals("1", strv.toLowerCase());
    }
    if (value instanceof Integer) {
      // Only Integer is read as a number; a Long or Double falls to the default, e.g. 1L returns
      // defaultValue.
      return (int) value > 0;
    }
    return defaultValue;
  }

  public static boolean isEmptyValue(String strValue) {
    // Treats the literal text "null", in any case, like an empty string.
    return TextUtils.isEmpty(strValue) || TextUtils.equals("null", strValue.toLowerCase());
  }

  public static boolean isDigit(String str) {
    if (TextUtils.isEmpty(str)) {
      return false;
    }
    // Allows one leading minus, unlike the isDigitsOnly test in toInteger; the pattern is compiled
    // on every call.
    Pattern pattern = Pattern.compile("-?\\d+");
    Matcher matcher = pattern.matcher(str);
    return matcher.matches();
  }

  public static String encodeToBase64Image(
      byte[] pixels,
      int width,
      int height,
      int outputWidth,
      int outputHeight,
      String type,
      float quality) {
    StringBuilder b = new StringBuilder();
    boolean pngFileType = TextUtils.equals("image/png", type);
    boolean jpgFileType = TextUtils.equals("image/jpeg", type);
    // Only the exact MIME strings "image/png" and "image/jpeg" pass, and anything else returns ""
    // before any work.
    if (!pngFileType && !jpgFileType) {
      CLog.i("GCanvas", "invalid image type:" + type);
      return "";
    }
    String outFileType = formatOutImageFileType(type);
    // Compression runs before the pixel check below; for empty pixels it returns null, and that
    // branch returns "" so the null is never encoded.
    byte[] compressedBytes =
        compressImageData(pixels, width, height, outputWidth, outputHeight, outFileType, quality);
    if (pixels != null && pixels.length > 0) {
      // The header reuses the caller's MIME type, e.g. "data:image/png;base64,".
      String dataUrl = "data:" + type + ";" + "base64" + ",";
      String base64Str = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);
      if (!TextUtils.isEmpty(base64Str)) {
        base64Str = b.append(dataUrl).append(base64Str).toString();
      } else {
        base64Str = "";
      }
      return base64Str;
    } else {
      CLog.i("GCanvas", "bytes is empty");
      return "";
    }
  }

  /**
   * Maps MIME types to the short names that compressImageData tests for PNG, with JPEG for
   * anything else.
   */
  public static String formatOutImageFileType(String type) {
    if (TextUtils.equals("image/png", type)) {
      return "png";
    }
    if (TextUtils.equals("image/jpeg", type)) {
      return "jpg";
    }
    return "";
  }

  /** 图片压缩主方法，接收原始数据 */
  public static byte[] compressImageData(
      byte[] imgData,
      int srcWidth,
      int srcHeight,
      int dstWidth,
      int dstHeight,
      String type,
      float quality) {
    // Pixels are ARGB_8888 at 4 bytes each, so a 100×50 source needs 20000 bytes.
    if (imgData == null || imgData.length <= 0) {
      CLog.i("GCanvas", "compressImageData: bytes is empty");
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(imgData));

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // A 0–1 quality scales to compress's 0–100 range, e.g. 0.8 becomes 80; PNG ignores it.
    int nQuality = (int) (quality * 100);

    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    boolean isPng = TextUtils.equals(type.toLowerCase(), "png");
    if (isPng) {
      format = Bitmap.CompressFormat.PNG;
    }

    // Scales from the source to the target size with filtering, e.g. 200×100 to 100×50 halves both
    // axes.
    Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true);
    scaleBitmap.compress(format, nQuality, out);

    return out.toByteArray();
  }

  public static byte[] getBytesCopyFromBitmap(Bitmap bitmap) {
    // The copy holds the bitmap's pixels in its own config, e.g. 4 bytes per pixel for ARGB_8888.
    ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
    bitmap.copyPixelsToBuffer(buffer);
    return buffer.array();
  }

  public static String loadStringFromAsset(Context context, String fileName) {
    try {
      StringBuilder b = new StringBuilder();
      InputStream is = context.getAssets().open(fileName);
      BufferedReader br = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
      String str;
      while ((str = br.readLine()) != null) {
        // Every line gets a trailing "\n", so text without a final newline gains one.
        b.append(str).append("\n");
      }
      br.close();
      return b.toString();
    } catch (Exception e) {
      // Any failure, including a missing asset, gives an empty string.
      return "";
    }
  }

  /**
   * Null values are dropped and the others are stored as their toString().
   */
  public static Map<String, String> toStringStringMap(Map<String, Object> values) {
    Map<String, String> result = new HashMap<>();
    for (String key : values.keySet()) {
      Object value = values.get(key);
      if (value != null) {
        result.put(key, value.toString());
      }
    }
    return result;
  }

  public static String generateTraceId() {
    traceIdCursor++;
    String cursor = String.valueOf(traceIdCursor);
    long c = System.currentTimeMillis();
    // The id is the counter followed directly by the current time in milliseconds, e.g. cursor 3
    // at time 1000 gives "31000".
    return cursor + c;
  }

  public static Map<String, String> deserializeNative(String results) {
    Map<String, String> out = new HashMap<>();
    if (TextUtils.isEmpty(results)) {
      return out;
    }
    try {
      // Input looks like "a=1|b=2". Pairs that don't split into exactly two parts, such as
      // "a=b=c", "flag" or "a=", are skipped, and a repeated key keeps its last value.
      String[] pairs = results.split("\\|");
      for (String pair : pairs) {
        String[] keyValue = pair.split("=");
        if (keyValue.length == 2) {
          out.put(keyValue[0], keyValue[1]);
        }
      }
    } catch (Exception e) {
      CLog.w("GCanvas", e);
    }
    return out;
  }

  /**
   * Fills output[i] for each name: from a Map by key, from a JSONArray or Object[] by position i,
   * with "" for missing or null entries. output needs at least params.length slots. A null args
   * fills every slot with "", and any other type fails the Object[] cast.
   */
  public static Object[] parseParams(Object[] output, Object args, String... params) {
    Map obj = null;
    JSONArray arr = null;
    Object[] arr1 = null;
    if (args instanceof Map) {
      obj = (Map) args;
    } else if (args instanceof JSONArray) {
      arr = (JSONArray) args;
    } else {
      arr1 = (Object[]) args;
    }
    for (int i = 0; i < params.length; i++) {
      String key = params[i];
      if (obj != null) {
        if (obj.containsKey(key)) {
          output[i] = obj.get(key);
        } else {
          output[i] = "";
        }
      } else if (arr != null) {
        if (i < arr.size()) {
          output[i] = arr.get(i);
        } else {
          output[i] = "";
        }
      } else if (arr1 != null) {
        if (i < arr1.length) {
          output[i] = arr1[i];
        } else {
          output[i] = "";
        }
      } else {
        output[i] = "";
      }
      if (output[i] == null) {
        output[i] = "";
      }
    }

    return output;
  }

  public static float queryDeviceDensity(Context context) {
    return context.getResources().getDisplayMetrics().density;
  }

  /**
   * Linear search by exact name that returns the first match, or null.
   */
  public static Field reflectGetFieldByName(Field[] declaredFields, String name) {
    Field r = null;
    for (int i = 0; i < declaredFields.length; i++) {
      if (TextUtils.equals(name, declaredFields[i].getName())) {
        r = declaredFields[i];
        break;
      }
    }
    return r;
  }

  /**
   * Exact, case-sensitive match, so "WebGL" returns false.
   */
  public static boolean isWebGL(String schema) {
    return TextUtils.equals(schema, "webgl");
  }
}
