/*
 * Turns raw pointer updates into gesture events queued for later delivery. pointDown, pointMoved
 * and pointUp only record positions under the object's lock, and pointUp may queue a tap.
 * analyse() compares current positions with those seen at the previous analyse and queues drag,
 * pinch or rotate events. sendEvents() drains the queue and dispatches to the TouchReceiver
 * outside the lock.
 */
package com.evrinex.valrinor.util.multitouch;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects pointer downs, moves and ups (from the UI thread); analyse() turns them into gestures
 * (one finger: drag or tap, two fingers: pinch and rotate) and sendEvents() hands them to the
 * receiver (from the render thread).
 */
public class TouchProcessor {
    public final TouchReceiver mReceiver;
    public final SparseArray<float[]> mPoints = new SparseArray<>();
    public final SparseArray<float[]> mLast = new SparseArray<>();
    public final List<Object> mEvents = new ArrayList<>();
    public boolean mMoved;

    public TouchProcessor(TouchReceiver receiver) {
        mReceiver = receiver;
    }

    public synchronized void pointDown(float x, float y, int id) {
        mPoints.put(id, new float[]{x, y});
        mLast.put(id, new float[]{x, y});
        // Each down resets mMoved; analyse sets it again once a single finger moves or whenever
        // two or more are down.
        mMoved = false;
    }

    public synchronized void pointMoved(float x, float y, int id) {
        float[] p = mPoints.get(id);
        if (p != null) { p[0] = x; p[1] = y; }
    }

    public synchronized void pointUp(int id) {
        float[] p = mPoints.get(id);
        if (p != null && mPoints.size() == 1 && !mMoved) mEvents.add(new TapEvent(p[0], p[1]));
        mPoints.remove(id);
        mLast.remove(id);
    }

    public synchronized void analyse() {
        if (mPoints.size() == 1) {
            float[] p = mPoints.valueAt(0), l = mLast.valueAt(0);
            float dx = p[0] - l[0], dy = p[1] - l[1];
            if (dx != 0 || dy != 0) {
                mMoved = true;
                mEvents.add(new DragEvent(p[0], p[1], dx, dy));
            }
        } else if (mPoints.size() >= 2) {
            // With three or more fingers only the two with the lowest ids count, since SparseArray
            // orders by key. Scale is current over previous spacing: fingers 100 px apart that end
            // up 150 px apart give 1.5.
            float[] a = mPoints.valueAt(0), b = mPoints.valueAt(1), la = mLast.valueAt(0), lb = mLast.valueAt(1);
            double d0 = Math.hypot(lb[0] - la[0], lb[1] - la[1]), d1 = Math.hypot(b[0] - a[0], b[1] - a[1]);
            double w0 = Math.atan2(lb[1] - la[1], lb[0] - la[0]), w1 = Math.atan2(b[1] - a[1], b[0] - a[0]);
            if (d0 > 0 && d1 != d0) mEvents.add(new PinchEvent((float) (d1 / d0)));
            if (w1 != w0) mEvents.add(new RotateEvent((float) (w1 - w0)));
            mMoved = true;
        }
        // Clones so that later pointMoved writes into mPoints' arrays leave this baseline
        // unchanged.
        for (int i = 0; i < mPoints.size(); i++) mLast.put(mPoints.keyAt(i), mPoints.valueAt(i).clone());
    }

    public void sendEvents() {
        List<Object> events;
        synchronized (this) {
            events = new ArrayList<>(mEvents);
            mEvents.clear();
        }
        for (Object e : events) {
            // DragEvent is tested before TapEvent because it extends TapEvent.
            if (e instanceof DragEvent) mReceiver.onDrag((DragEvent) e);
            else if (e instanceof TapEvent) mReceiver.onTap((TapEvent) e);
            else if (e instanceof PinchEvent) mReceiver.onPinch((PinchEvent) e);
            else mReceiver.onRotate((RotateEvent) e);
        }
    }
}
