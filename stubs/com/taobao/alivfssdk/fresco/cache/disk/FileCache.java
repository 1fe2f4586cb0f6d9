// Stand-in for the maker's AliVFS storage SDK (not served): one directory of cached files.
package com.taobao.alivfssdk.fresco.cache.disk;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FileCache {
    private final File dir;

    public FileCache(File dir) { this.dir = dir; }

    public File getDirectory() { dir.mkdirs(); return dir; }

    public Collection<DiskStorage.Entry> getEntries() throws IOException {
        List<DiskStorage.Entry> out = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) for (final File f : files) if (f.isFile()) out.add(new DiskStorage.Entry() {
            public String getId() { return f.getName(); }
            public long getSize() { return f.length(); }
            public long getTimestamp() { return f.lastModified(); }
        });
        return out;
    }

    public long getSize() {
        long s = 0;
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) s += f.length();
        return s;
    }

    public void clearAll() {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
