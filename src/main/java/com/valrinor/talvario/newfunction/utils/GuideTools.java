/*
 * Opens the AR screen from an activity after two checks: AR support through AppAPI, then camera
 * hardware through the package manager. A failed check shows a toast and stops. The analytics
 * event is logged once AR support passes, so it is recorded even when no camera is then found.
 */
package com.valrinor.talvario.newfunction.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.ar.ARActivity;
import com.evrinex.valrinor.util.UITools;
import com.allemex.businessimpl.widget.HSToast;
import com.valrinor.common.data.AppAPI;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;

public class GuideTools {

    public static void toAR(Activity activity){
        if(!AppAPI.isSupport()){
            HSToast.showLong(activity.getString(R.string.ar_no_support));
            return;
        }
        V1AnalyticsUtils.trackEvent("Home_Screen", "Click_Option", "AR");

        boolean blnCameraAvailable;
        PackageManager packageManager = activity.getPackageManager();
        // FEATURE_CAMERA_ANY exists only from API 17 (JELLY_BEAN_MR1), which is why the feature
        // check is split by version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            blnCameraAvailable = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        } else {
            // Older releases have no "any camera" feature, so check back and front cameras separately.
            blnCameraAvailable = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
                    packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        }
        if (blnCameraAvailable) {
            // Request code 0 is the value the calling activity receives in onActivityResult when
            // the AR screen returns.
            activity.startActivityForResult(new Intent(activity, ARActivity.class), 0);
        } else {
            UITools.customToast(R.string.no_camera, activity, false);
        }
    }

}
