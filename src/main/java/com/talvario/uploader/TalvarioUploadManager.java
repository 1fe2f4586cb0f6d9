/*
 * Entry point that wraps each UploadRequest in a pooled UploadTask, hands it to the uploader and
 * keeps it in a map keyed by the request until its status reaches an end state. Status changes
 * come back through UploadStatusDispatcher, which calls updateTask on the main thread. updateTask
 * then removes finished tasks from the map and returns them to the pool. One instance is shared
 * through the holder class.
 */
package com.talvario.uploader;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.core.util.Pools;

import com.talvario.uploader.entity.UploadRequest;
import com.talvario.uploader.entity.UploadStatus;
import com.talvario.uploader.entity.UploadTask;
import com.talvario.uploader.helper.UploadStatusDispatcher;
import com.talvario.uploader.impl.DefaultUploaderMonitor;
import com.talvario.uploader.impl.UploaderAUSImpl;
import com.talvario.uploader.interf.IUploader;
import com.talvario.uploader.interf.IUploaderMonitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <pre>
 * 文件上传的入口管理类
 * </pre>
 */

public class TalvarioUploadManager {
    /**
     * Keeps at most 10 released tasks for reuse; releases beyond that are not retained.
     */
    public Pools.Pool<UploadTask> taskPool = new Pools.SynchronizedPool<>(10);
    /**
     * Keyed by request equality, so requests with the same path, type and business code share one
     * task.
     */
    public Map<UploadRequest, UploadTask> taskMap = new ConcurrentHashMap<>();

    public IUploader uploader;
    public IUploaderMonitor monitor;

    private TalvarioUploadManager() {
        uploader = new UploaderAUSImpl();

    }

    public static TalvarioUploadManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init(Map<String, Object> params) {
        uploader.init(params);
    }

    public IUploaderMonitor getMonitor() {
        return monitor != null ? monitor : DefaultUploaderMonitor.getInstance();
    }

    public void setMonitor(IUploaderMonitor monitor) {
        this.monitor = monitor;
    }

    public void upload(UploadRequest uploadRequest, UploadStatus.OnStatusChangeListener statusChangeListener) {
        // A repeated request joins the live upload: its listener is added to the existing status
        // and no second upload starts.
        UploadTask task = taskMap.get(uploadRequest);
        if (task != null) {
            UploadStatus status = task.getUploadStatus();
            if (status != null) {
                status.addOnStatusChangeListener(statusChangeListener);
                return;
            }else {
                if (task.getUploadRequest()!=null) {
                    cancel(task.getUploadRequest());
                }
            }
        }
        task = acquireTask();
        task.setUploadRequest(uploadRequest);
        UploadStatus status = UploadStatus.newStatus();
        status.addOnStatusChangeListener(statusChangeListener);
        task.setUploadStatus(status);
        taskMap.put(uploadRequest, task);

        uploader.upload(task);
    }

    public void cancel(UploadRequest uploadRequest) {
        UploadTask task = taskMap.get(uploadRequest);
        if (task != null) {
            uploader.cancel(task);
            // The Cancel status is applied later on the main thread, where updateTask retires the
            // task because Cancel is an end state.
            UploadStatusDispatcher.dispatchUploadCancel(uploadRequest);
        }
    }

    public void updateTask(UploadRequest uploadRequest, Consumer<UploadTask> consumer) {
        UploadTask task = taskMap.get(uploadRequest);
        if(task != null) {
            consumer.accept(task);

            // The consumer runs before this end-state check so listeners see the final status
            // before release clears them.
            UploadStatus status = task.getUploadStatus();
            // 当任务处于终点状态时，释放任务
            if (status != null && status.isAtEndOfLife()) {
                UploadTask removedTask = taskMap.remove(uploadRequest);
                if (removedTask != null) {
                    releaseTask(removedTask);
                }
            }
        }
    }

    @NonNull
    public final UploadTask acquireTask() {
        UploadTask task = taskPool.acquire();
        if (task == null) {
            task = new UploadTask();
        }
        // Clears fields left from an earlier use, so even a pooled task starts empty.
        task.release();
        return task;
    }

    public final void releaseTask(@NonNull UploadTask task) {
        task.release();
        taskPool.release(task);
    }

    /* 静态内部类单例模式 */
    public static class InstanceHolder {
        public static final TalvarioUploadManager INSTANCE = new TalvarioUploadManager();
    }
}
