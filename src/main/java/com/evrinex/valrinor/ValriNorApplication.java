package com.evrinex.valrinor;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDelegate;

import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.CacheManager;
import com.evrinex.valrinor.util.DesignStreamUtils;
import com.evrinex.valrinor.util.Log;
import com.google.ar.core.ArCoreApk;
import com.valrinor.common.data.AppAPI;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;
import com.talvario.rxpack.RxSchedulers;
import com.talvario.utils.MainThreadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ValriNorApplication {

    public static Application mApplication = null;

    public static boolean isSupportAR;

    /** Test builds show a label on the old home screen; this build is not one. */
    public static boolean showTestLabel;

    /**
     * Shared pools created at class load; twelve and five threads stay fixed for the process
     * lifetime.
     */
    public static ExecutorService mMainExecutor = Executors.newFixedThreadPool(12);
    public static ExecutorService mSlaveExecutor = Executors.newFixedThreadPool(5);

    static {

        // A failure to load the native library is only printed, so code calling into it must not
        // assume it is present.
        try {

            System.loadLibrary("hs_photo");

        } catch (Throwable t) {

            t.printStackTrace();

        }

    }

    /**
     * Plain HashMap, so concurrent access from the executor pools needs outside synchronization.
     */
    public static Map<String, Boolean> requestMap = new HashMap<String, Boolean>();

    /**
     * The wrapped Application is stored statically; getApp() returns null until this constructor
     * has run.
     */
    public ValriNorApplication(Application app) {
        mApplication = app;
    }

    /**
     * Globally used application context
     *
     * @deprecated Use {@link #getApp()}
     * @see #getApp()
     */
    @Deprecated
    public static Application getContext() {
        return mApplication;
    }
    public static Application getApp() {
        return mApplication;
    }

    public void onCreate() {
        appInit();
    }

    public final void appInit() {
        DesignStreamUtils.getInstance().setInflater((LayoutInflater) mApplication.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Set the default category ID
        AppCache.setDefaultCatagoryID();
        // Create app font type
        AppCache.createTypeFace(mApplication);
        // Get the device type (phone/tablet). The key will be set to screen size in test_dimens_splash, via dimension files
        AppCache.deviceType = mApplication.getResources().getDimensionPixelSize(R.dimen.test_dimens_splash);

        // Runs on an IO thread, so isSupportAR stays false until the check completes.
        checkAR();

        //save the pid version of the app
        final boolean savePid = isPid();
        AppAPI.savePid(savePid);
        AppAPI.saveVersionCode(mApplication.getApplicationContext());

        /*
         * Enable vector drawables from resources on devices below Lollipop
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    public static int getVersionCode() {
        int version = 1;
        try {

            String pckg = mApplication.getPackageName();
            // Falls back to 1 if the package lookup throws.
            version = mApplication.getPackageManager().getPackageInfo(pckg, 0).versionCode;

        } catch (Exception e) {
            Log.e(mApplication.getPackageName(), "Error getting version sending 1 as defualt");
        }
        return version;
    }

    public void onLowMemory() {
        CacheManager.getInstance().clearMemoryCache();
        V1AnalyticsUtils.trackSimpleAnalyticsEvent("low memory warning");
    }

    public void onTrimMemory(int level) {

    }

    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void onTerminate() {
    }

    public final void checkAR(){
        // While ArCore reports a transient state, this reschedules itself on the main thread every
        // 2000 ms until a final answer arrives.
        RxSchedulers.runIO(() -> {
            try {
                ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(mApplication.getApplicationContext());
                if (availability.isTransient()) {
                    // Check again after 2 seconds while availability is still being determined.
                    MainThreadUtils.runOnMainThread(this::checkAR, 2000L);
                } else {
                    isSupportAR = availability.isSupported();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Checks if the application is pid or not
     */
    public final boolean isPid() {
        // True for large and xlarge screen layouts, since the size bits are compared with >=
        // SCREENLAYOUT_SIZE_LARGE.
        return (mApplication.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

    }

    public static Application getAppContext() {
        return mApplication;
    }

    public static Application getInstance() {
        return mApplication;
    }
}
