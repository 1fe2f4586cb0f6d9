/*
 * Static helpers for an Android app: language keys, a one-time help dialog, string lists kept in a
 * preferences file, hashing, file-backed caches of a product list and room types, relative-time
 * labels, share intents, and small view and screen utilities. Most methods stand alone. Shared
 * state lives in the "MyPref" preferences file, the public monthsMap that getNewDiffTime fills on
 * first use, and the GlobalProperties and AppCache fields that several methods write.
 * saveArrayInPreference and loadArrayFromPreference agree on one key layout, which
 * deleteAutosaveItem relies on. For the time labels, getNewDiffTime picks a bucket from UTC day
 * and year boundaries, and longToSDateStr then formats older dates and puts a localized month name
 * in place of the month number.
 */
package com.evrinex.valrinor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evrinex.gson.ResponseCats;
import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.dialolgs.HelpScreensDialogs;
import com.evrinex.valrinor.util.parsedObjects.Plist;
import com.valrinor.common.utils.UriUtils;
import com.valrinor.hsprofileapi.IHSProfileRouter;
import com.valrinor.talvario.designing.ToolActivity;
import com.valrinor.talvario.helpers.debug.DebugUtilities;
import com.valrinor.talvario.helpers.simple.SimpleAPI;
import com.talvario.android.common.ApiCenter;
import com.talvario.base.KV;
import com.talvario.utils.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Maps a language string to a "language_" key by substring match, and the first match in the
     * listed order wins, with "en" as the fallback. For example, "zh-CN" gives "language_zh" and
     * "ko" gives "language_en". Because contains is used, a code found anywhere in the string
     * matches, and a null argument throws.
     */
    public static String checkLanguage(String language)
    {
        String suffix = "en";
        if(language.contains("zh"))
            suffix = "zh";
        else if(language.contains("de"))
            suffix = "de";
        else if(language.contains("es"))
            suffix = "es";
        else if(language.contains("fr"))
            suffix = "fr";
        else if(language.contains("it"))
            suffix = "it";
        else if(language.contains("ja"))
            suffix = "ja";
        else if(language.contains("pt"))
            suffix = "pt";
        else if(language.contains("ru"))
            suffix = "ru";
        return "language_" + suffix;
    }

    public static boolean isApkDebugable(Context context) {
        try {
            // Tests the debuggable bit in the application flags, and any exception falls through
            // to false.
            return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Keys are the two-digit month numbers "01" to "12" and values are string resource ids.
     * initMonthMap fills it and longToSDateStr reads the month field from it.
     */
    public static HashMap<String, Integer> monthsMap = new HashMap<>();
    public static char[] compactNumberSuffixes = new char[]{'k', 'm', 'b', 't'};

    /**
     * Shows the help dialog at most once, tracked by the "helpScreenHasShow" flag in the default
     * KV store, and returns null when the flag is already set. The flag is written only after
     * show() returns, so if building or showing the dialog throws, the flag stays false and the
     * next call tries again.
     */
    public static Dialog showHelpScreen(final Activity activity, int parentID) {
        final String helpScreensSharedPrefName = "helpScreenHasShow";
        boolean helpScreenHasShow = KV.defaultKV().getBool(helpScreensSharedPrefName, false);
        if (helpScreenHasShow) {
            return null;
        }

        Dialog dialog = new HelpScreensDialogs(activity, parentID);
        dialog.show();

        KV.defaultKV().putBool(helpScreensSharedPrefName, true);
        return dialog;
    }

    /**
     * Shows the help dialog whatever the flag says and leaves the flag unchanged. Any failure is
     * printed and swallowed.
     */
    public static void forceShowHelpScreen(final Activity activity, int parentID) {
        try {
            Dialog dialog = new HelpScreensDialogs(activity, parentID);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the versionName of the app's own package, or "" when the package lookup fails.
     */
    public static String getAppVersionName(Context c) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = c.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(c.getApplicationContext()
                    .getPackageName(), 0);

            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("tag", e.getMessage());
        }

        return versionName;
    }

    /**
     * Mode 0 is MODE_PRIVATE. This file backs the list helpers below.
     */
    public static SharedPreferences getPreferences() {
        return ValriNorApplication.getApp().getSharedPreferences("MyPref", 0);
    }

    /**
     * Stores a list as "<name>_size" plus one "<name>_<i>" string per element and commits
     * synchronously, returning whether the commit succeeded. For example, ["a","b"] under
     * "autosave" writes autosave_size=2, autosave_0="a" and autosave_1="b". When a list shrinks,
     * the older keys at higher indexes stay in the file but are ignored, because loading reads
     * only up to the stored size.
     */
    public static boolean saveArrayInPreference(ArrayList<String> array, String arrayName) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(arrayName + "_size", array.size());
        for (int i = 0; i < array.size(); i++)
            editor.putString(arrayName + "_" + i, array.get(i));
        return editor.commit();
    }

    /**
     * Reads back the layout written by saveArrayInPreference. A missing size key gives an empty
     * list, and a missing element key leaves null in that slot.
     */
    public static ArrayList<String> loadArrayFromPreference(String arrayName) {
        SharedPreferences prefs = getPreferences();
        int size = prefs.getInt(arrayName + "_size", 0);
        ArrayList<String> array = new ArrayList<String>();
        for (int i = 0; i < size; i++)
            array.add(prefs.getString(arrayName + "_" + i, null));
        return array;
    }

    /**
     * Hashes the UTF-8 bytes of the text with the named MessageDigest algorithm, such as "MD5" or
     * "SHA-256", and returns lowercase hex with two digits per byte.
     */
    public static String applyEncryption(String algorithm, String originalTest) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            messageDigest.update(originalTest.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e1) {

            e1.printStackTrace();
        }
        byte[] digest = messageDigest.digest();
        StringBuffer buffer = new StringBuffer();
        for (byte b : digest) {
            // Adding 0x100 forces a three-digit hex number, so substring(1) keeps exactly two
            // digits including any leading zero. For byte 0x0A, 10+256=266 gives "10a" and then
            // "0a".
            buffer.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }
        return buffer.toString();
    }

    /**
     * Reads the stream to its end in 16 KB chunks and collects the bytes in memory. It returns
     * null on any exception and does not close the stream, so the caller keeps ownership of it.
     */
    public static byte[] inputStreamToByteArray(InputStream is) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] data = new byte[16384];

            int nRead;

            while ((nRead = is.read(data, 0, data.length)) != -1) {
                bos.write(data, 0, nRead);
            }

            return bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isConnected(Context ctx) {
        return NetworkUtil.isNetworkAvailable(ctx);
    }

    /**
     * Takes the name out of the "autosave" list and deletes three app-private files built from it:
     * "<name>.bin", "<name>bck" and "<name>mask". An exception skips the remaining steps, so files
     * can survive after the list has already been saved.
     */
    public static void deleteAutosaveItem(String fileName) {
        try {
            ArrayList<String> dataList = loadArrayFromPreference("autosave");
            // List.remove(Object) drops only the first matching entry, so duplicate names stay in
            // the list.
            dataList.remove(fileName);
            saveArrayInPreference(dataList, "autosave");
            GlobalProperties.getLastContext().deleteFile(fileName + ".bin");
            GlobalProperties.getLastContext().deleteFile(fileName + "bck");
            GlobalProperties.getLastContext().deleteFile(fileName + "mask");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the default locale's country code is US, LR or MM, and also when reading
     * it throws. Every other country, including an empty code, gives false.
     */
    public static boolean isFt() {
        try {
            String currentLocal = Locale.getDefault().getCountry();
            if ("US".equals(currentLocal)) return true;
            if ("LR".equals(currentLocal)) return true;
            if ("MM".equals(currentLocal)) return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    public static void sendUsFeedback(Context ctx) {
        ApiCenter.get(IHSProfileRouter.class).toFeedback(ctx);
    }

    /**
     * Puts the design id in place of the "{{ID}}" placeholder in the configured share URL. The
     * template is used unchanged when the id is null or empty. The result is stored in
     * GlobalProperties before it is returned.
     */
    public static String buildShareUrl(String designId, String repoFile) {
        String shareUrl = Plist.getShareDesignUrl();
        if (!TextUtils.isEmpty(designId)) {

            shareUrl = shareUrl.replace("{{ID}}", designId);
        }
        GlobalProperties.getInstance().shareUrl = shareUrl;
        return shareUrl;
    }

    public static void handleStartToolActivity(final Bitmap bgImage, final Activity caller, String id,
                                               String viewCameraMatrix, String itemId, String title, String description, String roomType,
                                               String refLink, String parentAdaId, boolean isPublic, String TLAtrribute, boolean shouldFinishCallerWhenDone,
                                               final String startedFromHomeIntentString) {

        // The background bitmap reaches the tool activity through AppCache state rather than the
        // intent. This state is set, and currentScene cleared, before the activity starts, so the
        // new activity sees them.
        AppCache.setState(new State(bgImage));
        Intent intent2 = new Intent(caller, ToolActivity.class);
        intent2.putExtra("content", id);
        intent2.putExtra("source", viewCameraMatrix);
        intent2.putExtra("itemID", itemId);
        intent2.putExtra("itemTitle", title);
        intent2.putExtra("itemDesc", description);
        intent2.putExtra("itemRoomType", roomType);
        intent2.putExtra("isPublic", isPublic);
        intent2.putExtra("design stream source", TLAtrribute);
        // This extra's key is prefixed with the app's package name.
        intent2.putExtra(caller.getApplicationContext().getPackageName() + ".from_home",
                startedFromHomeIntentString);

        // The two optional extras are added only when non-null, so a null leaves the key absent
        // from the intent.
        if (refLink != null) {
            intent2.putExtra("maskUrl", refLink);
        }
        if (parentAdaId != null) {
            intent2.putExtra("parentAdaId", parentAdaId);
        }
        AppCache.currentScene = null;

        caller.startActivityForResult(intent2, 0);
        caller.overridePendingTransition(R.anim.fullscreen_fadein, R.anim.fullscreen_fadeout);

        // The caller finishes only after the launch and the transition have been requested.
        if (shouldFinishCallerWhenDone) {
            caller.finish();
        }
    }

    /**
     * Prepends zeros until the string is 32 characters long. "abc" gets 29 zeros. Input of 32 or
     * more characters makes length zero or negative, so it comes back unchanged.
     */
    public static String padStringWithLeftZeros(String inputString) {
        StringBuilder sb = new StringBuilder(inputString);
        int length = 32 - inputString.length();
        for (int i = 0; i < length; i++) {
            sb.insert(0, "0");
        }
        return sb.toString();
    }

    /**
     * Returns the MD5 of the bytes as 32 lowercase hex characters.
     */
    public static String getMD5_Hash(byte[] bitmapAsBytes) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] digest = md.digest(bitmapAsBytes);
        // Signum 1 makes BigInteger read the digest as unsigned, but its hex form drops leading
        // zeros. A digest starting with byte 0x0f gives only 31 digits, which the padding below
        // restores to 32.
        String hash = new BigInteger(1, digest).toString(16);

        if (hash.length() < 32) {
            hash = padStringWithLeftZeros(hash);
        }
        return hash;
    }

    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column and falls back to
     * UriUtils.formatUri when that column is null. It returns "" when the query gives no cursor.
     * The cursor is managed by the activity, so it is not closed here.
     */
    public static String getPath(Uri uri, Activity activity) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        if (cursor == null)
            return "";
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String filePath = cursor.getString(column_index);
        if (filePath == null) {
            filePath = UriUtils.formatUri(activity, uri);
        }
        return filePath;
    }

    /**
     * Returns the boolean under key when it is present and convertible, and the default otherwise.
     * JSONObject.getBoolean also accepts the strings "true" and "false" in any case.
     */
    public static boolean getJsonBooleanIfExists(JSONObject jo, String key, boolean defaultValue) {
        if (jo.has(key)) {
            try {
                return jo.getBoolean(key);
            } catch (JSONException e) {
            }
        }
        return defaultValue;
    }

    /**
     * Returns "" when the key is absent or its text is the literal "null", which is also how a
     * JSON null reads through getString. Non-string values come back as text, so the number 5
     * gives "5".
     */
    public static String getJsonValueIfExists(JSONObject jo, String key) throws JSONException {
        String result = "";
        if (jo.has(key)) {
            String value = jo.getString(key);
            if (!"null".equals(value)) {
                result = value;
            }
        }
        return result;
    }

    /**
     * Builds a plain-text ACTION_SEND intent whose subject, title and text come from the last-used
     * context's resources, with the text being the url followed by the share postfix string. On
     * failure the error goes to UITools.handle, and the returned intent may be only partly filled.
     */
    public static Intent getInitialShareIntent(String url) {
        Intent sharingIntent = null;
        try {
            sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");

            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                    GlobalProperties.getLastContext().getString(R.string.share_subject));
            sharingIntent.putExtra(Intent.EXTRA_TITLE,
                    GlobalProperties.getLastContext().getString(R.string.share_title));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, url
                    + GlobalProperties.getLastContext().getString(R.string.share_text_postfix));
        } catch (Exception e) {
            UITools.handle(GlobalProperties.getLastContext(), e);
        }
        return sharingIntent;
    }

    /**
     * Inserts the bitmap into the MediaStore images collection, using the current time as title
     * and description, and attaches the returned content Uri as EXTRA_STREAM. A null bitmap leaves
     * the intent unchanged.
     */
    public static void addImageToShareIntent(Bitmap previewImage, String fileName, Intent shareIntent) {
        if (previewImage != null) {
            Uri uri = null;
            try {
                uri = Uri
                        .parse(MediaStore.Images.Media.insertImage(GlobalProperties.getLastContext().getContentResolver(), previewImage,
                                String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis())));
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            } catch (Exception e) {
                UITools.handle(GlobalProperties.getLastContext(), e);
            }
        }
    }

    /**
     * Appends an OSS resize query: width 200, height 100 and "img.jpg" give
     * "img.jpg?x-oss-process=image/resize,w_200,h_100", with "&crop=smartfit" added when smartFit
     * is set. The "?" means the URL must not already carry a query string.
     */
    public static String buildUrlToImageresizerOSS(int width, int height, String imageUrl, boolean smartFit) {
        StringBuilder sb = new StringBuilder();
        sb.append(imageUrl).append("?x-oss-process=image/resize,w_").append(width).append(",h_").append(height);
        if (smartFit) {
            sb.append("&crop=smartfit");
        }
        return sb.toString();
    }

    /**
     * Converts dp to pixels, rounding half up for positive values: 10dp at density 2.75 gives
     * (int)(27.5+0.5)=28. Zero returns 0 early without touching the context.
     */
    public static int dip2px(Context context, float dpValue) {
        if (dpValue == 0) return 0;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Parses the JSON into ResponseCats and caches its items only when there is at least one. An
     * empty list leaves the earlier cached items in place.
     */
    public static void initProductList(String listString) {
        ResponseCats list = SimpleAPI.createObjectFrom(listString, ResponseCats.class);
        if (list != null && list.items.size() > 0) {
            AppCache.setSimpleCatArrayList(list.items);
        }
    }

    /**
     * Loads the "productlist" file written by saveProductList and passes its UTF-8 text to
     * initProductList. When the file is missing, buffer stays null and nothing is cached. The
     * buffer is sized from available() and filled with a single read.
     */
    public static void initProductListFile(Context context) {
        FileInputStream fis;
        byte[] buffer = null;
        try {
            fis = context.openFileInput("productlist");
            try {
                buffer = new byte[fis.available()];
                fis.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (buffer != null) try {
            Utils.initProductList(new String(buffer, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the app-private "productlist" file with the text as UTF-8. It is the writing side
     * of initProductListFile, and errors are printed and swallowed.
     */
    public static void saveProductList(Context context, String listString) {
        FileOutputStream fos;
        try {
            fos = context.openFileOutput("productlist", Context.MODE_PRIVATE);
            byte[] buffer = new byte[0];
            try {
                buffer = listString.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                fos.write(buffer);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the app-private "roomType.json" file that loadRoomTypeFile reads back, swallowing
     * errors in the same way.
     */
    public static void saveRoomTypeToFile(Context context, String jsonString) {
        FileOutputStream fos;
        try {
            fos = context.openFileOutput("roomType.json", Context.MODE_PRIVATE);
            byte[] buffer = new byte[0];
            try {
                buffer = jsonString.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                fos.write(buffer);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the saved room-type JSON and appends the "d" field of each "lst" entry to the shared
     * GlobalProperties.arrayOfRooms, which it then returns. Each call appends again, so repeated
     * calls add the entries more than once. On any failure a new empty list is returned, but
     * entries added before the failure stay in the shared list.
     */
    public static ArrayList<String> loadRoomTypeFile(Context context) {
        FileInputStream fis;
        byte[] buffer = null;
        try {
            fis = context.openFileInput("roomType.json");
            try {
                buffer = new byte[fis.available()];
                fis.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            if (buffer != null) {
                String str = new String(buffer, "utf-8");

                JSONObject o = new JSONObject(str);
                Iterator<String> it1 = o.keys();
                // Any value whose text starts with "{" is parsed again into a JSONObject, so
                // nested objects stored as strings become objects.
                while (it1.hasNext()) {
                    String key = it1.next();
                    String value = o.get(key).toString();
                    if (value.startsWith("{"))
                        o.put(key, new JSONObject(value));
                }

                // Throws when "lst" is missing or is not an array, and the catch below then
                // returns an empty list.
                JSONArray lst = o.getJSONArray("lst");
                for (int i = 0; i < lst.length(); i++) {
                    JSONObject job = lst.getJSONObject(i);
                    Iterator<String> it = job.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = job.get(key).toString();
                        if (value.startsWith("{"))
                            job.put(key, new JSONObject(value));
                    }
                    String dStr = job.getString("d");
                    GlobalProperties.arrayOfRooms.add(dStr);
                }
                return GlobalProperties.arrayOfRooms;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<String>();
    }

    /**
     * 获取今天开始的毫秒数
     */
    public static long getTodayStartMillSconds() {
        Calendar calendar = Calendar.getInstance();
        // Because the time zone is set before the fields, the result is midnight UTC of the
        // current UTC day, not local midnight.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);//设置24小时制
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * 获取今年开始的毫秒数
     */
    public static long getYearStartMillSconds() {
        Calendar calendar = Calendar.getInstance();
        // As above, the result is January 1 at midnight UTC of the current UTC year.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);//设置24小时制
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * Turns a millisecond timestamp into a relative label. A future time or one under a minute old
     * gives comm_gg, and under an hour gives "N minutes". The same UTC day gives "N hours", with a
     * singular string for one hour, and the previous UTC day gives "yesterday". Earlier this UTC
     * year gives a short date and anything older a long date. For example, a time 150 minutes ago
     * today gives diffTime 9000 s and 9000/3600 = 2 hours.
     */
    public static String getNewDiffTime(Resources resources, final long timeStamp) {

        // longToSDateStr needs the month names, so the map is filled on first use.
        if (monthsMap == null || monthsMap.isEmpty()) {
            initMonthMap();
        }
        getTimeStampInYear();
        Long diffTime = 0L;
        String pastTime = "";//距离当前的时间
        // 当前的秒数
        Long currentTime = (System.currentTimeMillis() / 1000);
        try {
            //timeStamp是毫秒数
            Long timeStampToSec = timeStamp / 1000;
            diffTime = currentTime - timeStampToSec;
            if (diffTime < 0) {
                return resources.getString(R.string.comm_gg);
            }
            // diffTime is in seconds here, so this branch covers anything under 3600 s.
            if (diffTime < 60 * 60) {
                //60分内
                if (diffTime / 60 == 0) {
                    //距离一分不足
                    pastTime = resources.getString(R.string.comm_gg);
                } else {
                    pastTime = String.format(resources.getString(R.string.time_minu_before_new), (diffTime / 60));
                }
            } else if (getTodayStartMillSconds() <= timeStamp && currentTime >= timeStampToSec) {//大于0点的时间戳
                // Hours use integer division, so 1 hour 59 minutes still counts as one hour.
                if ((diffTime / (60 * 60)) == 1) {
                    pastTime = resources.getString(R.string.time_one_hour);
                } else {
                    pastTime = String.format(resources.getString(R.string.time_hour_before_new), (diffTime / (60 * 60)));
                }
            } else if (getTodayStartMillSconds() > timeStamp && timeStamp > (getTodayStartMillSconds() - (1000 * 60 * 60 * 24))) {
                //昨天
                pastTime = resources.getString(R.string.yesterday);
            } else if (getYearStartMillSconds() <= timeStamp && timeStamp < (getTodayStartMillSconds() - (1000 * 60 * 60 * 24))) {
                //今年
                pastTime = longToSDateStr(timeStamp, getShortFormatTimeStr(resources), resources);
            } else if (timeStamp < getYearStartMillSconds()) {
                //很久以前 年 月 日
                pastTime = longToSDateStr(timeStamp, getLongFormatTimeStr(resources), resources);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return pastTime;
    }

    /**
     * 获取手机当前设置的语言
     */
    public static String getCurrentLanguage(Resources resources) {
        Locale locale = resources.getConfiguration().locale;
        return locale.getLanguage();
    }

    /**
     * Substring match on the language code, so zh and ja select the dash-separated date formats
     * below.
     */
    public static boolean isZhOrJaLan(Resources resources) {
        String currentLan = getCurrentLanguage(resources);
        if (currentLan.contains("zh") || currentLan.contains("ja")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取短格式的展示时间
     */
    public static String getShortFormatTimeStr(Resources resources) {
        // Formats for other languages are space-separated with the month as a number, which
        // longToSDateStr relies on to split the date and replace the month.
        if (isZhOrJaLan(resources)) {
            return "M-dd";
        } else {
            return "d MM";
        }
    }

    /**
     * 获取长格式的展示时间
     */
    public static String getLongFormatTimeStr(Resources resources) {
        if (isZhOrJaLan(resources)) {
            return "yyyy-M-dd";
        } else {
            return "d MM yyyy";
        }
    }

    /**
     * Formats with the default locale and time zone.
     */
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    public static void initMonthMap() {
        monthsMap.put("01", R.string.january);
        monthsMap.put("02", R.string.february);
        monthsMap.put("03", R.string.march);
        monthsMap.put("04", R.string.april);
        monthsMap.put("05", R.string.may);
        monthsMap.put("06", R.string.june);
        monthsMap.put("07", R.string.july);
        monthsMap.put("08", R.string.august);
        monthsMap.put("09", R.string.september);
        monthsMap.put("10", R.string.october);
        monthsMap.put("11", R.string.november);
        monthsMap.put("12", R.string.december);
    }

    /**
     * For zh and ja the date is returned as formatted. Otherwise it is split on spaces, the second
     * field (the two-digit month from "d MM" or "d MM yyyy") is replaced by its localized name,
     * and the fields are joined back with a trailing space, so "5 03" becomes "5 " plus the March
     * string plus " ". A month missing from the map calls DebugUtilities.triggerException. A
     * format without a space-separated second field makes dateArray[1] throw.
     */
    public static String longToSDateStr(long currentTime, String formatType, Resources res) {
        String dateStr = dateToString(new Date(currentTime), formatType);
        if (isZhOrJaLan(res)) {
            return dateStr;
        } else {
            String[] dateArray = dateStr.split(" ");
            //format day month year
            String Month = dateArray[1];
            if (monthsMap.containsKey(Month)) {
                dateArray[1] = res.getString(monthsMap.get(Month));
            } else {
                DebugUtilities.triggerException();
            }
            StringBuilder sb = new StringBuilder();
            for (String s : dateArray) {
                sb.append(s).append(" ");
            }
            return sb.toString();
        }
    }


    /**
     * Builds a date string and parses it in the default time zone. Default SimpleDateFormat
     * parsing is lenient, so out-of-range fields roll over, and unpadded numbers such as "3" still
     * match "MM".
     */
    public static long date2long(int year, int month, int day, int hour, int min, int sec, int ms) {
        String dataStr = month + "/" + day + "/" + year + " " + hour + ":" + min + ":" + sec + "." + ms;
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSS");
        Date date = null;
        try {
            date = sdf.parse(dataStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static long getTimeStampInYear() {

        // getYear returns the year minus 1900. Leniency turns December 31 at hour 24 into midnight
        // local time on January 1 of the next year.
        Long timeStamp = date2long(1900 + new Date().getYear(), 12, 31, 24, 0, 0, 0);

        return timeStamp;
    }

    public static void showSoftInputFromWindow(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideSoftInputFromWindow(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The edit text supplies the window token, and hiding is attempted only while the input
        // method is active.
        if (imm.isActive())
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Sets a ripple background and adds the same press dimming as the method below.
     */
    public static void onPressAlpha(final View view) {
        view.setBackgroundResource(R.drawable.bg_ripple_infinite);
        onPressAlphaInHomeActivity(view);
    }

    /**
     * Dims the view to half opacity on touch down and restores it on up or cancel. Returning false
     * leaves the event unconsumed, so the view's own click handling still runs.
     */
    public static void onPressAlphaInHomeActivity(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.setAlpha(1.0f);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Real display height, read through getRealMetrics via reflection.
     */
    public static int getScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int h = 0;
        try {
            // getRealMetrics reports the full display size including system bars. If the
            // reflective call fails, the height stays 0.
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class).invoke(display, dm);
            h = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h;
    }

    /**
     * Width version of getScreenHeight, using the same reflective getRealMetrics call and
     * returning 0 on failure.
     */
    public static int getScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int h = 0;
        try {
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class).invoke(display, dm);
            h = dm.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h;
    }

    /**
     * Opens the url with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it,
     * and a failure such as having no handler is printed and swallowed.
     */
    public static void h5View(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
