/*
 * Translates uploader events into status changes for the matching task. Each method posts its work
 * to the main thread, looks the task up by request through the manager's updateTask, changes the
 * shared UploadStatus and calls update to notify observers and listeners. Events for a request
 * with no task in the map, such as ones arriving after the task reached an end state, do nothing.
 * Complete, Cancel and Error are end states, so after their listeners run the manager removes the
 * task and returns it to the pool.
 */
package com.talvario.uploader.helper;

import com.talvario.uploader.TalvarioUploadManager;
import com.talvario.uploader.entity.UploadRequest;
import com.talvario.uploader.entity.UploadResult;
import com.talvario.uploader.entity.UploadStatus;
import com.talvario.uploader.entity.UploadTask;
import com.talvario.uploader.entity.exception.UploadException;
import com.talvario.utils.MainThreadUtils;

/**
 * <pre>
 * 上传状态的分发帮助类，确保在主线程执行
 * </pre>
 */

public class UploadStatusDispatcher {

    //分发uploader中的状态
    public static void dispatchUploadWait(UploadRequest uploadRequest) {
        // The lambda captures uploadRequest, so the lookup happens when it runs on the main
        // thread, not when this method is called.
        MainThreadUtils.runOnMainThread(() ->
                TalvarioUploadManager.getInstance().updateTask(uploadRequest, task -> {
                    UploadStatus uploadStatus = task.getUploadStatus();
                    // Tasks in the map can hold a null status, as the manager's upload path also
                    // checks; such tasks are skipped here.
                    if (uploadStatus != null) {
                        uploadStatus.setStatus(UploadStatus.Status.Wait);
                        uploadStatus.update();
                    }
                })
        );
    }

    public static void dispatchUploadStart(UploadRequest uploadRequest) {
        MainThreadUtils.runOnMainThread(() ->
                TalvarioUploadManager.getInstance().updateTask(uploadRequest, task -> {
                    UploadStatus uploadStatus = task.getUploadStatus();
                    if (uploadStatus != null) {
                        uploadStatus.setStatus(UploadStatus.Status.Uploading);
                        // Starting resets progress to 0 so a restarted upload does not show the
                        // previous attempt's value.
                        uploadStatus.setProgress(0);
                        uploadStatus.update();
                    }
                })
        );
    }

    public static void dispatchUploadProgress(UploadRequest uploadRequest, int progress) {
        MainThreadUtils.runOnMainThread(() ->
                TalvarioUploadManager.getInstance().updateTask(uploadRequest, task -> {
                    UploadStatus uploadStatus = task.getUploadStatus();
                    if (uploadStatus != null) {
                        // Progress also forces Uploading, so a progress event arriving after a
                        // pause moves the status back to Uploading.
                        uploadStatus.setStatus(UploadStatus.Status.Uploading);
                        uploadStatus.setProgress(progress);
                        uploadStatus.update();
                    }
                })
        );
    }

    public static void dispatchUploadPause(UploadRequest uploadRequest) {
        MainThreadUtils.runOnMainThread(() ->
                TalvarioUploadManager.getInstance().updateTask(uploadRequest, task -> {
                    UploadStatus uploadStatus = task.getUploadStatus();
                    if (uploadStatus != null) {
                        uploadStatus.setStatus(UploadStatus.Status.Pause);
                        uploadStatus.update();
                    }
                })
        );
    }

    public static void dispatchUploadResume(UploadRequest uploadRequest) {
        MainThreadUtils.runOnMainThread(() ->
                TalvarioUploadManager.getInstance().updateTask(uploadRequest, task -> {
                    UploadStatus uploadStatus = task.getUploadStatus();
                    if (uploadStatus != null) {
                        // Progress is left unchanged, so a resume continues from the last reported
                        // value.
                        uploadStatus.setStatus(UploadStatus.Status.Uploading);
                        uploadStatus.update();
                    }
                })
        );
    }

    public static void dispatchUploadSuccess(UploadRequest uploadRequest, UploadResult uploadResult) {
        MainThreadUtils.runOnMainThread(() ->
                TalvarioUploadManager.getInstance().updateTask(uploadRequest, task -> {
                    UploadStatus uploadStatus = task.getUploadStatus();
                    if (uploadStatus != null) {
                        uploadStatus.setStatus(UploadStatus.Status.Complete);
                        // Progress is set to 100 along with the result; because Complete is an end
                        // state, listeners get this one callback before the task is released.
                        uploadStatus.setProgress(100);
                        uploadStatus.setResult(uploadResult);
                        uploadStatus.update();
                    }
                })
        );
    }

    public static void dispatchUploadCancel(UploadRequest uploadRequest) {
        MainThreadUtils.runOnMainThread(() ->
                TalvarioUploadManager.getInstance().updateTask(uploadRequest, task -> {
                    UploadStatus uploadStatus = task.getUploadStatus();
                    if (uploadStatus != null) {
                        uploadStatus.setStatus(UploadStatus.Status.Cancel);
                        // Reached from the manager's cancel as well as from uploader events.
                        uploadStatus.update();
                    }
                })
        );
    }

    public static void dispatchUploadError(UploadRequest uploadRequest, UploadException e) {
        MainThreadUtils.runOnMainThread(() ->
                TalvarioUploadManager.getInstance().updateTask(uploadRequest, task -> {
                    UploadStatus uploadStatus = task.getUploadStatus();
                    if (uploadStatus != null) {
                        uploadStatus.setStatus(UploadStatus.Status.Error);
                        // The exception stays readable on the status after release, since release
                        // clears only listeners.
                        uploadStatus.setException(e);
                        uploadStatus.update();
                    }
                })
        );
    }

}
