/*
 * A size-bounded file cache in one directory, named by key and index. Writes go through an Editor
 * that writes ".tmp" files. commit() renames them over the final names and then trims the folder;
 * abort() deletes them. The editing set allows only one open editor per key, and complete() and
 * trim() run under the cache's lock.
 */
package com.talvario.android.gallery.utils.disk;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Files kept in one folder as "key.index" + extension, written through an editor (temp file,
 * renamed on commit); the least recently written files are deleted past maxSize.
 */
public final class DiskLruCache {
    private final File directory;
    private final long maxSize;
    private final String extension;
    /**
     * Keys with an open editor. A second edit() on the same key returns null until commit or
     * abort.
     */
    private final Set<String> editing = new HashSet<>();
    private boolean closed;

    private DiskLruCache(File directory, long maxSize, String extension) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.extension = extension;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize, String extension) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskLruCache(directory, maxSize, extension);
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    /**
     * Example: key "abc", index 0 and extension ".jpg" give "abc.0.jpg".
     */
    public File getCacheFileByKey(String key, int index) {
        return new File(directory, key + "." + index + extension);
    }

    public synchronized Editor edit(String key) {
        if (closed || !editing.add(key)) {
            return null;
        }
        return new Editor(key);
    }

    private synchronized void complete(Editor editor, boolean success) {
        editing.remove(editor.key);
        for (File tmp : editor.written) {
            // Strips the four characters of ".tmp" to get the final file name, and deletes any old
            // file before renaming.
            File clean = new File(tmp.getPath().substring(0, tmp.getPath().length() - 4));
            if (success) {
                clean.delete();
                tmp.renameTo(clean);
            } else {
                tmp.delete();
            }
        }
        if (success) {
            trim();
        }
    }

    /**
     * Counts only files ending in the extension, so pending ".tmp" files are not counted.
     * Oldest-modified files are deleted until the total fits: with a 10 MB limit and three 4 MB
     * files, only the oldest goes.
     */
    private void trim() {
        File[] files = directory.listFiles((d, name) -> name.endsWith(extension));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        for (int i = 0; i < files.length && size > maxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public final class Editor {
        private final String key;
        private final Set<File> written = new HashSet<>();

        private Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws FileNotFoundException {
            // Repeated calls for the same index reuse one temp file, since written is a set.
            File tmp = new File(getCacheFileByKey(key, index).getPath() + ".tmp");
            written.add(tmp);
            return new FileOutputStream(tmp);
        }

        public void commit() {
            complete(this, true);
        }

        public void abort() {
            complete(this, false);
        }
    }
}
