/*
 * Runs a frame loop on the owning canvas view's render task queue, in the manner of
 * requestAnimationFrame. A self-reposting runnable flushes the queued callbacks once per frame
 * interval. It subtracts the flush time from the interval before reposting itself.
 * requestAnimationFrame adds a callback to frameList only if that same Runnable is not already
 * queued. The two atomic flags give three states: running (animating), paused (animatePaused) and
 * stopped (both false). Pause and stop cancel the pending loop run and post one last flush; stop's
 * flush skips callbacks that were queued during a pause flush, then empties the list.
 */
package com.alibaba.mobile.canvas.animation;

import com.alibaba.mobile.canvas.log.CLog;
import com.alibaba.mobile.canvas.view.CanvasNativeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CanvasAnimator {
    public WeakReference<CanvasNativeView> canvasViewRef; // 所属View
    public int fps; // 帧率
    public List<FrameRecord> frameList;  // 待执行的渲染记录（requestAnimationFrame）
    public AtomicBoolean animating;      // 当前是否在循环渲染中
    public AtomicBoolean animatePaused;  // 动画是否被暂停
    public String traceId;               // 日志追踪
    public long frameInterval;           // 帧间隔 毫秒值

    public Runnable frameLoopRunnable;   // 循环渲染任务
    public boolean pauseFlushFrameMode;  // 暂停动画的刷帧模式

    /**
     * 帧数记录
     */
    public static class FrameRecord {
        public Runnable runnable;
        /**
         * Copied from pauseFlushFrameMode when the record is created, so it is true only for
         * callbacks requested while the pause task's flush is running; flushFrame(true) skips
         * these records.
         */
        public boolean pendingOnPauseAdded;

        /**
         * Records are created only inside requestAnimationFrame.
         */
        private FrameRecord() {
        }
    }

    /**
     * 构造器
     */
    public CanvasAnimator(CanvasNativeView canvasView) {
        this.canvasViewRef = new WeakReference<>(canvasView);
        this.traceId = canvasView.getTraceId();
        // Called after traceId is set, because setRenderFps logs with it; 60 fps gives a
        // frameInterval of 1000 / 60 = 16 ms by integer division.
        setRenderFps(60);

        this.frameList = new ArrayList<>();
        this.animating = new AtomicBoolean(false);
        this.animatePaused = new AtomicBoolean(false);

        this.frameLoopRunnable = new Runnable() {
            @Override
            public void run() {
                // Pause and stop clear animating before cancelling, so a run that was already
                // posted exits here without flushing or reposting.
                if (!animating.get()) {  // 停止循环
                    return;
                }
                long execStartTs = System.currentTimeMillis();

                // 执行逻辑
                flushFrame(false);

                // 计算下次任务时间
                long execCost = System.currentTimeMillis() - execStartTs;
                // For example, with a 16 ms interval and a 5 ms flush, the next run is posted 11
                // ms later; a 20 ms flush gives -4, which is clamped to 0 so the next run is
                // posted at once.
                long minus = frameInterval - execCost; // 减去渲染耗时
                if (minus < 0) {
                    minus = 0;
                }

                // render task
                if (canvasViewRef.get() != null) {
                    // The loop keeps going only by reposting itself; once the view has been
                    // collected, no repost happens and the loop ends.
                    canvasViewRef.get().postRenderTaskDelayed(frameLoopRunnable, minus);
                }
            }
        };
    }

    // 开始动画
    public void startAnimation() {
        startFrameLoop();
    }

    // 暂停动画
    public void pauseAnimation() {
        pauseFrameLoop();
    }

    // 停止动画
    public void stopAnimation() {
        stopFrameLoop();
    }

    /**
     * 开始循环渲染
     */
    public final void startFrameLoop() {
        // Starting works from both the paused and the stopped state; callbacks still in frameList
        // run on the first loop pass.
        if (isAnimating()) {
            return;
        }

        innerLog("startLoop");
        // The flags are set before posting so that the loop's first run passes its animating
        // check.
        animating.set(true);
        animatePaused.set(false);

        // render task
        postRenderTask(frameLoopRunnable);
    }

    /**
     * 暂停循环渲染
     */
    public final void pauseFrameLoop() {
        if (!isAnimating()) {
            return;
        }

        innerLog("pauseLoop");
        animating.set(false);
        animatePaused.set(true);

        // Removes the loop run that is waiting in the queue, so the final flush below is the last
        // one until start is called again.
        cancelFrameLoop();
        postRenderTask(new Runnable() {
            @Override
            public void run() {
                // While this flag is set, callbacks requested by the running callbacks are tagged
                // pendingOnPauseAdded and are kept for the next start.
                pauseFlushFrameMode = true;  // 设置暂停刷帧模式

                // 执行逻辑
                flushFrame(false);

                pauseFlushFrameMode = false;
            }
        });
    }

    /**
     * 停止循环渲染
     */
    public final void stopFrameLoop() {
        // A paused animator is not counted as stopped, so stopping from pause still runs the final
        // flush and clears the queue.
        if (isAnimateStopped()) {
            return;
        }

        innerLog("stopLoop");
        animating.set(false);
        animatePaused.set(false);

        cancelFrameLoop();

        postRenderTask(new Runnable() {
            @Override
            public void run() {
                // 执行逻辑
                flushFrame(true); // stop loop时，强制不执行暂停模式下添加的工作

                // 清空帧数
                frameList.clear();
            }
        });
    }

    // 正在动画
    public boolean isAnimating() {
        return animating.get();
    }

    // 动画被暂停
    public boolean isAnimatePaused() {
        return animatePaused.get();
    }

    // 动画被停止
    public boolean isAnimateStopped() {
        // This is also the initial state, because both flags start false.
        return !animating.get() && !animatePaused.get();
    }

    /**
     * 请求下帧渲染，用于实现`requestAnimationFrame`
     */
    public void requestAnimationFrame(final Runnable runnable) {
        handleRenderTask(new Runnable() {
            @Override
            public void run() {
                // 避免重复添加
                boolean isAdded = false;
                // Duplicates are matched by reference, so the same Runnable requested twice before
                // a flush runs only once; an equal but distinct instance is added again.
                for (FrameRecord e : frameList) {
                    if (e.runnable == runnable) {
                        isAdded = true;
                        break;
                    }
                }
                if (!isAdded) {
                    FrameRecord record = new FrameRecord();
                    record.runnable = runnable;
                    record.pendingOnPauseAdded = pauseFlushFrameMode;
                    frameList.add(record);
                }
            }
        });

    }

    // 添加渲染工作
    public final void postRenderTask(Runnable task) {
        if (canvasViewRef.get() != null) {
            canvasViewRef.get().postRenderTask(task);
        }
    }

    // 添加渲染工作
    public final void handleRenderTask(Runnable task) {
        if (canvasViewRef.get() != null) {
            canvasViewRef.get().handleRenderTask(task);
        }
    }

    // 取消循环任务
    public final void cancelFrameLoop() {
        if (canvasViewRef.get() != null) {
            canvasViewRef.get().cancelRenderTask(frameLoopRunnable);
        }
    }

    // 设置帧率
    public void setRenderFps(int fps) {
        // Zero or negative rates fall back to 60, and rates above 60 are capped. For example, 25
        // gives a 40 ms interval, while 120 becomes 60 and gives 16 ms.
        if (fps <= 0) {
            fps = 60;
        }
        this.fps = Math.min(60, fps); // 限制最大60帧
        frameInterval = 1000 / this.fps;
        innerLog("setRenderFps:" + fps);
    }

    // 获取帧率
    public int getRenderFps() {
        return fps;
    }

    /**
     * 刷帧
     */
    public final void flushFrame(boolean isStop) {
        // An empty queue returns at once, so an idle loop only reposts itself.
        if (frameList.size() <= 0) {
            return;
        }

        // 复制
        List<FrameRecord> execList = new ArrayList<>(frameList);
        // 清空
        frameList.clear();
        for (FrameRecord e : execList) {
            // Records are skipped only when stopping; on a normal or pause flush every record
            // runs, tagged or not.
            if (e.pendingOnPauseAdded && isStop) {
                continue; // stop loop时，强制不执行暂停模式下的工作
            }
            e.runnable.run();
        }
    }

    // 内部日志
    public final void innerLog(String info) {
        CLog.i(String.format("CanvasAnimator(%s) %s", traceId, info));
    }
}
