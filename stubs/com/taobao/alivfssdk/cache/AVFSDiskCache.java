// Stand-in for the maker's AliVFS storage SDK (not served): key-value store kept as serialized files in the app's cache dir.
package com.taobao.alivfssdk.cache;

import android.util.Log;

import com.taobao.alivfssdk.fresco.cache.disk.FileCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class AVFSDiskCache implements IAVFSCache {
    private final FileCache mFileCache;

    public AVFSDiskCache(File dir) { mFileCache = new FileCache(dir); }

    private File file(String key) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            return new File(mFileCache.getDirectory(), String.format("%032x", new BigInteger(1, d)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public synchronized Object objectForKey(String key) {
        if (key == null) return null;
        File f = file(key);
        if (!f.isFile()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            Object[] kv = (Object[]) in.readObject();
            return key.equals(kv[0]) ? kv[1] : null;
        } catch (Exception e) { Log.w("AVFS", "unreadable entry " + key, e); return null; }
    }

    public synchronized boolean setObjectForKey(String key, Object value) {
        if (key == null) return false;
        if (value == null) return removeObjectForKey(key);
        File f = file(key), tmp = new File(f.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(new Object[]{key, value});
        } catch (Exception e) { Log.w("AVFS", "cannot store " + key, e); tmp.delete(); return false; }
        return tmp.renameTo(f);
    }

    public synchronized boolean removeObjectForKey(String key) { return key != null && file(key).delete(); }
    public synchronized boolean removeAllObject() { mFileCache.clearAll(); return true; }
}
