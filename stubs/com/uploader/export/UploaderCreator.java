// Stand-in for the maker's AUS uploader SDK (not served): "uploads" by copying the file to <filesDir>/uploads and answering its file url.
package com.uploader.export;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploaderCreator {
    private static final UploaderCreator INSTANCE = new UploaderCreator();
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    private final Set<IUploaderTask> cancelled = ConcurrentHashMap.newKeySet();

    public static UploaderCreator get() { return INSTANCE; }

    public boolean cancelAsync(IUploaderTask task) { return task != null && cancelled.add(task); }

    public boolean uploadAsync(final IUploaderTask task, final ITaskListener l, Handler handler) {
        if (task == null || l == null || UploaderGlobal.context == null) return false;
        final Handler h = handler != null ? handler : new Handler(Looper.getMainLooper());
        h.post(() -> l.onWait(task));
        pool.execute(() -> {
            h.post(() -> l.onStart(task));
            File src = new File(task.getFilePath());
            String name = src.getName(), ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "";
            File dir = new File(UploaderGlobal.context.getFilesDir(), "uploads/" + (task.getBizType() == null ? "default" : task.getBizType()));
            File dst = new File(dir, UUID.randomUUID().toString().replace("-", "") + ext);
            try {
                if (!src.isFile()) throw new java.io.FileNotFoundException(src.getPath());
                dir.mkdirs();
                long total = Math.max(1, src.length()), done = 0;
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                    byte[] buf = new byte[65536];
                    int r;
                    while ((r = in.read(buf)) > 0) {
                        if (cancelled.remove(task)) { out.close(); dst.delete(); h.post(() -> l.onCancel(task)); return; }
                        out.write(buf, 0, r);
                        done += r;
                        final int p = (int) (done * 100 / total);
                        h.post(() -> l.onProgress(task, p));
                    }
                }
                // The url answered is this copy's local file: URI, readable only on the device,
                // whereas the AUS SDK answers the url of the file stored on its remote service;
                // getBizResult is likewise built here rather than returned by a server.
                final String url = dst.toURI().toString();
                final Map<String, String> result = new HashMap<>();
                result.put("url", url);
                result.put("size", String.valueOf(dst.length()));
                h.post(() -> l.onSuccess(task, new ITaskResult() {
                    public String getFileUrl() { return url; }
                    public Map<String, String> getResult() { return result; }
                    public String getBizResult() { return "{\"url\":\"" + url + "\"}"; }
                }));
            } catch (Exception e) {
                dst.delete();
                h.post(() -> l.onFailure(task, new TaskError("300", "io", String.valueOf(e.getMessage()))));
            }
        });
        return true;
    }
}
