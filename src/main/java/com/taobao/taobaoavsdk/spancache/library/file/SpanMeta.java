/*
 * Tracks which byte ranges of one cached resource are downloaded, as a list of fragments whose
 * data runs from mStart to mEnd and may grow up to mLimit, where the next fragment starts.
 * parseFragment rebuilds the list from stored start,end pairs and derives the limits, getFragment
 * finds the fragment holding an offset and may split it so writing has somewhere to go, and
 * hasData, getMaxCacheOffset and getFragmentGapRange read coverage back. mFileSize must be set
 * before parseFragment, since the last limit comes from it.
 */
package com.taobao.taobaoavsdk.spancache.library.file;

import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class SpanMeta {
    //    下载的文件大小
    public int mFileSize;
    //    下载的url
    public String mKey;
    //    已下载的有效数据大小
    public int mValidSize;
    //    下载的状态
    public SpanMetaStatus mStatus;
    public List<SpanFragment> mFragemntArray = new LinkedList<SpanFragment>();
    public int mVersionCode = CURR_VERSION_CODE;
    public long mLastStamp;
    public static int CURR_VERSION_CODE = 1;
    /**
     * Each fragment is stored as two numbers, start then end.
     */
    public final static int FRAGMENT_STEP = 2;
    /**
     * These are 3 MiB, 2 MiB and 64 MiB: a fragment near the requested start is split only with
     * more than 3 MiB free, new fragments span 2 MiB, and a start within 64 MiB of a fragment's
     * mEnd continues that fragment rather than opening a new one.
     */
    public final static int FRAGMENT_EXPECTED_SPLIT_SIZE = 3 << 20;
    public final static int FRAGMENT_EXPECTED_SIZE = 2 << 20;
    public final static int FRAGMENT_HEAD_MINIMUM_SIZE = 64 << 20;

    public void parseFragment(String gapString) {
        if (gapString == null || gapString.isEmpty()) {
            return;
        }
        // Example: "0,100,500,700" gives [0,100) and [500,700); a bad number clears everything
        // parsed so far, and fragments are added to the existing list rather than replacing it.
        String[] split = gapString.split(",");
        try {
            int i = 0;
            while (i < split.length) {
                SpanFragment fragment = new SpanFragment();
                fragment.mStart = Integer.valueOf(split[i]);
                fragment.mEnd = Integer.valueOf(split[i + 1]);
                mFragemntArray.add(fragment);
                i += SpanMeta.FRAGMENT_STEP;
            }
        } catch (NumberFormatException e) {
            Log.e("AVSDK", " SpanMeta parseFragment NumberFormatException " + e);
            mFragemntArray.clear();
        }
        if (mFragemntArray.size() == 0) {
            return;
        }
        // Limits are filled backwards from the next fragment's start; with mFileSize 1000 the
        // example above gets limits 500 and 1000.
        SpanFragment fragament = mFragemntArray.get(mFragemntArray.size() - 1);
        fragament.mLimit = mFileSize;
        int lastStart = fragament.mStart;
        for (int i = mFragemntArray.size() - 2; i >= 0; i--) {
            fragament = mFragemntArray.get(i);
            fragament.mLimit = lastStart;
            lastStart = fragament.mStart;
        }
    }

    public void initEmptyFragment() {
        mFragemntArray = new LinkedList<SpanFragment>();
        SpanFragment emptyFragment = new SpanFragment();
        mFragemntArray.add(emptyFragment);
    }

    public boolean isComplete() {
        return mStatus.isComplete();
    }

    private SpanFragment splitFragmentNormal(SpanFragment fragment, int start) {
        // Used when start is at least 64 MiB past mEnd: the parent becomes a head ending at start,
        // an empty tail at start, and, when more than 2 MiB would remain, an empty overflow
        // fragment from start + 2 MiB to the old limit.
        int indexOfParent = mFragemntArray.indexOf(fragment);
        SpanFragment newFragmentHead = new SpanFragment();
        newFragmentHead.mStart = fragment.mStart;
        newFragmentHead.mEnd = Math.min(fragment.mEnd, start);
        newFragmentHead.mLimit = start;

        SpanFragment newFragmentTail = new SpanFragment();
        newFragmentTail.mStart = start;
        newFragmentTail.mEnd = start;
        if (fragment.mLimit - start > FRAGMENT_EXPECTED_SIZE) {
            newFragmentTail.mLimit = start + FRAGMENT_EXPECTED_SIZE;
            SpanFragment newFragmentOverFlow = new SpanFragment();
            newFragmentOverFlow.mStart = start + FRAGMENT_EXPECTED_SIZE;
            newFragmentOverFlow.mEnd = start + FRAGMENT_EXPECTED_SIZE;
            newFragmentOverFlow.mLimit = fragment.mLimit;
            // Inserting overflow, tail, then head at the same index puts them in the order head,
            // tail, overflow ahead of the parent, which is then removed, so the list stays in
            // ascending order.
            mFragemntArray.add(indexOfParent, newFragmentOverFlow);
        } else {
            newFragmentTail.mLimit = fragment.mLimit;
        }
        mFragemntArray.add(indexOfParent, newFragmentTail);
        mFragemntArray.add(indexOfParent, newFragmentHead);
        mFragemntArray.remove(fragment);
        // Example in MiB: [0, end 1, limit 100] split at 70 gives [0,1,70], [70,70,72] and
        // [72,72,100], and the empty [70,70,72] is returned for writing.
        return newFragmentTail;
    }

    private SpanFragment splitFragmentReverseHead(SpanFragment fragment) {
        // Used when start is within 64 MiB of mEnd, so downloading goes on from the current mEnd
        // and the returned fragment may end before start.
        int indexOfParent = mFragemntArray.indexOf(fragment);
        try {
            boolean needSplit = fragment.getFreeSpaceSize() > FRAGMENT_EXPECTED_SPLIT_SIZE;
            if (needSplit) {
                SpanFragment newFragmentHead = new SpanFragment();
                newFragmentHead.mStart = fragment.mStart;
                newFragmentHead.mEnd = fragment.mEnd;
                // Example in MiB: [0, end 1, limit 100] becomes [0,1,3] and [3,3,100] and [0,1,3]
                // is returned; with 3 MiB free or less the fragment comes back unchanged.
                newFragmentHead.mLimit = fragment.mEnd + FRAGMENT_EXPECTED_SIZE;

                SpanFragment newFragmentTail = new SpanFragment();
                newFragmentTail.mStart = fragment.mEnd + FRAGMENT_EXPECTED_SIZE;
                newFragmentTail.mEnd = fragment.mEnd + FRAGMENT_EXPECTED_SIZE;
                newFragmentTail.mLimit = fragment.mLimit;
                mFragemntArray.add(indexOfParent, newFragmentTail);
                mFragemntArray.add(indexOfParent, newFragmentHead);
                mFragemntArray.remove(fragment);
                return newFragmentHead;
            }
            return fragment;
        } catch (Exception e) {
            Log.e("AVSDK", "SpanMeta splitFragmentReverseHead " + e);
        }
        return null;
    }

    // 校验fragment边界，不做任何处理
    private void checkFragment(SpanFragment f) {
        if (f.mStart > f.mLimit || f.mEnd > f.mLimit || f.mStart > f.mEnd || f.mLimit > mFileSize) {

        }
    }

    private void checkFragmentArray() {
        if (mFragemntArray.size() > 0) {
            SpanFragment ff = mFragemntArray.get(0);
            checkFragment(ff);
            for (int i = 1; i < mFragemntArray.size(); i++) {
                SpanFragment f = mFragemntArray.get(i);
                checkFragment(f);
                if (f.mStart > ff.mLimit) {
                    return;
                }
                ff = f;
            }
        }
    }

    private SpanFragment splitFragment(SpanFragment fragment, int start) {
        SpanFragment extractFragament = null;
        // An offset outside [mStart, mLimit) gives null.
        if (start >= fragment.mStart && start < fragment.mLimit) {
            if (start < fragment.mEnd + FRAGMENT_HEAD_MINIMUM_SIZE) {
                extractFragament = splitFragmentReverseHead(fragment);
            } else {
                extractFragament = splitFragmentNormal(fragment, start);
            }
        }
        return extractFragament;
    }

    public SpanFragment getFragment(int start) {
        SpanFragment extractFragament = null;
        try {
            if (mFragemntArray.size() != 0) {
                // Only the first fragment whose [mStart, mLimit) holds start is split, and null
                // comes back when none does; an empty list first gets one fresh fragment. Even a
                // read can change the list here.
                for (int i = 0; i < mFragemntArray.size(); i++) {
                    SpanFragment fragment = mFragemntArray.get(i);
                    if (start >= fragment.mStart && start < fragment.mLimit) {
                        extractFragament = splitFragment(fragment, start);
                        break;
                    }
                }
            } else {
                this.initEmptyFragment();
                extractFragament = splitFragment(this.mFragemntArray.get(0), start);
            }
        } catch (Exception e) {
            Log.e("AVSDK", "SpanMeta getFragment " + e);
        }
        return extractFragament;
    }

//  获取当前range内一个gap
    public boolean getFragmentGapRange(int start, int[] range) {
        SpanFragment currFragment = getFragment(start);
        // If getFragment returned null, indexOf gives -1 and there is no gap to report.
        int index = mFragemntArray.indexOf(currFragment);
        if (index < 0) {
            return false;
        }
        // Scans forward for the first fragment that still has free space and reports its [mEnd,
        // mLimit), the next range missing from the cache.
        while (mFragemntArray.size() > index) {
            SpanFragment fragment = mFragemntArray.get(index);
            if (fragment != null && fragment.getFreeSpaceSize() > 0) {

                range[0] = fragment.mEnd;
//  该fragment与该range间存在gap
                range[1] = fragment.mLimit;
                return true;
            }
            index++;
        }
        return false;
    }

    public boolean hasData(int start, int len) {
        // The first match must hold start below its mEnd, and each later fragment must begin
        // exactly where the previous data ended, so a fragment not filled to its limit stops the
        // scan. Example: [0,100) and [100,150) filled, start 50, len 80: 50 bytes leave 30, and
        // the next fragment's 50 bytes cover them, giving true.
        boolean result = false;
        try {
            boolean getHeader = false;
            long endOffset = -1;
            boolean hasData = false;
            for (int i = 0; i < mFragemntArray.size(); i++) {
                long currStart = mFragemntArray.get(i).mStart;
                long currEnd = mFragemntArray.get(i).mEnd;
                if (!getHeader && start >= currStart && start < currEnd) {
                    if (currEnd - start >= len) {
                        hasData = true;
                        break;
                    } else {
                        len -= (currEnd - start);
                        getHeader = true;
                        endOffset = currEnd;
                    }
                } else if (getHeader) {
                    if (currStart - endOffset != 0) {
                        break;
                    }
                    int count = (int) (currEnd - currStart);
                    len -= count;
                    if (len <= 0) {
                        hasData = true;
                        break;
                    } else {
                        endOffset = currEnd;
                    }
                }
            }
            return hasData;
        } catch (NumberFormatException e) {
            Log.e("AVSDK", "SpanMeta hasData error: " + e);
        }
        return result;
    }

    public void close() {
        if (mValidSize == mFileSize) {
            mStatus = SpanMetaStatus.COMPLETE;
        }
    }

    public String fragmentToString() {
        if (mFragemntArray.size() == 0) {
            return "";
        }
        StringBuilder descriptionBuilder = new StringBuilder();
        descriptionBuilder.append(mFragemntArray.get(0).toSaveString());
        for (int i = 1; i < mFragemntArray.size(); i++) {
            descriptionBuilder.append(",");
            descriptionBuilder.append(mFragemntArray.get(i).toSaveString());
        }
        return descriptionBuilder.toString();
    }

    public int getMaxCacheOffset(int start) {
        // In one pass, whenever a fragment has filled data at maxOffset, maxOffset jumps to its
        // mEnd, chaining touching fragments in ascending order. Example: start 50 with [0,100) and
        // [100,150) filled gives 100, then 150; with nothing filled at start, start is returned.
        int maxOffset = start;
        for (int i = 0; i < mFragemntArray.size(); i++) {
            SpanFragment fragment = mFragemntArray.get(i);
            if (fragment.mStart <= maxOffset && fragment.mEnd > maxOffset) {
                maxOffset = fragment.mEnd;
            }
        }
        return maxOffset;
    }
}
