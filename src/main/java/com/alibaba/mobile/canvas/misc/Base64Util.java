/*
 * Converts between base64 data URLs and raw pixel bytes. Decoding goes through hasBase64Prefix and
 * extractBase64 to strip a "data...;base64," header, base64-decodes the rest, lets BitmapFactory
 * decode the image and copies the bitmap's pixels out. Encoding goes the other way:
 * compressImageData wraps raw ARGB_8888 pixels in a bitmap, then scales and compresses it to PNG
 * or JPEG. encodeBase64Image then puts a data URL header in front of the base64 text. Decoding
 * failures are logged and returned as null.
 */
package com.alibaba.mobile.canvas.misc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.mobile.canvas.log.CLog;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class Base64Util {

  public static boolean hasBase64Prefix(String dataPrefix, AtomicInteger c) {
    if (TextUtils.isEmpty(dataPrefix)) {
      return false;
    }
    // Only strings longer than 150 characters are cut and lowercased; shorter ones are matched as
    // given, case included.
    if (dataPrefix.length() > 150) {
      dataPrefix = dataPrefix.substring(0, 150).toLowerCase();
    }
    boolean ret = false;
    int index = -1;
    if (dataPrefix.startsWith("data")) {
      index = dataPrefix.indexOf(";base64,");
      if (c != null) {
        // Adding 8 skips the eight characters of ";base64,", e.g. "data:image/png;base64,AAAA"
        // finds the marker at 14 and sets c to 22, the first payload character. A missing marker
        // sets c to 7, but the method then returns false.
        c.set(index + 8);
      }
    }
    ret = index >= 0;
    return ret;
  }

  public static String extractBase64(String origin) {
    AtomicInteger c = new AtomicInteger(-1);
    if (hasBase64Prefix(origin, c)) {
      if (c.get() > 0) {
        origin = origin.substring(c.get());
      }
    }
    // Input without the header comes back unchanged, so bare base64 text also decodes.
    return origin;
  }

  public static byte[] decodeToBytes(String content) {
    byte[] dBytes = null;
    try {
      if (!TextUtils.isEmpty(content)) {
        content = extractBase64(content);
        // Base64.decode throws IllegalArgumentException on malformed input; the catch logs it and
        // the method returns null.
        dBytes = Base64.decode(content, Base64.NO_WRAP);
      }
    } catch (Exception e) {
      CLog.e("Base64Utils", e);
    }
    return dBytes;
  }

  public static byte[] decodeBase64Image(String base64) {
    byte[] dBytes = decodeToBytes(base64);
    if (dBytes == null) {
      CLog.i("NCanvas", "decodeBase64Image fail...");
      return null;
    }
    Bitmap bitmap = BitmapFactory.decodeByteArray(dBytes, 0, dBytes.length);
    if (null == bitmap) {
      CLog.i("NCanvas", "decodeBase64Image fail...");
    }

    byte[] bitmapBuff = null;
    if (bitmap != null) {
      // The result is the decoded bitmap's raw pixels in its own config, getByteCount() bytes
      // long, not the compressed file bytes.
      ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
      bitmap.copyPixelsToBuffer(buffer);
      bitmapBuff = buffer.array();
    }
    return bitmapBuff;
  }

  public static String encodeBase64Image(
      byte[] pixels, int width, int height, String type, float quality) {
    // Source and target sizes are equal, so the image keeps its dimensions.
    byte[] compressedBytes =
        compressImageData(pixels, width, height, width, height, type, quality);
    if (compressedBytes == null) {
      return "";
    }
    // Only the exact strings "png" and "jpg" pick a MIME type; anything else leaves it empty and
    // gives a "data:;base64," header.
    String mimeType = "";
    if (TextUtils.equals(type, "png")) {
      mimeType = "image/png";
    } else if (TextUtils.equals(type, "jpg")) {
      mimeType = "image/jpeg";
    }

    String dataUrl = "data:" + mimeType + ";" + "base64" + ",";
    String base64Str = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);

    StringBuilder builder = new StringBuilder();
    if (!TextUtils.isEmpty(base64Str)) {
      base64Str = builder.append(dataUrl).append(base64Str).toString();
    } else {
      base64Str = "";
    }
    return base64Str;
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
    // imgData must hold srcWidth × srcHeight × 4 bytes of ARGB_8888 pixels, or
    // copyPixelsFromBuffer throws.
    if (imgData == null || imgData.length <= 0) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(imgData));

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // quality is a 0–1 fraction scaled to the 0–100 range that compress expects, e.g. 0.92 becomes
    // 92; PNG ignores it.
    int nQuality = (int) (quality * 100);

    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    // Any type other than "png", in any case, is compressed as JPEG.
    boolean isPng = TextUtils.equals(type.toLowerCase(), "png");
    if (isPng) {
      format = Bitmap.CompressFormat.PNG;
    }

    Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true);
    scaleBitmap.compress(format, nQuality, out);

    return out.toByteArray();
  }
}
