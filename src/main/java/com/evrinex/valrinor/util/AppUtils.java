/*
 * Gathers the old screens' static helpers, most of which hand off to the app's current services:
 * the login API, the network util, Utils for sharing and starting the tool, and AppSettings for
 * the plist. Its own state is an in-memory set of liked item ids and a map of items passed to
 * detail screens, both lost when the process ends. Autosaves are Java-serialized Item objects in
 * the app's private files, written under a fixed name and under the item id, and read back as null
 * on any failure.
 */
package com.evrinex.valrinor.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.evrinex.valrinor.util.parsedObjects.Item;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvario.android.common.ApiCenter;
import com.talvario.appinfo.AppGlobals;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.utils.NetworkUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import com.valrinor.talvario.newfunction.ui.activity.NewDesignActivity;

/** The old app's static helpers: JSON reads, preferences, sizes, network, counts, sharing and the autosave files. */
public class AppUtils {
    /**
     * Item ids liked in this process; toggled by updateLikedItems and toggleLike, read by isLiked
     * and updateLike.
     */
    private static final Set<String> likedItems = new HashSet<>();

    private static Context app() {
        return AppGlobals.getApplication();
    }

    // ---- JSON
    public static String getJsonString(JSONObject o, String key) {
        // Null for a missing key or a JSON null, where getString gives "" for both; a null object
        // gives the same defaults.
        return o == null || o.isNull(key) ? null : o.optString(key, null);
    }

    public static String getString(JSONObject o, String key) {
        return o == null || o.isNull(key) ? "" : o.optString(key, "");
    }

    public static int getInt(JSONObject o, String key) {
        // 0 for a null object, a missing key or a value that is not a number.
        return o == null ? 0 : o.optInt(key, 0);
    }

    public static boolean getBoolean(JSONObject o, String key, boolean def) {
        return o == null ? def : o.optBoolean(key, def);
    }

    public static int getJsonValue(JSONObject o, String key) {
        return getInt(o, key);
    }

    // ---- preferences and plist
    public static SharedPreferences getPreferences() {
        return getPreferences(app());
    }

    public static SharedPreferences getPreferences(Context c) {
        // Goes through the application context and the private "MyPref" file, so every caller
        // shares one store whatever context it passes.
        return c.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    public static void savePlist(Context c, String plist) {
        // commit writes synchronously, so the string is stored before it is read back below.
        getPreferences(c).edit().putString("plist", plist).commit();
        // Dropping the in-memory copy makes getPlist parse the newly saved string; without it
        // getPlist would keep returning the old plist.
        AppSettings.plist = null;
        AppSettings.getInstance().getPlist(c);
    }

    /** The plist value of section/key, or def when the plist, section or key is missing. */
    public static String getPlistValue(String section, String key, String def) {
        JsonObject p = AppSettings.getInstance().getPlist(app());
        // A section that is not a JSON object counts as missing.
        if (p == null || !p.has(section) || !p.get(section).isJsonObject()) return def;
        JsonElement v = p.getAsJsonObject(section).get(key);
        return v == null || v.isJsonNull() ? def : v.getAsString();
    }

    public static void saveCategories(Context c, String json) {
        getPreferences(c).edit().putString("categories", json).apply();
    }

    public static void saveRoomTypes(Context c, String json) {
        getPreferences(c).edit().putString("roomTypes", json).apply();
    }

    /** Fills AppSettings.roomTypes from the saved room types reply ({"rooms":[{"d":name}...]}). */
    public static void loadRoomTypesFromCache(Context c) {
        String s = getPreferences(c).getString("roomTypes", null);
        if (s == null) return;
        try {
            org.json.JSONArray a = new JSONObject(s).optJSONArray("rooms");
            // The list is cleared only once the saved string parsed as an object; a malformed
            // entry then stops the loop, leaving the names read before it.
            AppSettings.roomTypes.clear();
            for (int i = 0; a != null && i < a.length(); i++) AppSettings.roomTypes.add(a.getJSONObject(i).getString("d"));
        } catch (Exception ignored) {
        }
    }

    public static void clearCache() {
        PendingTasks.getInstance().reset();
        deleteDir(app().getCacheDir());
    }

    private static void deleteDir(File f) {
        File[] l = f == null ? null : f.listFiles();
        // Deletes children depth first so each directory is empty when its own delete runs; the
        // directory passed in is emptied but kept.
        if (l != null) for (File c : l) { if (c.isDirectory()) deleteDir(c); c.delete(); }
    }

    public static String getLanguageTopic(String language) {
        return "news_" + language;
    }

    // ---- user
    public static boolean isLoggedIn() {
        IHSLoginApi api = ApiCenter.get(IHSLoginApi.class);
        // False when no login API is registered as well as when its session is invalid.
        return api != null && api.isSessionValid();
    }

    public static String getUserId(Context c) {
        IHSLoginApi api = ApiCenter.get(IHSLoginApi.class);
        // Empty rather than null when nobody is signed in.
        return api != null && api.isSessionValid() ? api.getUid() : "";
    }

    public static String hash(String algorithm, String text) {
        return Utils.applyEncryption(algorithm, text);
    }

    public static LinkedHashMap<String, String> copyMap(LinkedHashMap<String, String> m) {
        return m == null ? new LinkedHashMap<>() : new LinkedHashMap<>(m);
    }

    /** The server's gender codes ("m"/"f") as the app's names ("male"/"female"). */
    public static LinkedHashMap<String, String> fromServerGender(LinkedHashMap<String, String> m) {
        LinkedHashMap<String, String> r = new LinkedHashMap<>();
        // Matches case-insensitively, passes other values through unchanged and keeps key order:
        // {"g":"M","x":"other"} becomes {"g":"male","x":"other"}.
        if (m != null) for (Map.Entry<String, String> e : m.entrySet()) r.put(e.getKey(), "m".equalsIgnoreCase(e.getValue()) ? "male" : "f".equalsIgnoreCase(e.getValue()) ? "female" : e.getValue());
        return r;
    }

    public static LinkedHashMap<String, String> toServerGender(LinkedHashMap<String, String> m) {
        LinkedHashMap<String, String> r = new LinkedHashMap<>();
        // The reverse mapping: "Female" becomes "f", "male" becomes "m".
        if (m != null) for (Map.Entry<String, String> e : m.entrySet()) r.put(e.getKey(), "male".equalsIgnoreCase(e.getValue()) ? "m" : "female".equalsIgnoreCase(e.getValue()) ? "f" : e.getValue());
        return r;
    }

    public static LinkedHashMap<String, String> translateGender(LinkedHashMap<String, String> m) {
        return fromServerGender(m);
    }

    // ---- sizes, screen, time
    public static int dpToPx(Context c, float dp) {
        // Truncates the scaled value while dip2px rounds it: at density 1.5, 3dp scales to 4.5, so
        // this returns 4 and dip2px returns 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
    }

    public static int dip2px(Context c, float dp) {
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context c, float dp) {
        return dip2px(c, dp);
    }

    /** 0 phone, 1 small tablet, 2 large tablet, by screen width in pixels. */
    public static int getScreenCategory(int width) {
        // A width of 1200 gives 1, 1600 gives 2 and 999 gives 0.
        return width >= 1600 ? 2 : width >= 1000 ? 1 : 0;
    }

    /** Image edge to request for a screen of this height: the next step of 512 at or above it. */
    public static int calculateImageSize(int screenHeight) {
        // 1920 gives 2431/512 = 4, so 2048; 1024 stays 1024; 300 or 0 give the floor of 512.
        return Math.max(512, (screenHeight + 511) / 512 * 512);
    }

    public static void configureWindow(Activity a, int mode, boolean keepScreenOn) {
        // Only mode 1 sets fullscreen; other modes leave the window's flags as they are.
        if (mode == 1) a.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (keepScreenOn) a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static String formatTime(Resources res, long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String formatDate(Resources res, long time) {
        return DateUtils.formatDateTime(null, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    /** 1234 -> "1.2k", 2500000 -> "2.5m". */
    public static String formatCount(int count) {
        // Negative counts show as "0".
        if (count < 1000) return String.valueOf(Math.max(count, 0));
        int i = 0;
        double v = count;
        // Divides by 1000 per step until the value is under 1000 or the suffixes run out: 2500000
        // takes two steps to 2.5, using suffix index 1.
        while (v >= 1000 && i < Utils.compactNumberSuffixes.length) { v /= 1000; i++; }
        String s = String.format(java.util.Locale.US, "%.1f", v);
        // A whole result drops its ".0", so 1000 shows as "1" with the first suffix.
        if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
        return s + Utils.compactNumberSuffixes[i - 1];
    }

    public static String formatCountLabel(int count) {
        return count > 0 ? formatCount(count) : "";
    }

    public static boolean isSameVersion(String a, String b) {
        return a != null && a.equals(b);
    }

    /** True when the content version is not newer than the app's version (dotted numbers). */
    public static boolean isVersionSupported(String contentVersion, String appVersion) {
        // An empty or null version on either side counts as supported.
        if (TextUtils.isEmpty(contentVersion) || TextUtils.isEmpty(appVersion)) return true;
        String[] c = contentVersion.split("\\."), a = appVersion.split("\\.");
        for (int i = 0; i < Math.max(c.length, a.length); i++) {
            // Missing parts count as 0 and non-numeric parts parse as 0, so "1.2" equals "1.2.0",
            // while "1.10" against "1.9" compares 10 with 9 and returns false.
            int x = i < c.length ? parse(c[i]) : 0, y = i < a.length ? parse(a[i]) : 0;
            if (x != y) return x < y;
        }
        return true;
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    // ---- network, store
    public static boolean isNetworkAvailable(Context c) {
        return NetworkUtil.isNetworkAvailable(c);
    }

    public static boolean isOnline(Context c) {
        return isNetworkAvailable(c);
    }

    public static boolean fileExists(Context c, String name) {
        // False for a null context; otherwise looks for that name among the app's private files.
        return c != null && c.getFileStreamPath(name).exists();
    }

    public static void openAppStore(Context c) {
        openStore(c);
    }

    public static void openStore(Context c) {
        try {
            // The store app's market link is tried first, and the web page is opened when no app
            // handles it.
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + c.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + c.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void openUpdatePage(Context c) {
        openStore(c);
    }

    public static void onActivityStop(Activity a) {
        // Only the in-memory cache of PendingTasks is cleared.
        PendingTasks.getInstance().memoryCache.clear();
    }

    public static void dismissProgress(Activity a) {
        if (AppConfig.progressDialog != null) {
            // Nulling the field makes a second call do nothing.
            AppConfig.progressDialog.dismiss();
            AppConfig.progressDialog = null;
        }
    }

    // ---- likes, comments, items
    public static void updateLikedItems(String itemId, String itemType) {
        // remove returns true when the id was present, so a liked id is removed and any other id
        // is added.
        if (!likedItems.remove(itemId)) likedItems.add(itemId);
    }

    public static boolean isLiked(String itemId) {
        return likedItems.contains(itemId);
    }

    /** Shows the new like count on the view and remembers the item as liked or not. */
    public static void updateLike(int likes, View v, String itemId, boolean animate, Activity a) {
        // A CheckedTextView is also a TextView, so it gets both the checked state and the count
        // text.
        if (v instanceof CheckedTextView) ((CheckedTextView) v).setChecked(likedItems.contains(itemId));
        if (v instanceof TextView) ((TextView) v).setText(formatCount(likes));
    }

    public static void toggleLike(int likes, CheckedTextView v, String itemId, boolean animate, Activity a) {
        // The new state is the opposite of what the view shows and the count moves with it: likes
        // 5 unchecked shows 6, likes 5 checked shows 4, and 0 checked stays 0.
        boolean liked = !v.isChecked();
        if (liked) likedItems.add(itemId); else likedItems.remove(itemId);
        v.setChecked(liked);
        v.setText(formatCount(Math.max(0, likes + (liked ? 1 : -1))));
    }

    public static void updateCommentsCount(int comments, String itemId) {
        // Only items passed through putItemExtras are found; other ids are ignored.
        Item item = itemsById.get(itemId);
        if (item != null) item.mCommentCount = comments;
    }

    public static final Map<String, Item> itemsById = new java.util.HashMap<>();

    public static void putItemExtras(Intent intent, Item item, boolean fromStream) {
        // Lets the opened screen and updateCommentsCount reach the item by id; entries are not
        // removed here.
        itemsById.put(item.mItemID, item);
        intent.putExtra("itemID", item.mItemID);
        intent.putExtra("itemType", item.mItemType);
        intent.putExtra("fromDesignStream", fromStream);
    }

    /** Opens the item's comments: the design detail route with the comments shown. */
    public static void openComments(Activity a, Item item, boolean showKeyboard, boolean scrollToEnd, String itemType, String source, boolean forResult) {
        // setPackage below keeps this deep link inside the app.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("hsapp://m.app.example/feedDetail?feedId=" + item.mItemID + "&from=comment"));
        i.setPackage(a.getPackageName());
        putItemExtras(i, item, false);
        i.putExtra("source", source);
        if (forResult) a.startActivityForResult(i, 0); else a.startActivity(i);
    }

    public static Item loadItem(String fileName, Context c) {
        Object o = readObject(c, fileName);
        // Null when the file is missing, cannot be read or holds something other than an Item.
        return o instanceof Item ? (Item) o : null;
    }

    // ---- sharing
    public static String getShareUrl(String designId, String repoFile) {
        return Utils.buildShareUrl(designId, repoFile);
    }

    public static String getShareFileName(String itemId, String itemType) {
        // Item "42" of type "1" gives "share_1_42.jpg".
        return "share_" + itemType + "_" + itemId + ".jpg";
    }

    public static Intent createShareIntent(String url) {
        return Utils.getInitialShareIntent(url);
    }

    public static void attachShareImage(Bitmap b, String name, Intent share) {
        Utils.addImageToShareIntent(b, name, share);
    }

    public static void attachScreenshot(Bitmap b, String designId, Intent share) {
        // The design id goes in as the item id with type "1", naming the file
        // share_1_<designId>.jpg.
        Utils.addImageToShareIntent(b, getShareFileName(designId, "1"), share);
    }

    /** Shares the first itemCount designs' link through the chosen share key (the app's own chooser). */
    public static void publish(int itemCount, View checkedView, String shareKey, boolean chooser, Activity a) {
        // The link is built from shareKey alone, with repository file "1".
        Intent i = createShareIntent(getShareUrl(shareKey, "1"));
        a.startActivity(chooser ? Intent.createChooser(i, null) : i);
    }

    // ---- home screen, state, tool
    public static void applyButtonStyle(View v) {
        if (v != null) v.setBackgroundResource(android.R.drawable.list_selector_background);
    }

    public static String getHomeImagesPath() {
        return new File(app().getFilesDir(), "home_images").getAbsolutePath();
    }

    public static State captureState() {
        // Returns the live AppCache state object, so later edits to it show in the captured value.
        return AppCache.m_state;
    }

    public static void restoreState(State s) {
        AppCache.m_state = s;
    }

    /** Asks where the new design's photo comes from: camera or gallery, through the new design screen. */
    public static void showNewDesignDialog(Activity a) {
        NewDesignActivity.start(a);
    }

    public static void openRedesign(Bitmap bg, Context c, String content, String source, String itemId, String title, String desc,
                                    String redesign, String maskUrl, String parentId, boolean isPublic, String streamSource,
                                    boolean finishCaller, String fromHome) {
        // The context is cast to Activity, so callers must pass an activity.
        Utils.handleStartToolActivity(bg, (Activity) c, content, source, itemId, title, desc, redesign, maskUrl, parentId, isPublic,
                streamSource, finishCaller, fromHome);
    }

    // ---- autosave files
    public static String getAutosavePath() {
        // A single fixed name, so each save replaces the previous current autosave.
        return "autosave_current";
    }

    public static void clearAutosave(String designKey) {
        Utils.deleteAutosaveItem(designKey);
        app().deleteFile(getAutosavePath());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Item> T loadAutosaveItem(String path) {
        try {
            // T's bound is Item, so this cast checks against Item: another type returns null here,
            // while an Item subclass other than the caller's T fails later at the caller.
            return (T) readObject(app(), path);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public static void saveAutosaveItem(String itemId, Context c, Item item) {
        // Written twice: as the current autosave and as <itemId>.bin for that design.
        writeObject(c, getAutosavePath(), item);
        writeObject(c, itemId + ".bin", item);
    }

    public static void openAutosave(Item item) {
        saveAutosaveItem(item.mItemID, app(), item);
    }

    private static Object readObject(Context c, String name) {
        File f = c.getFileStreamPath(name);
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // Any failure to read or deserialize returns null.
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static void writeObject(Context c, String name, Object o) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(c.getFileStreamPath(name)))) {
            out.writeObject(o);
        } catch (Exception e) {
            // Write failures are logged and swallowed, so callers are not told that the save
            // failed.
            Log.e("AppUtils", "save failed: " + e);
        }
    }
}
