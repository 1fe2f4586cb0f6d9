package com.valrinor.common.utils;

import java.io.File;

/** File helpers. */
public class FileHandler {
    /** Deletes the file at path if there is one; null or empty paths are ignored. */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) return false;
        File f = new File(path);
        return f.isFile() && f.delete();
    }
}
