/*
 * Answers per-URL cache questions by loading that key's SpanMeta from SpanCacheDatabaseHelper on
 * every call and reading its sizes and fragments; nothing is held here between calls. Methods that
 * null-check the entry give 0 or false for an unknown URL, while getFragmentRange and getFragment
 * expect the entry to exist. removeDirtyData clears entries left behind by interrupted or failed
 * removals.
 */
package com.taobao.taobaoavsdk.spancache.library.file;

import java.io.File;

public class SpanCacheIndex {

    private SpanCacheDatabaseHelper mDatabaseHelper;

    public SpanCacheIndex(SpanCacheDatabaseHelper database) {
        mDatabaseHelper = database;
    }

    public SpanCacheDatabaseHelper getDatabaseHelper() {
        return mDatabaseHelper;
    }

    public SpanMeta getSpanMeta(String url) {
        return mDatabaseHelper.getItem(url);
    }

    public boolean isHitCache(String url) {
        SpanMeta spanMeta = mDatabaseHelper.getItem(url);
        // 1 << 10 is 1024, so an entry needs more than 1024 valid bytes to count as a hit; exactly
        // 1024 is a miss.
        return spanMeta != null && spanMeta.mValidSize > 1 << 10;
    }


    public boolean isCompleted(String url) {
        SpanMeta spanMeta = mDatabaseHelper.getItem(url);
        if (spanMeta != null) {
            return spanMeta.isComplete();
        } else {
            return false;
        }
    }

    public boolean getFragmentRange(String url, int start, int[] range) {
        return mDatabaseHelper.getItem(url).getFragmentGapRange(start, range);
    }

    public int getFileSize(String url) {
        SpanMeta spanMeta = mDatabaseHelper.getItem(url);
        return spanMeta != null ? spanMeta.mFileSize : 0;
    }

    public int getMaxCacheOffset(String url, int start) {
        SpanMeta spanMeta = mDatabaseHelper.getItem(url);
        return spanMeta != null ? spanMeta.getMaxCacheOffset(start) : 0;
    }

    public boolean hasData(String url, int start, int length) {
        SpanMeta spanMeta = mDatabaseHelper.getItem(url);
        boolean hasData = false;
        if (spanMeta != null) {
            // a request reaching the end of the file counts as available
            if (spanMeta.mFileSize <= start + length && spanMeta.mFileSize > start) {
                // Example: with mFileSize 1000, start 900 and length 200 land here without
                // consulting any fragment, while start 1000 does not, being past the last byte.
                hasData = true;
            }
            // Otherwise the downloaded fragments must cover the whole range without a hole.
            if (!hasData) {
                hasData = spanMeta.hasData(start, length);
            }
        }
        return hasData;
    }

    public SpanFragment getFragment(String url, int start) {
        return mDatabaseHelper.getItem(url).getFragment(start);
    }

    public void setFileSize(String url, int fileSize) {
        mDatabaseHelper.setFileSize(url, fileSize);
    }

    public void close(String url) {
        SpanMeta spanMeta = mDatabaseHelper.getItem(url);
        if (spanMeta != null) {
            // spanMeta.close sets COMPLETE only when the valid size equals the file size; the
            // helper then receives the updated meta.
            spanMeta.close();
            mDatabaseHelper.close(spanMeta);
        }
    }

    public int getValidSize(String cacheKey) {
        SpanMeta spanMeta = mDatabaseHelper.getItem(cacheKey);
        if (spanMeta != null) {
            return spanMeta.mValidSize;
        } else {
            return 0;
        }
    }

// 清除无效的key相关数据
    public void removeDirtyData(File mCacheRoot) {
        // Keys still marked REMOVING or ERROR may have fragment directories on disk, so those are
        // deleted under mCacheRoot; REMOVED keys are only popped, because SpanFileGroup.delete
        // removes the files before setting that status.
        Files.delete(mCacheRoot, mDatabaseHelper.popCacheKeysByStatus(SpanMetaStatus.REMOVING));
        Files.delete(mCacheRoot, mDatabaseHelper.popCacheKeysByStatus(SpanMetaStatus.ERROR));
        mDatabaseHelper.popCacheKeysByStatus(SpanMetaStatus.REMOVED);
    }

}
