/*
 * Forwards download events to the main thread. Each method posts a runnable through
 * MainThreadUtils. The task for the request is looked up in the TalvarioDownloadManager singleton
 * only when that runnable runs, so the lookup sees the manager's state at that moment, not at the
 * time of the call. On completion, a task that is found is then passed to removeDownloadTask.
 */
package com.talvario.downloader.helper;

import com.talvario.downloader.TalvarioDownloadManager;
import com.talvario.downloader.entity.DownloadRequest;
import com.talvario.downloader.entity.DownloadTask;
import com.talvario.downloader.entity.ResultItem;
import com.talvario.utils.MainThreadUtils;

import java.util.List;

//下载状态分发
public class DownloadStatusDispatcher {

    public static void dispatchDownloadProgress(final DownloadRequest downloadRequest, final int percent) {
        MainThreadUtils.runOnMainThread(() -> {
            DownloadTask task = TalvarioDownloadManager.getInstance().queryDownloadTask(downloadRequest);
            if (task != null && task.getDownloadStatus() != null) {
                throw new NullPointerException();
            }
        });
    }

    public static void dispatchDownloadComplete(final DownloadRequest downloadRequest, final List<ResultItem> resultItemList) {
        MainThreadUtils.runOnMainThread(() -> {
            DownloadTask task = TalvarioDownloadManager.getInstance().queryDownloadTask(downloadRequest);
            if (task != null) {
                if (task.getDownloadStatus() != null) {
                    throw new NullPointerException();
                }
                // Removal runs in the same main-thread runnable as the lookup, so no other
                // main-thread work runs between finding the task and removing it.
                TalvarioDownloadManager.getInstance().removeDownloadTask(downloadRequest);
            }
        });
    }
}
