// Stand-in for the maker's downloader SDK (not served): copies http(s)/file/content urls to files on a background thread.
package com.taobao.downloader;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TbDownloader {
    public static final int ERROR_IO = -1, ERROR_HTTP = -2, ERROR_CANCELLED = -3;
    private static final TbDownloader INSTANCE = new TbDownloader();
    private final ExecutorService pool = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, Boolean> cancelled = new ConcurrentHashMap<>();

    public static void init() {}
    public static TbDownloader getInstance() { return INSTANCE; }

    public void cancel(int taskId) { cancelled.put(taskId, true); }

    public int download(final DownloadRequest req) {
        final int id = ids.incrementAndGet();
        final DownloadListener l = req.downloadListener;
        pool.execute(() -> {
            boolean all = true;
            int n = req.downloadList.size(), i = 0;
            File dir = new File(req.downloadParam.fileStorePath != null ? req.downloadParam.fileStorePath
                    : new File(Configuration.sContext.getCacheDir(), "downloads").getPath());
            dir.mkdirs();
            for (DownloadRequest.Item item : req.downloadList) {
                final int base = i++;
                post(() -> { if (l != null) l.onDownloadStateChange(item.url, true); });
                String name = item.name != null ? item.name : Uri.parse(item.url).getLastPathSegment();
                File out = new File(dir, name == null || name.isEmpty() ? "download_" + id + "_" + base : name);
                try {
                    copy(item.url, out, id, p -> post(() -> { if (l != null) l.onDownloadProgress((base * 100 + p) / Math.max(1, n)); }));
                    post(() -> { if (l != null) l.onDownloadFinish(item.url, out.getPath()); });
                } catch (IOException e) {
                    all = false;
                    out.delete();
                    int code = Boolean.TRUE.equals(cancelled.get(id)) ? ERROR_CANCELLED : e.getMessage() != null && e.getMessage().startsWith("http") ? ERROR_HTTP : ERROR_IO;
                    post(() -> { if (l != null) l.onDownloadError(item.url, code, String.valueOf(e.getMessage())); });
                }
                post(() -> { if (l != null) l.onDownloadStateChange(item.url, false); });
            }
            final boolean ok = all;
            cancelled.remove(id);
            post(() -> { if (l != null) l.onFinish(ok); });
        });
        return id;
    }

    private interface Progress { void on(int percent); }

    private void copy(String url, File out, int id, Progress p) throws IOException {
        Uri u = Uri.parse(url);
        String s = u.getScheme() == null ? "file" : u.getScheme();
        InputStream in;
        long total = -1;
        if (s.startsWith("http")) {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() / 100 != 2) throw new IOException("http " + c.getResponseCode());
            total = c.getContentLengthLong();
            in = c.getInputStream();
        } else if (s.equals("content")) {
            in = Configuration.sContext.getContentResolver().openInputStream(u);
        } else {
            File f = new File(s.equals("file") && u.getPath() != null ? u.getPath() : url);
            total = f.length();
            in = new FileInputStream(f);
        }
        try (InputStream is = in; OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[32768];
            long got = 0;
            int r, last = -1;
            while ((r = is.read(buf)) > 0) {
                if (Boolean.TRUE.equals(cancelled.get(id))) throw new IOException("cancelled");
                os.write(buf, 0, r);
                got += r;
                int pc = total > 0 ? (int) (got * 100 / total) : 0;
                if (pc != last) { last = pc; p.on(pc); }
            }
            p.on(100);
        }
    }

    private void post(Runnable r) { main.post(r); }
}
