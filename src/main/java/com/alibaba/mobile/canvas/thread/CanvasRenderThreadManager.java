/*
 * Shares render threads between views by session. The first attach for a session creates and
 * starts a thread wrapper, later attaches reuse it, and each view tag is recorded as a token.
 * Detach removes the tag. When no tokens remain, the session entry is dropped and its thread is
 * asked to quit. All map and token changes happen under one lock, so attach and detach calls from
 * different threads see a consistent record.
 */
package com.alibaba.mobile.canvas.thread;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渲染线程管理器，一个session对应一个渲染线程，绑定了某个session的含有相同surfacetexture的view都使用同一个render线程
 *
 */
public class CanvasRenderThreadManager {

    public static CanvasRenderThreadManager instance;
    public final Object lock = new Object();
    public Map<String, CanvasRenderThreadRecord> renderThreadMap = new HashMap<>();

    public static synchronized CanvasRenderThreadManager getInstance() {
        if (instance == null) {
            instance = new CanvasRenderThreadManager();
        }
        return instance;
    }

    /**
     * 绑定渲染线程
     *
     * @param sessionId           surfacetexture生成sessionId
     * @param canvasRenderViewTag view的tag id
     * @return 返回sessionId对应的渲染线程
     */
    public CanvasRenderThreadWrap attachRenderThread(String sessionId, String canvasRenderViewTag) {
        // An empty or null session id returns null without touching the map.
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        synchronized (lock) {
            CanvasRenderThreadRecord record = renderThreadMap.get(sessionId);
            CanvasRenderThreadWrap renderThreadWrap = null;
            if (record == null) {
                renderThreadWrap = new CanvasRenderThreadWrap();
                renderThreadWrap.setSessionId(sessionId);
                record = new CanvasRenderThreadRecord();
                record.renderThread = renderThreadWrap;
                record.tokens = new ArrayList<>();
                renderThreadMap.put(sessionId, record);
                // The thread is started inside the lock, so a concurrent attach for the same
                // session never receives an unstarted thread.
                renderThreadWrap.start();
            } else {
                renderThreadWrap = record.renderThread;
            }
            // Duplicate tags are skipped, so attaching the same tag twice needs only one detach;
            // for example, tags A, A, B leave the tokens [A, B].
            if (!record.tokens.contains(canvasRenderViewTag)) {
                record.tokens.add(canvasRenderViewTag);
            }
            return renderThreadWrap;
        }
    }

    /**
     * 解绑渲染线程，最后一个view解绑后退出渲染线程
     */
    public void detachRenderThread(String sessionId, String canvasRenderViewTag) {
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(canvasRenderViewTag)) {
            return;
        }
        synchronized (lock) {
            CanvasRenderThreadRecord record = renderThreadMap.get(sessionId);
            if (record == null) {
                return;
            }
            List<String> tokens = record.tokens;
            List<String> removedIds = new ArrayList<>();
            // Matches are collected first, because removing from the list while iterating it would
            // throw ConcurrentModificationException.
            for (String token : tokens) {
                if (TextUtils.equals(token, canvasRenderViewTag)) {
                    removedIds.add(token);
                }
            }
            tokens.removeAll(removedIds);
            // When the last view is gone, the entry is removed before quit, so a later attach for
            // this session creates a fresh thread.
            if (tokens.size() <= 0) {
                renderThreadMap.remove(sessionId);
                record.renderThread.quit();
                record.renderThread = null;
            }
        }
    }

    /**
     * 释放
     */
    public void dispose() {
        synchronized (lock) {
            renderThreadMap.clear();
        }
    }

    public class CanvasRenderThreadRecord {
        public CanvasRenderThreadWrap renderThread;
        public List<String> tokens;

        private CanvasRenderThreadRecord() {}
    }

}
