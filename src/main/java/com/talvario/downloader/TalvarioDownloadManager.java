/*
 * Process-wide downloader entry point. It sets up the TbDownloader library with the application
 * context and a fixed priority. It also keeps a map from each download request to its task, and
 * releases removed tasks back into a small shared pool. The downloader field is the
 * TbDownloaderWrapperImpl singleton.
 */
package com.talvario.downloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.talvario.appinfo.AppGlobals;
import com.talvario.downloader.entity.DownloadRequest;
import com.talvario.downloader.entity.DownloadTask;
import com.talvario.downloader.interf.IDownloader;
import com.taobao.downloader.Configuration;
import com.taobao.downloader.TbDownloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TalvarioDownloadManager {
    public Pools.Pool<DownloadTask> taskPool;
    /**
     * A ConcurrentHashMap, so lookups and removals may come from any thread; keys match through
     * DownloadRequest's equals and hashCode.
     */
    public Map<DownloadRequest, DownloadTask> taskMap;
    public IDownloader downloader;

    private TalvarioDownloadManager() {
        // Holds at most three idle tasks; releasing into a full pool simply drops the task.
        taskPool = new Pools.SynchronizedPool<>(3);
        taskMap = new ConcurrentHashMap<>();
        downloader = TbDownloaderWrapperImpl.getInstance();
    }

    public static class InstanceHolder {
        public static final TalvarioDownloadManager INSTANCE = new TalvarioDownloadManager();
    }

    public static TalvarioDownloadManager getInstance() {
        return InstanceHolder.INSTANCE;
    }
    /**
     * Any Throwable from setup is swallowed, so init never throws and a failed setup goes
     * unreported.
     */
    public void init() {
        try {
            Configuration.sContext = AppGlobals.getApplication();
            TbDownloader.init();
            /** 所有业务统一使用加载优先级 10 */
            Configuration.bizPriManager = param -> 10;
        } catch (Throwable e) {
        }
    }

    @Nullable
    public DownloadTask queryDownloadTask(DownloadRequest request) {
        return taskMap.get(request);
    }

    public void removeDownloadTask(@NonNull DownloadRequest request) {
        DownloadTask task = taskMap.remove(request);
        if (task != null) {
            releaseTask(task);
        }
    }

    public final void releaseTask(@NonNull DownloadTask task) {
        task.release();
        taskPool.release(task);
    }
}
