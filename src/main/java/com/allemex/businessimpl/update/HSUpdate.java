/*
 * Runs two update checks from one singleton. Static checkForceUpdate sends ForceUpdateRequest and,
 * when the response data's "result" is true, shows HSForceUpdateDialog over the current activity.
 * checkAppUpdate stores the fetched config in appUpdateConfigBeanLiveData, and
 * getAppUpdateAvailableLiveData maps each stored bean to whether its Android version is newer than
 * the installed one.
 */
package com.allemex.businessimpl.update;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.talvario.appinfo.AppPackageInfo;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

public class HSUpdate {

    /**
     * Stays empty until a checkAppUpdate request succeeds, because errors leave it untouched.
     */
    public MutableLiveData<AppUpdateConfigBean> appUpdateConfigBeanLiveData = new MutableLiveData<>();

    private HSUpdate() {
    }

    public static HSUpdate getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void checkForceUpdate() {
        try {
            TalvarioMtopfit.rawRequest(new ForceUpdateRequest(),
                    new IRequestCallback<IMtopResponse>() {

                        @Override
                        public void onSuccess(IMtopResponse response) {
                            try {
                                // A missing data object or "result" key throws and is ignored, as
                                // are request errors, so the dialog appears only on an explicit
                                // true.
                                boolean forceUpdate = response.getData().getBoolean("result");
                                if (forceUpdate) {
                                    showUpdateDialog();
                                }
                            } catch (Throwable e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {

                        }
                    });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void showUpdateDialog() {
        // With no current activity the dialog is skipped, not retried.
        Activity activity = ActivityHelper.getCurrentActivity();
        if (activity == null) {
            return;
        }
        new HSForceUpdateDialog(activity).show();
    }

    public void checkAppUpdate() {
        TalvarioMtopfit.request(new GetAppConfigRequest(),
                new IRequestCallback<AppUpdateConfigBean>() {
                    @Override
                    public void onSuccess(AppUpdateConfigBean data) {
                        appUpdateConfigBeanLiveData.setValue(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public LiveData<Boolean> getAppUpdateAvailableLiveData() {
        // Each call returns a new mapped LiveData that recomputes only while observed; a null bean
        // or null latestVersions gives false.
        return Transformations.map(appUpdateConfigBeanLiveData, appUpdateConfigBean -> {
            if (appUpdateConfigBean != null && appUpdateConfigBean.getLatestVersions() != null) {
                return updateAvailable(appUpdateConfigBean.getLatestVersions().getAndroid());
            }
            return false;
        });
    }

    /**
     * Compares dot-separated parts as numbers from the left and stops at the first difference.
     * Local 1.2.3 against remote 1.3 gives 2<3, so true. Local 1.2 against 1.2.1 ties on both
     * shared parts, then the longer remote wins, so true. Local 1.2.1 against 1.2 gives false. A
     * null or empty remote returns false.
     */
    public final boolean updateAvailable(String laterVersion) {
        if (!TextUtils.isEmpty(laterVersion)) {
            String localVersion = AppPackageInfo.getAppVersion();
            String[] localArray = localVersion.split("\\.");
            String[] remoteArray = laterVersion.split("\\.");
            int length = Math.min(localArray.length, remoteArray.length);
            for (int i = 0; i < length; i++) {
                int localDigit = getPureVersionDigit(localArray[i]);
                int remoteDigit = getPureVersionDigit(remoteArray[i]);
                if (localDigit < remoteDigit) {
                    return true;
                } else if (localDigit > remoteDigit) {
                    return false;
                }
            }
            if (localArray.length < remoteArray.length) {
                return true;
            }
        }
        return false;
    }

    public static int getPureVersionDigit(String dotVersion) {
        // Cuts each part at its first dash, so "3-beta" gives 3; a part that still fails to parse,
        // such as "x", counts as 0.
        int dotIndexOfDash = dotVersion.indexOf("-");
        String pureVersion = dotVersion;
        if (dotIndexOfDash >= 0) {
            pureVersion = dotVersion.substring(0, dotIndexOfDash);
        }
        try {
            return Integer.parseInt(pureVersion);
        } catch (Exception e) {
            return 0;
        }
    }

    public static class InstanceHolder {
        public static final HSUpdate INSTANCE = new HSUpdate();
    }

}
