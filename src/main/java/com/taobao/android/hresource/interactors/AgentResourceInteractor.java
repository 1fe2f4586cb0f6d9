/*
 * Picks one vendor-specific backend when the singleton is built and forwards the
 * ResourceInteractor calls to it behind static gates. The gates are filled from SharedPreferences
 * by updateOpenStatusFromSP and from a config map by updateOpenStatusFromOrange. The open switch
 * stops all forwarding, and submit and cancel also stop once consecutive failed submits reach
 * MAX_FAILED_COUNT. submit and cancel run either on one background thread or inline; after each
 * backend call they send analytics events and publish the AB bucket to DataHub. The open switch
 * starts false, so nothing is forwarded until an update method turns it on.
 */
package com.taobao.android.hresource.interactors;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ali.ha.datahub.DataHub;
import com.taobao.android.hresource.callback.SystemStatusCallback;
import com.taobao.android.hresource.model.ResourceInfo;
import com.taobao.android.hresource.model.SceneStatus;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AgentResourceInteractor implements ResourceInteractor {


    /**
     * Master switch read by every forwarding method; false until a preferences or config update
     * sets it.
     */
    private final static AtomicBoolean OPEN_STATUS = new AtomicBoolean(false);
    /**
     * Consecutive submit results that were neither success nor skip; only submitSync changes it,
     * and getStatus blocks submit and cancel once it reaches MAX_FAILED_COUNT.
     */
    private final static AtomicInteger FAILED_COUNT = new AtomicInteger(0);
    /**
     * Set once in the constructor, and every branch there leaves it non-null.
     */
    private ResourceInteractor resourceInteractor;
    /**
     * When true, submitSync and cancelSync also send a timing event; it is set only from the
     * track_performance config key.
     */
    private final static AtomicBoolean TRACK_PERFORMANCE = new AtomicBoolean(false);
    /**
     * Preferences and config key for this backend's on/off switch, chosen alongside the backend in
     * the constructor.
     */
    private String switchName = "";
    private long abBucketId = 0L;
    private static final String TRACK_PERFORMANCE_CONFIG = "track_performance";


    /**
     * One worker thread with an unbounded queue, so asynchronous submit and cancel calls run one
     * at a time in the order they were queued.
     */
    private static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
            1,
            1,
            0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                @Override
                public Thread newThread(@NonNull Runnable runnable) {
                    return new Thread(runnable, "HResManager");
                }
            }
    );

    private final static AtomicBoolean ASYNC_STATUS = new AtomicBoolean(true);//默认异步提交,不阻塞业务逻辑

    private final static String MANUFACTURER_OPPO = "OPPO";
    private static final String MANUFACTURER_XIAOMI = "XIAOMI";
    private static final String MANUFACTURER_HUAWEI = "HUAWEI";

    private static final String MANUFACTURER_SAMSUNG = "SAMSUNG";

    private static final String OPPO_SWITCH = "oppo_switcher";
    private static final String MI_SWITCH = "mi_switcher";
    private static final String MTK_SWITCH = "mtk_switcher";
    private static final String HUAWEI_SWITCH = "huawei_switcher";

    private static final String IS_ASYNC = "is_async";
    private static final String MI_TIME_OUT_TS = "mi_timeout_ts";
    private static final String MAX_FAILED_COUNT_CONFIG = "max_failed_count";

    private static int MAX_FAILED_COUNT = 3;//当云控没有下发时，提交故障阈值默认3次

    /**
     * Compares the upper-cased manufacturer with the three vendor constants. On mt hardware the
     * MTK backend replaces a vendor backend whose works() returns false, and is used when no
     * vendor matched; otherwise an unmatched device gets EmptyResourceInteractor. Example: an
     * unmatched manufacturer with hardware "mt6765" gets MTKResourceInteractor and mtk_switcher.
     */
    private AgentResourceInteractor() {
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        if (MANUFACTURER_OPPO.equals(manufacturer)) {
            resourceInteractor = new OppoResourceInteractor();
            switchName = OPPO_SWITCH;
        } else if (MANUFACTURER_XIAOMI.equals(manufacturer)) {
            resourceInteractor = new MiResourceInteractor();
            switchName = MI_SWITCH;
        } else if (MANUFACTURER_HUAWEI.equals(manufacturer)) {
            resourceInteractor = new HuaWeiResourceInteractor();
            switchName = HUAWEI_SWITCH;
        }
        // Because of short-circuiting, works() is called only on mt hardware, so a vendor
        // backend's registration attempt in works() runs only there.
        if (isHardWareVendorMediaTek() && (resourceInteractor == null || !resourceInteractor.works())) {
            resourceInteractor = new MTKResourceInteractor();
            switchName = MTK_SWITCH;
        } else if (resourceInteractor == null) {
            resourceInteractor = new EmptyResourceInteractor();
        }
    }

    /**
     * 是否是联发科芯片
     */
    private boolean isHardWareVendorMediaTek() {
        // String.matches needs the whole HARDWARE value to fit, so "mt" followed only by digits
        // passes, while "mt6765a" does not.
        if (Build.HARDWARE.matches("mt[0-9]*")) {
            // A SAMSUNG manufacturer on API level 28 or higher is excluded even with an mt
            // hardware name.
            if (MANUFACTURER_SAMSUNG.equals(Build.MANUFACTURER.toUpperCase()) && Build.VERSION.SDK_INT > 27) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean works() {
        return false;
    }

    /**
     * Restores the switches saved by updateOpenStatusFromOrange. Absent keys read as false, so
     * with no saved is_async entry the calls become synchronous even though ASYNC_STATUS starts
     * true.
     */
    public void updateOpenStatusFromSP(SharedPreferences preferences) {
        boolean status = preferences.getBoolean(switchName, false);
        OPEN_STATUS.set(status);

        boolean isAsync = preferences.getBoolean(IS_ASYNC, false);
        ASYNC_STATUS.set(isAsync);
    }

    /**
     * Each key is handled in its own try block, so a bad value only skips that key. A missing or
     * empty value keeps the current setting, and the switches are written to preferences with
     * commit only when they change.
     */
    public void updateOpenStatusFromOrange(Map<String, String> config, SharedPreferences preferences) {
        try {
            String value = config.get(switchName);
            if (!TextUtils.isEmpty(value)) {
                // parseBoolean gives true only for "true" in any case; any other non-empty text
                // turns the switch off.
                boolean openStatus = Boolean.parseBoolean(value);
                if (OPEN_STATUS.get() != openStatus) {
                    OPEN_STATUS.set(openStatus);
                    preferences.edit().putBoolean(switchName, openStatus).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The async key is prefixed with the backend's simple name, e.g. huawei_is_async for
            // HuaWeiResourceInteractor, but it is saved under the plain is_async key that
            // updateOpenStatusFromSP reads.
            String value = config.get(resourceInteractor.getSimpleName() + "_" + IS_ASYNC);
            if (!TextUtils.isEmpty(value)) {
                boolean isAsync = Boolean.parseBoolean(value);
                if (ASYNC_STATUS.get() != isAsync) {
                    ASYNC_STATUS.set(isAsync);
                    preferences.edit().putBoolean(IS_ASYNC, isAsync).commit();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //小米云控支持
        if (MI_SWITCH.equals(switchName)) {
            try {
                String value = config.get(MI_TIME_OUT_TS);
                if (!TextUtils.isEmpty(value)) {
                    int time = Integer.valueOf(value);
                    if (time > 0) {
                        MiResourceInteractor.TIME_OUT_TS = time;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            String value = config.get(MAX_FAILED_COUNT_CONFIG);
            if (!TextUtils.isEmpty(value)) {
                // Only positive integers replace the limit. Raising it above the current
                // FAILED_COUNT reopens submit and cancel without resetting the count.
                int count = Integer.valueOf(value);
                if (count > 0) {
                    MAX_FAILED_COUNT = count;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String value = config.get(TRACK_PERFORMANCE_CONFIG);
            if (!TextUtils.isEmpty(value)) {
                // As with parseBoolean, any value other than "true" disables the timing events.
                TRACK_PERFORMANCE.set(Boolean.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private volatile static AgentResourceInteractor sInstance;

    public static AgentResourceInteractor getInstance() {
        if (sInstance == null) {
            synchronized (AgentResourceInteractor.class) {
                if (sInstance == null) {
                    sInstance = new AgentResourceInteractor();
                }
            }
        }
        return sInstance;
    }


    /**
     * This method, updateSceneStatus, applyResource and getVersion are gated only by the open
     * switch, not by the failure count.
     */
    @Override
    public void querySystemStatus(SystemStatusCallback systemStatusCallback) {
        if (OPEN_STATUS.get() && resourceInteractor != null) {
            resourceInteractor.querySystemStatus(systemStatusCallback);
        }
    }

    @Override
    public void updateSceneStatus(SceneStatus status) {
        if (OPEN_STATUS.get() && resourceInteractor != null) {
            resourceInteractor.updateSceneStatus(status);
        }
    }


    @Override
    public boolean applyResource(ResourceInfo request) {
        if (OPEN_STATUS.get() && resourceInteractor != null) {
            return resourceInteractor.applyResource(request);
        }
        return false;
    }

    @Override
    public String getVersion() {
        if (OPEN_STATUS.get() && resourceInteractor != null) {
            return resourceInteractor.getVersion();
        }
        return "";
    }


    /**
     * The backend's result is not passed back: both branches return null, and the ErrorCodeMsg
     * only feeds analytics and the failure counter. ASYNC_STATUS is read at call time, so later
     * switch changes don't affect calls that are already queued.
     */
    @Override
    public ErrorCodeMsg submit(final int sceneId, final String sceneDetail, final String pkgName, final String className, final Object... firstRequiredParams) {
        if (ASYNC_STATUS.get()) {
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    submitSync(sceneId, sceneDetail, pkgName, className, firstRequiredParams);
                }
            });
        } else {
            submitSync(sceneId, sceneDetail, pkgName, className, firstRequiredParams);
        }
        return null;
    }

    /**
     * Returns code -4 without calling the backend or touching the counter while getStatus refuses.
     * Each telemetry step has its own try block, so a telemetry failure never skips the counter
     * update at the end.
     */
    private ErrorCodeMsg submitSync(final int sceneId, final String sceneDetail, final String pkgName, final String className, final Object... firstRequiredParams) {
        if (getStatus()) {
            long startTime = System.currentTimeMillis();
            final ErrorCodeMsg errorCodeMsg = resourceInteractor.submit(sceneId, sceneDetail, pkgName, className, firstRequiredParams);
            // Wall-clock milliseconds of the backend call alone, reported as the performence
            // property.
            long executeTime = System.currentTimeMillis() - startTime;
            try {
                //性能打点
                if (TRACK_PERFORMANCE.get()) {
                    UTHitBuilders.UTCustomHitBuilder performanceBuilder = new UTHitBuilders.UTCustomHitBuilder("hresource_performence");
                    performanceBuilder.setEventPage(pkgName);
                    performanceBuilder.setProperty("resourceInteractor", resourceInteractor.getName());
                    performanceBuilder.setProperty("method", "submit");
                    performanceBuilder.setProperty("performence", executeTime + "");
                    performanceBuilder.setProperty("errorCode", errorCodeMsg.errorCode + "");
                    performanceBuilder.setProperty("errorMsg", errorCodeMsg.errorMsg);
                    performanceBuilder.setProperty("page", className);
                    performanceBuilder.setProperty("sceneId", sceneId + "");
                    performanceBuilder.setProperty("abBucketId", String.valueOf(abBucketId));
                    UTAnalytics.getInstance().getDefaultTracker().send(performanceBuilder.build());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                UTHitBuilders.UTCustomHitBuilder hitBuilder = new UTHitBuilders.UTCustomHitBuilder("hresource");
                hitBuilder.setEventPage(pkgName);
                hitBuilder.setProperty("resourceInteractor", resourceInteractor.getName());
                hitBuilder.setProperty("errorCode", errorCodeMsg.errorCode + "");
                hitBuilder.setProperty("errorMsg", errorCodeMsg.errorMsg);
                hitBuilder.setProperty("page", className);
                hitBuilder.setProperty("sceneId", sceneId + "");
                hitBuilder.setProperty("method", "submit");
                hitBuilder.setProperty("abBucketId", String.valueOf(abBucketId));
                UTAnalytics.getInstance().getDefaultTracker().send(hitBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Map<String,String> map = new HashMap<>(1);
                map.put("abBucketId", String.valueOf(abBucketId));
                DataHub.getInstance().publishABTest("hresource", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With the default limit of 3, three failing submits in a row bring the count to 1, 2
            // and then 3; 3 < 3 is false, so getStatus blocks further calls.
            if (errorCodeMsg.isSuccess() || errorCodeMsg.isSkip()) {
                FAILED_COUNT.set(0);
            } else {
                FAILED_COUNT.incrementAndGet();
            }
            return errorCodeMsg;
        }
        return new ErrorCodeMsg(-4);
    }

    /**
     * Uses the same dispatch as submit: when async, the call is queued behind earlier submits on
     * the single worker; either way it returns null.
     */
    @Override
    public ErrorCodeMsg cancel(final int currentSceneId, final Object... firstRequiredParams) {
        if (ASYNC_STATUS.get()) {
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    cancelSync(currentSceneId, firstRequiredParams);
                }
            });
        } else {
            cancelSync(currentSceneId, firstRequiredParams);
        }
        return null;

    }

    /**
     * Differs from submitSync: it sends no hresource event, leaves page fields out of the timing
     * event, and doesn't change FAILED_COUNT, so a cancel neither counts as a failure nor clears
     * the streak.
     */
    private ErrorCodeMsg cancelSync(final int sceneId, final Object... firstRequiredParams) {
        if (getStatus()) {
            long startTime = System.currentTimeMillis();
            final ErrorCodeMsg errorCodeMsg = resourceInteractor.cancel(sceneId, firstRequiredParams);
            long executeTime = System.currentTimeMillis() - startTime;
            try {
                //性能打点
                if (TRACK_PERFORMANCE.get()) {
                    UTHitBuilders.UTCustomHitBuilder performanceBuilder = new UTHitBuilders.UTCustomHitBuilder("hresource_performence");
                    performanceBuilder.setProperty("resourceInteractor", resourceInteractor.getName());
                    performanceBuilder.setProperty("method", "cancel");
                    performanceBuilder.setProperty("performence", executeTime + "");
                    performanceBuilder.setProperty("errorCode", errorCodeMsg.errorCode + "");
                    performanceBuilder.setProperty("errorMsg", errorCodeMsg.errorMsg);
                    performanceBuilder.setProperty("sceneId", sceneId + "");
                    performanceBuilder.setProperty("abBucketId", String.valueOf(abBucketId));
                    UTAnalytics.getInstance().getDefaultTracker().send(performanceBuilder.build());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Map<String,String> map = new HashMap<>(1);
                map.put("abBucketId", String.valueOf(abBucketId));
                DataHub.getInstance().publishABTest("hresource", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return errorCodeMsg;
        } else {
            return new ErrorCodeMsg(-4);
        }
    }

    private boolean getStatus() {
        return OPEN_STATUS.get() && resourceInteractor != null && FAILED_COUNT.get() < MAX_FAILED_COUNT;
    }


    @Override
    public String getName() {
        return "AgentResourceInteractor";
    }

    @Override
    public String getSimpleName() {
        return "agent";
    }
}
