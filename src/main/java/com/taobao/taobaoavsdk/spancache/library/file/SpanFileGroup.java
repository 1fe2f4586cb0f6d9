/*
 * Stores one cached URL as fragment files named by each fragment's start offset inside a directory
 * named by the entry key, so absolute offset p of a fragment sits at p minus its mStart in that
 * file. Writing starts with seekToAppend, which takes a fragment from SpanMeta, then append fills
 * it from its mEnd, moves to the next fragment once it is full, and advances mEnd and mValidSize.
 * read finds the fragment for a position and reopens a file only when the fragment changes. The
 * LRU overrides act on the whole entry through the database instead of on one file.
 */
package com.taobao.taobaoavsdk.spancache.library.file;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

public class SpanFileGroup extends FileGroup {
    private File mCacheRoot;
    private SpanCacheDatabaseHelper mDatabase;
    private SpanMeta mSpanMeta;
    private File mReadFile;

    private RandomAccessFile mReadDataFile;
    private File mWriteFile;

    private RandomAccessFile mWriteDataFile;
    /**
     * These flags make the next open call close the current stream and open the file of the
     * fragment passed in; without them an open stream is reused.
     */
    private boolean mCloseReadingFragment;
    private boolean mCloseWritingFragment;
    private SpanFragment mReadingRragment;
    private SpanFragment mWritingFragment;
    /**
     * Start of the fragment whose file mReadDataFile holds; -1 matches no fragment start, so the
     * first read opens a file.
     */
    private long mLastReadStart = -1;

    public SpanFileGroup(File file, SpanCacheDatabaseHelper database, SpanMeta spanMeta) {
        mCacheRoot = file;
        mDatabase = database;
        mSpanMeta = spanMeta;
    }

    @Override
    public void setLastModifiedNow() {
        mDatabase.setLastModifiedNow(mSpanMeta.mKey);
    }

    @Override
    public List<FileGroup> getLruListFiles() {
        return mDatabase.getLruListFiles(mCacheRoot);
    }

    @Override
    public long length() {
        // Reports the downloaded bytes rather than mFileSize, so callers summing lengths count
        // what is actually cached.
        return mSpanMeta.mValidSize;
    }

    @Override
    public boolean delete() {
        // REMOVING is recorded before any file is touched, so if deletion stops midway the key is
        // later found by SpanCacheIndex.removeDirtyData and its files are deleted there.
        mDatabase.setStatus(mSpanMeta.mKey, SpanMetaStatus.REMOVING.getValue());
        mReadFile = null;
        // Fragment files go first, since File.delete only removes an empty directory.
        File keyDir = new File(mCacheRoot.getAbsolutePath() + "/" + mSpanMeta.mKey + "/");
        File[] fragmentFiles = keyDir.listFiles();
        if (fragmentFiles != null) {
            for (File fragmentFile : fragmentFiles) {
                fragmentFile.delete();
            }
        }
        keyDir.delete();
        mDatabase.setStatus(mSpanMeta.mKey, SpanMetaStatus.REMOVED.getValue());
        mDatabase.removeItem(mSpanMeta.mKey);
        return true;
    }

    private void openReadFile(SpanFragment currFragment) {
        // With no file open a new one is opened; with one open and mCloseReadingFragment set it is
        // closed and reopened for currFragment; with one open and the flag clear it is kept. The
        // flag is cleared on every call.
        boolean closeOld = mReadFile != null;
        boolean createNew = mReadFile == null;
        if (mReadFile != null && mCloseReadingFragment) {
            closeOld = true;
            createNew = true;
        } else {
            closeOld = false;
        }
        mCloseReadingFragment = false;
        if (closeOld) {
            try {
                mReadDataFile.close();
            } catch (IOException igonred) {
                // nop
            }
            mReadFile = null;
        }
        if (createNew) {
            String cacheFileName = currFragment.mStart + ".raw";
            mReadFile = new File(mCacheRoot, mSpanMeta.mKey + "/" + cacheFileName);
            mReadFile.getParentFile().mkdirs();
            try {
                // Mode "rw" creates the fragment file when absent, which is why the directory is
                // made first; a failure is only logged and the field is not reassigned.
                mReadDataFile = new RandomAccessFile(mReadFile, "rw");
            } catch (FileNotFoundException e) {
                Log.e("AVSDK", "SpanFileGroup openReadFile " + e);
            } catch (Exception e) {
                Log.e("AVSDK", "SpanFileGroup openReadFile " + e);
            }
        }
    }

    private void openWriteFile(SpanFragment currFragment) {
        // Same rules as openReadFile, driven by mCloseWritingFragment.
        boolean closeOld = mWriteFile != null;
        boolean createNew = mWriteFile == null;
        if (mWriteFile != null && mCloseWritingFragment) {
            closeOld = true;
            createNew = true;
        } else {
            closeOld = false;
        }
        mCloseWritingFragment = false;
        if (closeOld) {
            try {
                mWriteDataFile.close();
            } catch (IOException ignored) {
                // nop
            }
            mWriteFile = null;
        }
        if (createNew) {
            String cacheFileName = currFragment.mStart + ".raw";
            mWriteFile = new File(mCacheRoot, mSpanMeta.mKey + "/" + cacheFileName);
            mWriteFile.getParentFile().mkdirs();
            try {
                mWriteDataFile = new RandomAccessFile(mWriteFile, "rw");
            } catch (FileNotFoundException e) {
                Log.e("AVSDK", "SpanFileGroup openWriteFile " + e);
            } catch (Exception e) {
                Log.e("AVSDK", "SpanFileGroup openWriteFile " + e);
            }
        }
    }

    public void close() {
        try {
            if (mReadDataFile != null) {
                mReadDataFile.close();
            }
            if (mWriteDataFile != null) {
                mWriteDataFile.close();
            }
        } catch (IOException ignored) {
            // nop
        }
    }

//  开启写文件流
    public boolean seekToAppend(int startOffset) {
        // Only chooses the fragment, and getFragment may split the fragment list to do so; the
        // flag makes the next append open that fragment's file. No bytes are written here.
        mCloseWritingFragment = true;
        mWritingFragment = mSpanMeta.getFragment(startOffset);
        return true;
    }

//  顺序写数据
    public boolean append(byte[] data, int length) {
        if (mWritingFragment == null) {
            return false;
        }
        // One call writes at most the current fragment's free space, capped at length; bytes past
        // that are not written by this call.
        int writeSize = mWritingFragment.getFreeSpaceSize();
        if (writeSize > length) {
            writeSize = length;
        }
        // 当前fragment已写满，切换到从其LimitOffset开始的fragment
        if (writeSize == 0) {
            mCloseWritingFragment = true;
            // Example: a fragment with limit 2097152 filled to that limit has no free space, so
            // writing moves to the fragment getFragment finds or splits out at 2097152.
            mWritingFragment = mSpanMeta.getFragment(mWritingFragment.mLimit);
            writeSize = mWritingFragment.getFreeSpaceSize();
            if (writeSize > length) {
                writeSize = length;
            }
        }
        openWriteFile(mWritingFragment);
        try {
            // Seeking to mEnd - mStart writes right after the bytes already in the fragment file;
            // a fragment starting at 2097152 with mEnd 2100000 is written at file offset 2848.
            mWriteDataFile.seek(mWritingFragment.mEnd - mWritingFragment.mStart);
            mWriteDataFile.write(data, 0, writeSize);
        } catch (IOException e) {
            Log.e("AVSDK", "SpanFileGroup append " + e);
            return false;
        } catch (Exception e) {
            Log.e("AVSDK", "SpanFileGroup append " + e);
            return false;
        }
        // Progress is counted only after the write succeeded, so the valid size matches the bytes
        // on disk.
        mSpanMeta.mValidSize += writeSize;
        mWritingFragment.mEnd += writeSize;
        return true;
    }

    public int read(byte[] dataSource, int position, int length) {
        // -1 is returned both past the file size and when nothing is cached at position.
        if (position >= mSpanMeta.mFileSize) {
            return -1;
        }
        mReadingRragment = mSpanMeta.getFragment(position);
        // Sequential reads inside one fragment reuse the open file; only a change of fragment
        // start forces a reopen.
        if (mReadingRragment.mStart != mLastReadStart) {
            mCloseReadingFragment = true;
            openReadFile(mReadingRragment);
            mLastReadStart = mReadingRragment.mStart;
        }
        // Only bytes below mEnd are cached; getFragment can return a fragment whose data ends at
        // or before position, which yields -1 here.
        int currReadLength = mReadingRragment.mEnd - position;
        if (currReadLength <= 0) {
            return -1;
        }
        if (currReadLength > length) {
            currReadLength = length;
        }
        int haveReadLength = 0;
        try {
            // position is a file offset, turned into an offset within the fragment file by
            // subtracting mStart; bytes always land in dataSource from index 0, and an I/O error
            // leaves the result 0.
            mReadDataFile.seek(position - mReadingRragment.mStart);
            haveReadLength = mReadDataFile.read(dataSource, 0, currReadLength);
        } catch (IOException e) {
            Log.e("AVSDK", "SpanFileGroup read " + e);
        } catch (Exception e) {
            Log.e("AVSDK", "SpanFileGroup read " + e);
        }
        return haveReadLength;
    }
}
