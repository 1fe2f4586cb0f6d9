/*
 * Estimates frame rate by splitting the calls to update() into regions. Each call counts one
 * frame. A region closes when its count goes above frameCountMax or when more than regionInterval
 * ms pass between calls. A closed region adds count * 1000 / duration to fpsList. stop() closes
 * any open region and reduces fpsList to average, min, max and the share of regions below 30 fps.
 */
package com.alibaba.mobile.canvas.data;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

public class CanvasFpsInfo {

    public float avgFps;             // 平均帧数
    public float lowFpsPercent;      // 低帧数占比（30以下）
    public float minFps;             // 最小帧数
    public float maxFps;             // 最大帧数

    /**
     * 运行时记录
     */
    // 分段记录耗时的区间，ms
    public long regionInterval = 100; // 单位区间最大的时间间隔
    public long frameCountMax = 60;  // 单位区间最大的帧数
    public List<Float> fpsList;
    public long lastTimestamp;
    public long startTimestamp;
    public long currentFrameCount;
    public boolean hasStarted;
    public boolean hasBeginRegion;

    // Constructor
    public CanvasFpsInfo() {
        hasStarted = false;
        hasBeginRegion = false;
        fpsList = new ArrayList<>();

        lastTimestamp = 0;
    }

    /**
     * 更新帧数
     */
    public void update() {
        long timestamp = System.currentTimeMillis();

        // The first call after construction or reset opens a region instead of counting a frame;
        // after startIfNot, lastTimestamp is already set, so counting starts with the first call.
        if (lastTimestamp <= 0) { // 从未开始过的第一帧
            beginFpsRegion();

        } else {
            // With the defaults, a region closes on the call after it reaches 61 frames, or on any
            // call that comes more than 100 ms after the previous one.
            if (currentFrameCount > frameCountMax
                    || (timestamp - lastTimestamp) > regionInterval) { //单位区间耗时或者帧数，超过阈值的话，做刷新处理
                // The closing region's end is moved to this call's time, so a long gap is included
                // in its duration, but the triggering frame is not counted. For example, a start
                // at 0, five frames by 80 and a call at 230 give 5 * 1000 / 230 ≈ 21.7 fps.
                lastTimestamp = timestamp; // 区间刷新

                endFpsRegion();
                beginFpsRegion();

            } else {
                lastTimestamp = timestamp;
                currentFrameCount++;
            }
        }
    }

    // 重置
    public void reset() {
        fpsList.clear();
        lastTimestamp = 0;
        startTimestamp = 0;
        currentFrameCount = 0;
    }

    /**
     * 开始轮帧区间区间
     */
    public final void beginFpsRegion() {
        hasBeginRegion = true;
        currentFrameCount = 0;                       // 帧数清空
        lastTimestamp
                = startTimestamp = System.currentTimeMillis();  // 起始时间标记
    }

    /**
     * 结束轮帧区间记录
     */
    public final void endFpsRegion() {
        long timeOffset = lastTimestamp - startTimestamp;

        // A region with zero duration adds no sample, which avoids dividing by zero.
        if (timeOffset > 0) {
            float fps = currentFrameCount * 1000.0f / timeOffset;  // 帧率 = 帧数 * 1000 /  时间间隔
            fpsList.add(fps);
        }

        hasBeginRegion = false;
    }

    // 开始记录
    public void startIfNot() {
        if (hasStarted) {
            return;
        }
        hasStarted = true;
        beginFpsRegion();
    }

    // 停止记录
    public void stop() {
        if (!hasStarted) {
            return;
        }
        hasStarted = false;

        if (hasBeginRegion) {
            endFpsRegion();
        }

        caculateResult();
    }

    public List<Float> getFpsList() {
        return fpsList;
    }

    /**
     * 计算结果
     */
    public void caculateResult() {
        float avg = 0;                     // 平均帧率
        // With an empty fpsList, the loop never runs, so minFps stays at Integer.MAX_VALUE, maxFps
        // at 0, and the average and low share at 0.
        float min = Integer.MAX_VALUE;     // 最小帧率
        float max = 0;                     // 最大帧率
        float sum = 0;                     // 帧率总和
        float lowCount = 0;

        for (float f : fpsList) {
            if (min > f) {
                min = f;
            }
            if (max < f) {
                max = f;
            }
            sum += f;

            // The low share is a fraction from 0 to 1, not a percent; for example, 2 low regions
            // out of 8 give 0.25.
            if (f < 30) {
                lowCount += 1.0f;
            }
        }

        float lowPercent = 0;
        if (fpsList.size() > 0) {
            avg = sum / fpsList.size();
            lowPercent = lowCount / fpsList.size();
        }

        minFps = min;
        maxFps = max;
        avgFps = avg;
        lowFpsPercent = lowPercent;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        return String.format("CanvasFpsInfo(#%s){avg=%f,min=%f,max=%f,low_percent=%f,fps count=%d}",
                String.valueOf(hashCode()),
                avgFps,
                minFps,
                maxFps,
                lowFpsPercent,
                fpsList.size()
        );
    }
}
