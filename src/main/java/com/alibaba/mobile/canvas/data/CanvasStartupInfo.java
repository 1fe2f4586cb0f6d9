/*
 * Records the wall-clock time of canvas startup stages with System.currentTimeMillis and takes the
 * durations between them by subtraction, next to two costs that are set from outside. The two
 * canvas context stamps are volatile, so a value written on another thread is seen by the thread
 * that reads it. The cost methods assume the stamps were taken in startup order: create, so load,
 * context start, context ready, then first frame received and rendered.
 */
package com.alibaba.mobile.canvas.data;

import android.annotation.SuppressLint;

/**
 * 启动时间点信息
 */
public class CanvasStartupInfo {

    public boolean isColdStart;             // 是否为冷启

    // 创建过程时间节点
    public long createCanvasTs;             // 创建CanvasView动作
    public long initSoTs;                   // 初始化so库的时间点

    public long firstFrameReceiveTs;        // 接受到第一帧的绘制命令
    public long firstFrameRenderTs;         // 第一帧渲染完毕

    // 异步等待执行canvas初始化任务
    public volatile long initCanvasContextStartTs;
    public volatile long initCanvasContextTs; // 初始化并绑定窗口完毕

    // 部分环节的记录
    public int initCanvasContextCost; // 初始化Canvas环境的耗时
    public int initEGLCost;           // 初始化EGL环境的耗时


    public void setColdStart(boolean coldStart) {
        isColdStart = coldStart;
    }

    public void recordCreate() {
        createCanvasTs = System.currentTimeMillis();
    }

    public void recordInitSo() {
        initSoTs = System.currentTimeMillis();
    }

    public void recordInitCanvasContextStart() {
        initCanvasContextStartTs = System.currentTimeMillis();
    }

    public void recordInitCanvasContext() {
        initCanvasContextTs = System.currentTimeMillis();
    }

    public void recordReceiveFirstFrame() {
        firstFrameReceiveTs = System.currentTimeMillis();
    }

    public void recordRenderFirstFrame() {
        firstFrameRenderTs = System.currentTimeMillis();
    }


    public void setInitCanvasContextCost(int initCanvasContextCost) {
        this.initCanvasContextCost = initCanvasContextCost;
    }

    public void setInitEGLCost(int initEGLCost) {
        this.initEGLCost = initEGLCost;
    }

    public long costOfTotal() {
        // Returns 0 until the context-ready stamp is recorded; for example, create at 1000 and
        // context ready at 1350 give 350.
        return initCanvasContextTs <= 0 ? 0 : (initCanvasContextTs - createCanvasTs);
    }

    public long costOfFirstFrameRender() {
        // Returns 0 until the first frame has been rendered; otherwise it gives the time from
        // receiving the first frame's draw commands to finishing its render.
        return firstFrameRenderTs <= 0 ? 0 : (firstFrameRenderTs - firstFrameReceiveTs);
    }

    public long costOfFirstFrameAvailable() {
        // Time from creating the view to the first rendered frame, or 0 if no frame has been
        // rendered yet.
        return firstFrameRenderTs <= 0 ? 0 : (firstFrameRenderTs - createCanvasTs);
    }

    public long costOfInitCanvasContext() {
        return initCanvasContextCost;
    }

    public long costOfWaitInitCanvasContext() {
        // There is no guard here, so if the context start is still 0, the result is minus
        // initSoTs.
        return initCanvasContextStartTs - initSoTs;
    }

    public long costOfInitEGL() {
        return initEGLCost;
    }

    public long costOfInitSo() {
        // Also unguarded: before recordInitSo is called, this returns minus createCanvasTs.
        return initSoTs - createCanvasTs;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        // Each figure is computed when the string is built, so it reflects whichever stamps have
        // been recorded so far.
        return String.format("CanvasStartupInfo(#%s){total=%d,is_cold_start=%b,init_so=%d,wait_init_canvas=%d,init_canvas_context=%d,init_egl=%d,ff_render=%d,ff_available=%d}",
                String.valueOf(hashCode()),
                costOfTotal(),
                isColdStart,
                costOfInitSo(),
                costOfWaitInitCanvasContext(),
                costOfInitCanvasContext(),
                costOfInitEGL(),
                costOfFirstFrameRender(),
                costOfFirstFrameAvailable()
        );
    }
}
