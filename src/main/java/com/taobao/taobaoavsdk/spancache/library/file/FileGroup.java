/*
 * Wraps one cache file so it can be touched, measured, deleted and listed with its siblings;
 * getLruListFiles wraps each file that Files.getLruListFiles returns for the parent directory,
 * keeping that order.
 */
package com.taobao.taobaoavsdk.spancache.library.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class FileGroup {

    private File mFile;

    public FileGroup(File file) {
        mFile = file;
    }

    /**
     * Leaves mFile null, so only subclasses that override every method using mFile, as
     * SpanFileGroup does, can use it.
     */
    public FileGroup() {

    }

    public void setLastModifiedNow() {
        try {
            Files.setLastModifiedNow(mFile);
        } catch (IOException ignored) {
        }
    }

    public List<FileGroup> getLruListFiles() {
        List<File> listFiles = Files.getLruListFiles(mFile.getParentFile());
        List<FileGroup> fileGroupList = new LinkedList<>();
        for (File file : listFiles) {
            fileGroupList.add(new FileGroup(file));
        }
        return fileGroupList;
    }

    public long length() {
        return mFile.length();
    }

    public boolean delete() {
        return mFile.delete();
    }

}
