/*
 * Process-wide static store shared by the room-design screens, with no instances and no
 * synchronization, so every read and write goes to the same fields. It holds room-analysis
 * geometry (camera direction and up vectors, back-wall corner points, field-of-view angles, global
 * scale), the current and previous design states and products, catalog navigation positions,
 * display-size helpers and assorted UI flags. Most setters store the caller's reference as is.
 * reinitialize resets only the analysis fields before a new room is analysed, and the wallpaper
 * renderer reads the FOVs, scale and camera vectors when it builds its camera and walls.
 */
package com.evrinex.valrinor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.WindowManager;

import com.evrinex.gson.SimpleCat;
import com.evrinex.valrinor.database.obj.Product;
import com.evrinex.valrinor.room3d.AnalyzeSceneRenderer;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.valrinor.talvario.helpers.graphics3d.HSObject3D;
import com.talvario.appinfo.AppGlobals;
import com.threed.jpct.Matrix;
import com.threed.jpct.SimpleVector;

import java.util.ArrayList;
import java.util.HashMap;

public class AppCache {

    public static ArrayList<SimpleCat>  simpleCatArrayList;
    public static State                 mPreState;                             // 上一个进行设计设计的场景
    public static State                 m_state;
    public static Product               m_currentProduct;
    public static Product               m_currentARProduct;
    public static float[]               m_orientantion             = new float[] {
            0,
            0,
            0
                                                                               };
    /**
     * Field-of-view angles in radians, defaulting to PI/4 (45 degrees). The wallpaper renderer
     * copies both at construction and passes them through convertRADAngleIntoFOV, and reinitialize
     * puts both back to PI/4.
     */
    public static float                 hFOV                       = (float)(Math.PI / 4);
    public static float                 vFOV                       = (float)(Math.PI / 4);
    public static boolean               m_onlineMode               = false;
    public static boolean               orientationFromAnalysis    = false;
    /**
     * Both start as null and are set to null again by reinitialize. When they are null, the
     * wallpaper renderer's updateCamera stores (0, 0, 1) as the direction and (0, -1, 0) as up
     * before orienting its camera.
     */
    public static SimpleVector          m_cameraDirection          = null;
    public static SimpleVector          m_cameraUp                 = null;
    public static SimpleVector[]        m_cubeBackWall             = null;
    public static SimpleVector[]        m_tempCubeBackWall         = null;
    public static SimpleVector[]        m_preCubeBackWall          = null;                // 设计过程中的上一个back wall
    public static String                m_formatVersion            = "1";
    public static boolean               m_isCameraRotationAligned  = true;
    public static float                 m_globalScale              = 1.0f;
    public static Scene                 currentScene               = null;
    public static AnalyzeSceneRenderer  renderer;
    public static int                   picsCounter                = 1;
    public static int                   deviceCounter              = 1;

    public static float                 m_prevGlobalScale          = 1f;
    public static float                 m_preStepGlobalScale       = 1f;                  // 设计过程中的上一个globalScale

    public static int                   catID                      = -1;
    public static int                   catPos                     = -1;
    public static int                   subCatID                   = -1;
    public static int                   subCatPos                  = -1;

    public static boolean               scaleIsLock                = false;

    // Cache to hold the design stream urls and local paths of the downloaded files
    public static HashMap<String, String> designStreamUrlToPath    = new HashMap<String, String>();

    public static ArrayList<String>     localCatalogCategoreis     = null;

    public static boolean               returnToAnalyse            = false;

    public static int                   acceptEmail                = -1;
    public static int                   acceptTerms                = -1;

    public static SparseArray<ArrayList<Product>> productsCache          = new SparseArray<ArrayList<Product>>();
    public static HashMap<String, String>         productsCacheAsString  = new HashMap<String, String>();

    public static int                   actionBarHeight            = 0;

    // reference on the preDesigned room selected in the Catalog mode
    public static Item                  catalogPredefinedRoomItem  = null;

    /**
     * The rotation matrix applied to the orientation obtained from gravity and
     * magnetic sensors to set a new "North" orientation.
     */
    public static Matrix                rotationMatrix             = new Matrix();

    /**
     * Vertical FOV of the camera as given by the server
     */
    public static float                 serverVFOV                 = 0f;

    public static boolean               loginScreenDisplayed       = false;

    public static boolean               concealHelpDisplayed       = false;

    public static int                   spacingViewPaddingLeft     = 0;

    /**
     * Int value to hold info about device type
     */
    public static int                   deviceType                 = 0;

    /**
     * Boolean value to hold whether the device is a DP1 tablet
     */
    public static boolean isDP1Tablet                               = false;

    /**
     * roomType starts at Undefined, and reinitialize does not reset it, so a previous choice
     * survives a new room analysis.
     */
    public enum RoomType {
        Undefined, EmptyRoom, DesignStream
    }

    /**
     * Store which room type was chosen
     */
    public static RoomType              roomType                   = RoomType.Undefined;

    /**
     * the onItemClickPosition of root Catogory
     */
    public static int                   cachedRootCategoryOnclickPosition = 0;

    /**
     * the onItemClickPosition of Catogory
     */
    public static int                   cachedCategoryOnclickPosition = 0;

    /**
     * level of category Level
     */
    public static int                   cachedCategoryOnclickLevel    = 0;

    /**
     * Catalog default category id
     */
    public static String                cachedDefaultCategoryId       = "";

    /**
     * Replaces cachedDefaultCategoryId with a fixed catalog id. Until this runs, the field keeps
     * its initial value.
     */
    public static void setDefaultCatagoryID() {

        cachedDefaultCategoryId = "a4a3ba26-b364-4b0c-90e4-9e69fefa2143";

    }

    /**
     * Catalog entered key
     */
    public static String                cachedSearchKey               = "";

    public static String                BannerImgUrl                  = null;
    public static String                BannerPopWindowUrl            = null;

    /*
     * 是否显示未读消息通知提示框
     */
    public static boolean               COMMUNITY_SHOW_NOTIFY         = true;

    public static long                  NOTIFY_MESSAGE_ALL            = 0;
    public static boolean               NEW_MESSAGE_TAG               = false;

    public static String                CREATE_DESIGN_TAG_NAME        = "";

    /**
     * 商品对象
     */
    public static HSObject3D            mCurrent3DModel               = null;

    public static int                   OPENGL_VERSION                = 0;

    public static void setCurrent3DModel(HSObject3D object3D) {
        mCurrent3DModel = object3D;
    }

    public static HSObject3D getCurrent3DModel() {
        return mCurrent3DModel;
    }

    public static float getServerVFOV() {
        return serverVFOV;
    }

    public static void setServerVFOV(float vFOV) {
        serverVFOV = vFOV;
    }

    public static Matrix getRotationMatrix() {
        return rotationMatrix;
    }

    public static void setRotationMatrix(Matrix matrix) {
        // Stores a Matrix newly constructed from the argument, so the field never refers to the
        // caller's own instance, unlike the other setters here.
        rotationMatrix = new Matrix(matrix);
    }

    public static void setGlobalScale(float newScale) {
        m_globalScale = newScale;
    }

    /**
     * The wallpaper renderer multiplies each wall's texture repeat by this value. With scale 2, a
     * wall edge of length 10 and a texture scale of 16, the repeat is 2 * 0.15 * 100 * 10 / 16 =
     * 18.75.
     */
    public static float globalScale() {
        return m_globalScale;
    }

    public static void setSubCatID(int id) {
        subCatID = id;
    }

    public static void setCatID(int id) {
        catID = id;
    }

    public static void setCatPos(int pos) {
        catPos = pos;
    }

    public static void setSubCatPos(int pos) {
        subCatPos = pos;
    }

    /**
     * Resets the analysis state for a new room. The orientation becomes null rather than a zero
     * array, so callers of getOrientantion must handle null afterwards. mPreState,
     * m_preCubeBackWall, the previous-scale fields, serverVFOV, rotationMatrix, products and
     * catalog positions are left unchanged.
     */
    public static void reinitialize() {
        orientationFromAnalysis = false;
        m_orientantion = null;
        m_cameraDirection = null;
        m_cameraUp = null;
        m_cubeBackWall = null;
        m_tempCubeBackWall = null;
        m_globalScale = 1.0f;
        m_state = null;
        hFOV = (float)(Math.PI / 4);
        vFOV = (float)(Math.PI / 4);
    }

    /**
     * Reads the default display's metrics through the application's window service in the current
     * orientation. If the service is null, the metrics are never filled and the width stays at its
     * default of 0.
     */
    public static int getDisplayWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)AppGlobals.getApplication().getSystemService(Context.WINDOW_SERVICE);

        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        return metrics.widthPixels;
    }

    /**
     * Same lookup as getDisplayWidth, with the same 0 result when the window service is missing.
     */
    public static int getDisplayHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)AppGlobals.getApplication().getSystemService(Context.WINDOW_SERVICE);

        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        return metrics.heightPixels;
    }

    public static void setState(State bitmap) {
        m_state = bitmap;
    }

    public static void setPreState(State bitmap) {
        mPreState = bitmap;
    }

    // 获取上一个场景的bitmap 内容
    public static Bitmap getPreBackgroundBitmap() {

        // Returns null when no previous state was stored, instead of asking a missing state for
        // its background.
        if (mPreState == null) {
            return null;
        }

        return mPreState.getCurrentBackgroundBitmap(); // 上一个场景的bitmap 内容
    }

    public static State getState() {
        return m_state;
    }

    public static Bitmap getCurrentBackgroundBitmap() {

        // Returns null until setState has stored a state, or after reinitialize has cleared it.
        if (m_state == null) {
            return null;
        }

        return m_state.getCurrentBackgroundBitmap();
    }

    public static void setCurrentProduct(Product product) {
        m_currentProduct = product;
    }

    public static Product getCurrentProduct() {
        return m_currentProduct;
    }

    public static void setCurrentARProduct(Product product) {
        m_currentARProduct = product;
    }

    public static Product getCurrentARProduct() {
        return m_currentARProduct;
    }

    public static float[] getOrientantion() {
        return m_orientantion;
    }

    /**
     * Keeps the caller's array itself, so later writes into that array by the caller are seen here
     * too.
     */
    public static void setOrientantion(float[] orientantion) {
        AppCache.m_orientantion = orientantion;
    }

    public static SimpleVector getCameraDirection() {
        return AppCache.m_cameraDirection;
    }

    public static void setCameraDirection(SimpleVector cameraDirection) {
        AppCache.m_cameraDirection = cameraDirection;
    }

    public static SimpleVector getCameraUp() {
        return AppCache.m_cameraUp;
    }

    public static void setCameraUp(SimpleVector cameraUp) {
        AppCache.m_cameraUp = cameraUp;
    }

    public static SimpleVector[] getCubeBackWall() {
        return AppCache.m_cubeBackWall;
    }

    /**
     * Stores the caller's array by reference. The same holds for the temp back wall setter below.
     */
    public static void setCubeBackWall(SimpleVector[] cubeBackWall) {
        AppCache.m_cubeBackWall = cubeBackWall;
    }

    public static SimpleVector[] getTempCubeBackWall() {
        return AppCache.m_tempCubeBackWall;
    }

    public static void setTempCubeBackWall(SimpleVector[] cubeBackWall) {
        AppCache.m_tempCubeBackWall = cubeBackWall;
    }

    /**
     * The parameter is a boxed Boolean assigned to a primitive field, so passing null throws a
     * NullPointerException on unboxing.
     */
    public static void setCameraRotationAligned(Boolean isCameraRotationAligned) {
        AppCache.m_isCameraRotationAligned = isCameraRotationAligned;
    }

    public static Boolean GetCameraRotationAligned() {
        return AppCache.m_isCameraRotationAligned;
    }

    public static void setSimpleCatArrayList(ArrayList<SimpleCat> arrayList) {
        simpleCatArrayList = arrayList;
    }

    public static ArrayList<SimpleCat> getSimpleCatArrayList() {
        return simpleCatArrayList;
    }

    /**
     * Converts the current display height to density-independent units and treats anything under
     * 360 dp as a small screen. For example, 640 px at density 2.0 gives 320 dp and returns true,
     * while 720 px at density 2.0 gives 360 dp and returns false.
     */
    public static boolean isS2Device() {

        int heightPixel = AppCache.getDisplayHeight();
        float densityDpi = AppGlobals.getApplication().getResources().getDisplayMetrics().density;

        float heightDp = heightPixel / densityDpi;

        if (heightDp < 360) {
            return true;
        }

        return false;
    }

    /**
     * True only when deviceType is 720 and the density, truncated to int, equals 1. A density of
     * 1.5 truncates to 1 and counts, while 2.0 does not. The static isDP1Tablet field is never
     * written here.
     */
    public static boolean isDP1Tablet() {
        boolean isDP1 = false;

        if (AppCache.deviceType == 720) {
            if ((int)AppGlobals.getApplication().getResources().getDisplayMetrics().density == 1) {
                // DP1 tablet
                isDP1 = true;
            }

        }

        return isDP1;
    }

    public static void createTypeFace(Context mContext) {
    }

    /** Set while unread notifications wait; the detail title bars light their bell from it. */
    public static boolean hasNewNotification;
    // oldhome: screen sizes, tablet and start state the old splash records
    private static int screenWidth, screenHeight, realScreenWidth, realScreenHeight;
    public static boolean isSmallScreen, isTablet720Mdpi, launchedWithExecType, online;
    public static int tabletSize;
    public static long numO;
    public static java.util.ArrayList<com.valrinor.talvario.community.model.BannerItem> bannerItems;
    public static String bannerImage, bannerLink;
    public static int getScreenWidth() { return screenWidth; }
    public static void setScreenWidth(int w) { screenWidth = w; }
    public static int getScreenHeight() { return screenHeight; }
    public static void setScreenHeight(int h) { screenHeight = h; }
    public static int getRealScreenWidth() { return realScreenWidth; }
    public static void setRealScreenWidth(int w) { realScreenWidth = w; }
    public static void setRealScreenHeight(int h) { realScreenHeight = h; }
    public static void setOnline(boolean o) { online = o; }
    public static void setLaunchedWithExecType(boolean b) { launchedWithExecType = b; }
    /** Set when the notifications list overlay was closed by its back button; reset by NotifyListFragment.newInstance. */
    public static boolean notifyListClosed = false;
    /** Set when the user search was left by its back button. */
    public static boolean searchUserClosed;
    // starts: the old home's background quality (0: the lower 1280x800 decode) and the state it puts back when it closes
    public static int resolutionLevel;
    public static State savedState;
    // starts: the old sign-in screen's state
    public static boolean inSignInFlow;
    /** 0: a small screen (the sign-in background is decoded at 1280x720). */
    public static int screenSizeType;

    /**
     * Returns true only when the availability check reports SUCCESS. Any other result, such as
     * services missing or needing an update, gives false.
     */
    public static boolean isGooglePlayServicesAvailable(android.content.Context context) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == com.google.android.gms.common.ConnectionResult.SUCCESS;
    }
}
