// Stand-in for the billy CC component bus (not served): components registered by name answer calls.
package com.billy.cc.core.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CC {
    private static final String TAG = "ComponentCaller";
    private static final Map<String, IComponent> COMPONENTS = new ConcurrentHashMap<>();
    private static final Map<String, CC> RUNNING = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();
    /** A synchronous call whose component answers later waits at most this long (CC's default). */
    private static final long SYNC_TIMEOUT_MS = 1000;
    private static boolean debug, verboseLog;
    /** What CC's auto-register build step found in the app: the app's IComponent classes. */
    private static final String[] APP_COMPONENTS = {
            "com.allemex.businessimpl.cc.CommonWidgetComponent", "com.talvario.valrinor.LoginComponent",
            "com.valrinor.hsprofile.component.MyProfileComponent", "com.valrinor.hscommunity.CommunityComponent",
            "com.valrinor.hstoolv1.HSToolV1Component", "com.valrinor.hstoolv2.HSToolV2Component"};

    static {
        for (String name : APP_COMPONENTS) {
            try {
                registerComponent((IComponent) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (Throwable notInTheBuild) {
                Log.w(TAG, "component not in the build: " + name);
            }
        }
    }

    private final String componentName, actionName, callId;
    private final Context context;
    private final Map<String, Object> params;
    private IComponentCallback callback;
    private boolean callbackOnMainThread;
    private CCResult result;

    private CC(Builder b) {
        componentName = b.componentName;
        actionName = b.actionName;
        context = b.context;
        params = b.params;
        callId = componentName + ":" + actionName + ":" + IDS.incrementAndGet();
    }

    /** Registers a component under its getName(). */
    public static void registerComponent(IComponent component) {
        COMPONENTS.put(component.getName(), component);
    }

    public static void enableDebug(boolean enable) {
        debug = enable;
    }

    public static void enableVerboseLog(boolean enable) {
        verboseLog = enable;
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    /** Delivers the result of the call with this id; later results for the same call are ignored. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = callId == null ? null : RUNNING.get(callId);
        if (cc != null) {
            cc.finish(result != null ? result : CCResult.error(CCResult.CODE_ERROR_NULL_RESULT, "null result"));
        } else if (debug) {
            Log.w(TAG, "no running call " + callId);
        }
    }

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
    }

    /** The caller's context, or the application's when the caller gave none (as CC does). */
    public Context getContext() {
        if (context != null) return context;
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    /** Runs the call and waits for its result. */
    public CCResult call() {
        start();
        synchronized (this) {
            long end = System.currentTimeMillis() + SYNC_TIMEOUT_MS;
            // The wait is fixed at SYNC_TIMEOUT_MS here, while CC lets a caller set its own
            // timeout through setTimeout on the builder, which this stub's Builder lacks.
            for (long left = SYNC_TIMEOUT_MS; result == null && left > 0; left = end - System.currentTimeMillis()) {
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        finish(CCResult.error(CCResult.CODE_ERROR_TIMEOUT, "timeout"));
        return result;
    }

    /** Runs the call; the callback gets the result on the thread that sends it. */
    public String callAsync(IComponentCallback callback) {
        this.callback = callback;
        // CC runs async calls on its own worker threads, but this stub runs the component's onCall
        // on the calling thread before returning the id, so a component that answers at once has
        // its callback run before callAsync returns.
        start();
        return callId;
    }

    /** Runs the call; the callback gets the result on the main thread. */
    public String callAsyncCallbackOnMainThread(IComponentCallback callback) {
        callbackOnMainThread = true;
        return callAsync(callback);
    }

    private void start() {
        IComponent component = componentName == null ? null : COMPONENTS.get(componentName);
        if (componentName == null || componentName.isEmpty()) {
            finish(CCResult.error(CCResult.CODE_ERROR_COMPONENT_NAME_EMPTY, "component name is empty"));
            return;
        }
        if (component == null) {
            finish(CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, "no component named " + componentName));
            return;
        }
        RUNNING.put(callId, this);
        if (verboseLog) Log.i(TAG, "call " + callId + " params " + params);
        try {
            if (!component.onCall(this)) {
                finish(CCResult.error(CCResult.CODE_ERROR_CALLBACK_NOT_INVOKED, "component sent no result"));
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "call " + callId + " failed", e);
            finish(CCResult.error(CCResult.CODE_ERROR_EXCEPTION_RESULT, String.valueOf(e)));
        }
    }

    private void finish(CCResult r) {
        synchronized (this) {
            if (result != null) return;
            result = r;
            notifyAll();
        }
        RUNNING.remove(callId);
        if (debug) Log.d(TAG, "result " + callId + " " + r);
        final IComponentCallback cb = callback;
        if (cb == null) return;
        if (callbackOnMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> cb.onResult(this, r));
        } else {
            cb.onResult(this, r);
        }
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private Context context;
        private final Map<String, Object> params = new HashMap<>();

        private Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder addParams(Map<String, ?> params) {
            if (params != null) this.params.putAll(params);
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }
}
