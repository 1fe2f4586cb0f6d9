// Stand-in for the maker's AliVFS storage SDK (not served): the stores of one module.
package com.taobao.alivfssdk.cache;

import java.io.File;

public class AVFSCache {
    private final IAVFSCache fileCache, sqliteCache;

    AVFSCache(File dir, String module) {
        fileCache = new AVFSDiskCache(new File(dir, "files"));
        sqliteCache = new AVFSDiskCache(new File(dir, "kv"));
    }

    public IAVFSCache getFileCache() { return fileCache; }
    public IAVFSCache getSQLiteCache() { return sqliteCache; }
}
