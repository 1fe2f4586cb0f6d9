// Stand-in for the maker's Phenix image SDK (not served): one image request, decoded on a background thread.
package com.taobao.phenix.intf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.ProgressPhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class PhenixCreator {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Phenix phenix;
    private final String url;
    private String secondary;
    private int maxW, maxH;
    private BitmapProcessor[] processors;
    private IPhenixListener<SuccPhenixEvent> succ;
    private IPhenixListener<FailPhenixEvent> fail;
    private IPhenixListener<ProgressPhenixEvent> progress;

    PhenixCreator(Phenix phenix, String url) { this.phenix = phenix; this.url = url; }

    public PhenixCreator succListener(IPhenixListener<SuccPhenixEvent> l) { succ = l; return this; }
    public PhenixCreator failListener(IPhenixListener<FailPhenixEvent> l) { fail = l; return this; }
    public PhenixCreator progressListener(int step, IPhenixListener<ProgressPhenixEvent> l) { progress = l; return this; }
    public PhenixCreator secondary(String url) { secondary = url; return this; }
    public PhenixCreator bitmapProcessors(BitmapProcessor... p) { processors = p; return this; }
    public PhenixCreator limitSize(View view, int w, int h) { maxW = w; maxH = h; return this; }

    public PhenixTicket into(ImageView view) {
        final WeakReference<ImageView> ref = new WeakReference<>(view);
        final IPhenixListener<SuccPhenixEvent> user = succ;
        succ = e -> {
            if (user != null && user.onHappen(e)) return true;
            ImageView v = ref.get();
            if (v != null) v.setImageDrawable(e.getDrawable());
            return true;
        };
        return fetch();
    }

    public PhenixTicket fetch() {
        final PhenixTicket ticket = new PhenixTicket(url);
        final Context ctx = phenix.context;
        final String memKey = key(url);
        Bitmap cached = memKey == null ? null : phenix.memCache.get(memKey);
        if (cached != null) {
            deliver(ticket, url, cached, true, false);
            return ticket;
        }
        Phenix.EXECUTOR.execute(() -> {
            String[] tried = {url, secondary};
            String lastError = "empty url";
            for (String u : tried) {
                if (u == null || u.isEmpty() || ticket.cancelled) continue;
                try {
                    boolean[] fromDisk = {false};
                    Bitmap b = decode(ctx, u, ticket, fromDisk);
                    if (b == null) { lastError = "cannot decode " + u; continue; }
                    if (processors != null) for (BitmapProcessor p : processors) if (p != null) b = p.process(u, b);
                    phenix.memCache.put(key(u), b);
                    deliver(ticket, u, b, false, fromDisk[0]);
                    return;
                } catch (Exception e) {
                    lastError = String.valueOf(e);
                }
            }
            final String msg = lastError;
            MAIN.post(() -> {
                ticket.done = true;
                Log.w("Phenix", "load failed: " + msg);
                if (fail != null && !ticket.cancelled) fail.onHappen(new FailPhenixEvent(ticket, url));
            });
        });
        return ticket;
    }

    private String key(String u) {
        if (u == null) return null;
        String k = u;
        if (processors != null) for (BitmapProcessor p : processors) if (p != null) k += "#" + p.getId();
        if (maxW > 0 || maxH > 0) k += "#" + maxW + "x" + maxH;
        return phenix.keyInspector.inspectMemoryCacheKey(u, k);
    }

    private void deliver(PhenixTicket ticket, String u, Bitmap b, boolean mem, boolean disk) {
        Runnable r = () -> {
            ticket.done = true;
            if (ticket.cancelled) return;
            Context ctx = phenix.context;
            BitmapDrawable d = ctx != null ? new BitmapDrawable(ctx.getResources(), b) : new BitmapDrawable(b);
            if (progress != null) progress.onHappen(new ProgressPhenixEvent(ticket, u, 1f));
            if (succ != null) succ.onHappen(new SuccPhenixEvent(ticket, u, d, mem, disk, false));
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else MAIN.post(r);
    }

    private Bitmap decode(Context ctx, String u, PhenixTicket ticket, boolean[] fromDisk) throws IOException {
        if (u.startsWith("//")) u = "https:" + u;
        if (u.startsWith("res://")) {
            if (ctx == null) return null;
            int id = Integer.parseInt(u.substring(6).replaceAll("\\D.*", ""));
            return BitmapFactory.decodeResource(ctx.getResources(), id);
        }
        byte[] data;
        Uri uri = Uri.parse(u);
        String scheme = uri.getScheme() == null ? "file" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https")) {
            File cache = ctx == null ? null : new File(ctx.getCacheDir(), "avfs/phximgs_top1/files/" + Integer.toHexString(phenix.keyInspector.inspectDiskCacheKey(u, u).hashCode()) + "_" + u.length());
            if (com.valrinor.localserver.LocalServer.serves(u)) { data = com.valrinor.localserver.LocalServer.fetch(u); if (data == null) throw new IOException("http 404"); }
            else if (cache != null && cache.isFile()) { fromDisk[0] = true; data = read(new FileInputStream(cache), -1, ticket, u); }
            else {
                HttpURLConnection c = (HttpURLConnection) new URL(u).openConnection();
                c.setConnectTimeout(15000); c.setReadTimeout(20000);
                if (c.getResponseCode() / 100 != 2) throw new IOException("http " + c.getResponseCode());
                data = read(c.getInputStream(), c.getContentLength(), ticket, u);
                if (cache != null) { cache.getParentFile().mkdirs(); try (FileOutputStream o = new FileOutputStream(cache)) { o.write(data); } }
            }
        } else if (scheme.equals("content") || scheme.equals("android.resource")) {
            if (ctx == null) return null;
            data = read(ctx.getContentResolver().openInputStream(uri), -1, ticket, u);
        } else if (scheme.equals("asset") || u.startsWith("file:///android_asset/")) {
            if (ctx == null) return null;
            data = read(ctx.getAssets().open(u.substring(u.indexOf("asset") + 6).replaceFirst("^/+", "")), -1, ticket, u);
        } else {
            data = read(new FileInputStream(scheme.equals("file") && uri.getPath() != null ? uri.getPath() : u), -1, ticket, u);
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (maxW > 0 && maxH > 0) {
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, o);
            int s = 1;
            while (o.outWidth / (s * 2) >= maxW && o.outHeight / (s * 2) >= maxH) s *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = s;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, o);
    }

    private byte[] read(InputStream in, int total, PhenixTicket ticket, String u) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            int n, got = 0;
            while ((n = is.read(buf)) > 0) {
                if (ticket.cancelled) throw new IOException("cancelled");
                out.write(buf, 0, n);
                got += n;
                if (progress != null && total > 0) {
                    final float f = Math.min(0.99f, got / (float) total);
                    MAIN.post(() -> { if (!ticket.cancelled) progress.onHappen(new ProgressPhenixEvent(ticket, u, f)); });
                }
            }
            return out.toByteArray();
        }
    }
}
