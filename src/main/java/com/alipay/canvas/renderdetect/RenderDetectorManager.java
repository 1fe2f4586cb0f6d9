/*
 * Keeps one RenderDetector per name in a single process-wide manager created on first use. Every
 * method synchronizes on that manager, so lookup and creation in getSafe happen as one step.
 */
package com.alipay.canvas.renderdetect;

import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class RenderDetectorManager {
    public static RenderDetectorManager instance;
    public Map<String, RenderDetector> data = new HashMap<>();

    public static synchronized RenderDetectorManager getInstance() {
        if (instance == null) {
            instance = new RenderDetectorManager();
        }
        return instance;
    }

    /**
     * Creates and stores a detector for a name not yet present. With an empty name, add stores
     * nothing, so each call returns a new detector.
     */
    public synchronized RenderDetector getSafe(ViewGroup root, String name) {
        RenderDetector detector = data.get(name);
        if (detector != null) {
            return detector;
        }

        RenderDetector newDetector = new RenderDetector(root, name);
        add(name, newDetector);
        return newDetector;
    }

    public synchronized RenderDetector get(String name) {
        return data.get(name);
    }

    public synchronized void add(String name, RenderDetector detector) {
        if (detector == null || TextUtils.isEmpty(name)) {
            return;
        }
        data.put(name, detector);
    }

    public synchronized void remove(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        data.remove(name);
    }

    public synchronized void clear() {
        data.clear();
    }
}
