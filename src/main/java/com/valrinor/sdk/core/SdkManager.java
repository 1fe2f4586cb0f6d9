package com.valrinor.sdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's SDKs as the old screens see them: whether translation is switched on for a screen,
 * and work that waits until the SDKs are ready (the main thread has finished starting the screen).
 * A page attached last gets the translation kit's guide call.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean ready = false;
    private boolean posted = false;
    private final Map<Activity, Boolean> translating = new WeakHashMap<>();
    private WeakReference<Activity> page = new WeakReference<>(null);
    private OnGuideListener guideListener;

    public interface OnGuideListener {
        void onGuide();
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /** Texts of this screen offer the copy/translate popup. */
    public void enableTranslate(Activity activity) {
        translating.put(activity, true);
    }

    public boolean isTranslateEnabled(Activity activity) {
        return activity != null && translating.containsKey(activity);
    }

    public void runWhenReady(Runnable task) {
        if (ready) {
            task.run();
            return;
        }
        pending.add(task);
        if (posted) return;
        posted = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                List<Runnable> tasks = new ArrayList<>(pending);
                pending.clear();
                for (Runnable r : tasks) r.run();
            }
        });
    }

    public void attach(Activity activity) {
        page = new WeakReference<>(activity);
    }

    public void setOnGuideListener(OnGuideListener listener) {
        guideListener = listener;
    }
}
