/*
 * Holds the old design tool's process-wide state as static fields that its screens read and write
 * directly; the singleton instance is only needed for getConfig. Screen sizes are read lazily from
 * the application's display metrics, while the design bitmap and scale are read through to
 * AppCache rather than stored here. The signed-in user is mirrored from the account manager's
 * profile and rebuilt when the profile's user id changes. Nothing here is persisted, so every
 * value resets with the process.
 */
package com.evrinex.valrinor.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.evrinex.gson.SimpleCat;
import com.evrinex.valrinor.database.obj.Product;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.google.gson.JsonObject;
import com.talvario.appinfo.AppGlobals;

import java.util.ArrayList;

/** The old tool's screen, catalog and design-session state, shared by its screens. */
public class AppConfig {
    public static final String LOG_TAG = "Valrinor";
    /** Content type of the SSO requests. */
    public static final String REQUEST_OPTIONS = "application/json";

    /** Which list the stream shows. */
    public static class ScreenType {
        public static final int Undefined = 0;
        public static final int DesignStream = 1;
        public static final int EmptyRoom = 2;
    }

    private static final AppConfig INSTANCE = new AppConfig();
    /**
     * Starts as Undefined (0) until a screen chooses the design stream (1) or empty rooms (2).
     */
    public static int screenType = ScreenType.Undefined;
    public static boolean isTablet;
    public static int deviceType;
    public static boolean signInScreenShown;
    public static boolean realScaleLocked = true;
    public static String toolVersion = "1.2";
    public static ProgressDialog progressDialog;
    public static float lastScale;
    public static Typeface iconTypeface = Typeface.DEFAULT;
    public static Object cacheState;
    public static Object cacheSnapshot;
    public static Object retainedState;
    public static ArrayList<SimpleCat> simpleCatList = new ArrayList<>();
    public static int selectedLevel;
    public static int selectedCategoryIndex;
    public static int selectedSubCategoryIndex;
    public static String selectedCategoryId = "";
    public static String searchText = "";

    /**
     * Zero means not read yet: the getters fill these from the display metrics on first use, and
     * setting 0 makes the next get read the metrics again.
     */
    private static int screenWidth, screenHeight;
    /**
     * Each selection index starts at -1 until its setter runs; the getters return whatever was
     * last set, with no range check.
     */
    private static int colorIndex = -1, textureIndex = -1, floorIndex = -1, wallpaperIndex = -1, categoryIndex = -1;
    private static Product pendingProduct, selectedProduct;
    private static int selectedPosition = -1;
    private static Item currentItem;
    private static String collectionsData, profileData;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The app's plist config. */
    public JsonObject getConfig(Context c) {
        // Delegates to the AppSettings singleton, so this is the plist loaded or read back there,
        // and null when none was ever saved.
        return AppSettings.getInstance().getConfig(c);
    }

    public static boolean isPrintLog() {
        return com.talvario.appinfo.AppConfig.isPrintLog();
    }

    public static boolean inDevelop() {
        return isPrintLog();
    }

    /** Google sign-in is not available in this build. */
    public static boolean isGoogleSignInAvailable(Context c) {
        return false;
    }

    public static int getScreenWidth() {
        // The width is cached after the first read, so a later rotation or resize is seen only if
        // setScreenWidth overrides it.
        if (screenWidth == 0) screenWidth = AppGlobals.getApplication().getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight == 0) screenHeight = AppGlobals.getApplication().getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }

    public static void setScreenWidth(int w) { screenWidth = w; }
    public static void setScreenHeight(int h) { screenHeight = h; }
    /**
     * The canvas is taken as the full screen, so these follow any value set through setScreenWidth
     * or setScreenHeight.
     */
    public static int getCanvasWidth() { return getScreenWidth(); }
    public static int getCanvasHeight() { return getScreenHeight(); }

    public static Bitmap getCurrentBitmap() {
        // Null while AppCache holds no design state; otherwise the background of that live state.
        return AppCache.m_state == null ? null : AppCache.m_state.getBackground();
    }

    public static Bitmap getBackgroundBitmap() {
        return getCurrentBitmap();
    }

    public static float getCurrentScale() {
        return AppCache.m_globalScale;
    }

    public static void setColorIndex(int i) { colorIndex = i; }
    public static void setTextureIndex(int i) { textureIndex = i; }
    public static void setFloorIndex(int i) { floorIndex = i; }
    public static void setWallpaperIndex(int i) { wallpaperIndex = i; }
    public static void setCategoryIndex(int i) { categoryIndex = i; }
    public static int getColorIndex() { return colorIndex; }
    public static int getTextureIndex() { return textureIndex; }
    public static int getFloorIndex() { return floorIndex; }
    public static int getWallpaperIndex() { return wallpaperIndex; }
    public static int getCategoryIndex() { return categoryIndex; }

    public static Product getPendingProduct() { return pendingProduct; }
    public static void setProductToAdd(Product p) { pendingProduct = p; }
    public static void setSelectedProduct(Product p) { selectedProduct = p; }
    public static Product getSelectedProduct() { return selectedProduct; }
    public static void setSelectedPosition(int p) { selectedPosition = p; }
    public static int getSelectedPosition() { return selectedPosition; }
    public static Item getCurrentItem() { return currentItem; }
    public static void setCurrentItem(Item i) { currentItem = i; }
    public static void setCollectionsData(String s) { collectionsData = s; }
    public static String getCollectionsData() { return collectionsData; }
    public static void setProfileData(String s) { profileData = s; }
    public static String getProfileData() { return profileData; }

    public static ArrayList<SimpleCat> getSimpleCats() {
        // Copies AppCache's categories only while this list is empty, so once filled it keeps its
        // entries even if AppCache's list changes later; clearing simpleCatList makes the next
        // call copy afresh.
        if (simpleCatList.isEmpty() && AppCache.simpleCatArrayList != null) simpleCatList.addAll(AppCache.simpleCatArrayList);
        return simpleCatList;
    }

    // fullscreen2: the signed-in user as the old screens read it
    private static com.evrinex.valrinor.util.parsedObjects.UserDetails currentUser;

    public static com.evrinex.valrinor.util.parsedObjects.UserDetails getCurrentUser() {
        // The profile is read on every call and used without a null check, so this needs the
        // account manager to hold a profile.
        com.valrinor.talvario.accounts.profile.model.HSProfileData p = com.valrinor.talvario.accounts.AccountManager.getInstance().getProfile();
        // Rebuilds only when nothing is cached or the profile's id differs; with the same id,
        // later name, photo or email changes are not copied.
        if (currentUser == null || !currentUser.getUserId().equals(p.getUserId())) {
            currentUser = new com.evrinex.valrinor.util.parsedObjects.UserDetails();
            currentUser.setUserId(p.getUserId());
            currentUser.setFullName(p.getFullName());
            currentUser.setUrlUserThumbnail(p.getPhotoUrl());
            currentUser.setUserEmail(p.getEmail());
        }
        return currentUser;
    }
}
