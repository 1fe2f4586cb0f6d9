/*
 * Tracks whether alivfs should be bypassed, through one lazily created shared instance. Callers
 * report each attempt with skipAlivfs, and after enough skips the helper enters a forced-skip
 * state and stamps the time. shouldDetectAlivfs later says when a probe may run. Thresholds are
 * static, so every setter affects all callers.
 */
package com.taobao.phenix.cache.disk;

public class DiskHelper {
    private static final int THRESHOLD_OF_SKIP_ALIVFS = 5;
    /**
     * Five minutes in milliseconds (5 * 60 * 1000 = 300000). This is the wait shouldDetectAlivfs
     * requires after forced skip begins.
     */
    private static final long DEFAULT_DETECT_ALIVFS_DURATION = 5 * 60 * 1000;
    private static final int DEFAULT_SKIP_ALIVFS_DURATION = 3000;
    private static final int DEFAULT_DETECT_ALIVFS_NUM = 5;

    /**
     * 是否检查 alivfs 阻塞
     */
    private static boolean sCheckAlivfsBlock = false;
    /**
     * 强制跳过 alivfs 的阈值
     */
    public static int sThresholdOfSkipAlivfs = THRESHOLD_OF_SKIP_ALIVFS;
    /**
     * 嗅探 alivfs 状态的阈值
     */
    public static int sNumOfDetectAlivfs = DEFAULT_DETECT_ALIVFS_NUM;
    /**
     * 嗅探 alivfs 的时间间隔
     */
    public static long sDurationOfDetectAlivfs = DEFAULT_SKIP_ALIVFS_DURATION;
    /**
     * 是否正在嗅探 alivfs
     */
    public static boolean sDetectingAlivfs = false;
    /**
     * 是否 强制 跳过 alivfs
     */
    public boolean forcedSkipAlivfs = false;
    /**
     * 最近一次强制跳过 alivfs 的时间
     */
    public long lastForceSkipAlivfsTime;
    /**
     * 历史跳过 alivfs 的次数
     */
    public int historyOfSkipAlivfs;

    public void setCheckAlivfsBlock(boolean checkAlivfsBlock) {
        sCheckAlivfsBlock = checkAlivfsBlock;
    }

    public boolean checkAlivfsBlock() {
        return sCheckAlivfsBlock;
    }

    public void setThresholdOfSkipAlivfs(int thresholdOfSkipAlivfs) {
        sThresholdOfSkipAlivfs = thresholdOfSkipAlivfs;
    }

    public void setDurationOfDetectAlivfs(int durationOfDetectAlivfs) {
        sDurationOfDetectAlivfs = durationOfDetectAlivfs;
    }

    public void setNumOfDetectAlivfs(int numOfDetectAlivfs) {
        sNumOfDetectAlivfs = numOfDetectAlivfs;
    }

    /**
     * Only true calls raise the count, and false leaves it as is, so the skips need not be
     * consecutive. With the default threshold of 5, the fifth true call sets the forced state,
     * records the time and resets the count to 0. While forced, calls return at once.
     */
    public void skipAlivfs(boolean skipAlivfs) {
        if (forcedSkipAlivfs) {
            return;
        }
        historyOfSkipAlivfs = calculateNewCount(historyOfSkipAlivfs, skipAlivfs);
        if (historyOfSkipAlivfs >= sThresholdOfSkipAlivfs) {
            // 进入强制跳过 alivfs 状态
            forcedSkipAlivfs = true;
            lastForceSkipAlivfsTime = System.currentTimeMillis();
            historyOfSkipAlivfs = 0;
        }
    }

    /**
     * True only when forced skip is on, sDetectingAlivfs is false, and at least 300000 ms have
     * passed since forced skip began.
     */
    public boolean shouldDetectAlivfs() {
        if (!forcedSkipAlivfs) {
            return false;
        }
        if (sDetectingAlivfs) {
            return false;
        }
        if (System.currentTimeMillis() - lastForceSkipAlivfsTime >= DEFAULT_DETECT_ALIVFS_DURATION) {
            return true;
        }
        return false;
    }

    private int calculateNewCount(int previous, boolean condition) {
        if (condition) {
            previous++;
        }
        return previous;
    }

    public static DiskHelper getInstance() {
        return DiskHelper.Singleton.INSTANCE;
    }

    private DiskHelper() {
    }

    /**
     * Holder idiom: getInstance triggers Singleton's class initialization, which builds INSTANCE
     * exactly once.
     */
    public static class Singleton {
        private static final DiskHelper INSTANCE = new DiskHelper();

        private Singleton() {
        }
    }
}
