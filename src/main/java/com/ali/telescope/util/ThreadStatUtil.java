/*
 * Collects per-thread scheduling stats for the current process from two sources: the
 * /proc/self/task stat files and a reflective call that returns the Dalvik DDM thread-stats blob.
 * getFullThreadStatInfo returns the DDM list and copies thread names from the proc list onto
 * entries with a matching Linux tid. getThreadStatByTid reads one thread's state byte from its
 * stat file. Every reader catches and prints its own exceptions, so callers get empty or partial
 * lists, or 0, rather than an error.
 */
package com.ali.telescope.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ThreadStatUtil {

    /**
     * Threads seen only in /proc are dropped. DDM entries with a tid of 0 or less, or with no proc
     * match, keep a null name, because DDM parsing never sets threadName. If reflection fails, the
     * result is empty.
     */
    public static List<ThreadStatInfo> getFullThreadStatInfo() {
        List<ThreadStatInfo> procThreadStatInfos = getThreadStatInfoByProc();
        List<ThreadStatInfo> ddmThreadStatInfos = getThreadStatInfoByDdm();
        for (ThreadStatInfo ddmThreadStatInfo : ddmThreadStatInfos) {
            int ddmTid = ddmThreadStatInfo.tid;
            if (ddmTid > 0) {
                for (ThreadStatInfo procThreadStatInfo : procThreadStatInfos) {
                    if (procThreadStatInfo.tid == ddmTid) {
                        // The proc list is scanned once for each DDM entry, so the cost grows as
                        // the DDM count times the proc count. The break keeps the first proc entry
                        // with that tid.
                        ddmThreadStatInfo.threadName = procThreadStatInfo.threadName;
                        break;
                    }
                }
            }
        }
        return ddmThreadStatInfos;
    }

    /**
     * Returns the byte two positions after the first 41 byte in the first 50 bytes of the stat
     * file, cast to char. It returns 0 for a non-positive tid, a missing directory or file, no 41
     * byte in the read, or any exception.
     */
    public static char getThreadStatByTid(int tid) {
        if (tid <= 0) return 0;
        FileInputStream fileInputStream = null;
        final File threaddir = new File("/proc/self/task", String.valueOf(tid));
        if (threaddir.exists()) {
            byte[] bytes = new byte[50];
            final File threadStatFile = new File(threaddir, "stat");
            if (threadStatFile.exists()) {
                try {
                    fileInputStream = new FileInputStream(threadStatFile);
                    // A single read of at most 50 bytes. A long name block can push the 41 byte
                    // past the read and give 0. An empty file returns -1, so the loop does not
                    // run.
                    int len = fileInputStream.read(bytes);
                    for (int i = 0; i < len; i++) {
                        if (bytes[i] == 41) {
                            return (char) bytes[i + 2];
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Walks every subdirectory of /proc/self/task and reads up to 500 bytes of each stat file into
     * one buffer reused for all threads. An entry is added only when a name block is found. utime
     * and stime stay 0 when 12 or fewer fields follow that block.
     */
    public static List<ThreadStatInfo> getThreadStatInfoByProc() {
        List<ThreadStatInfo> threadStatInfos = new ArrayList<ThreadStatInfo>();
        FileInputStream fileInputStream = null;
        byte[] bytes = new byte[500];
        final File taskdir = new File("/proc/self/task");
        int threadId;
        if (taskdir.exists()) {
            File[] threads = taskdir.listFiles();
            if (threads == null) {
                return threadStatInfos;
            }
            for (final File threaddir : threads) {
                try {
                    // A non-numeric directory name throws here, and the outer catch skips that
                    // entry silently.
                    threadId = Integer.parseInt(threaddir.getName());
                    // A thread can exit after listFiles returns, so each path is checked again
                    // before it is read.
                    if (!threaddir.exists()) {
                        continue;
                    }
                    File threadStatFile = new File(threaddir, "stat");
                    if (!threadStatFile.exists()) {
                        continue;
                    }
                    try {
                        ThreadStatInfo threadStatInfo = new ThreadStatInfo();
                        fileInputStream = new FileInputStream(threadStatFile);
                        int len = fileInputStream.read(bytes);
                        int startIndex = 0;
                        int endIndex = 0;
                        // startIndex ends at the last 40 byte before the first 41 byte. If neither
                        // byte is found, both indexes stay 0 and the thread is skipped.
                        for (int i = 0; i < len; i++) {
                            if (bytes[i] == 40) {
                                startIndex = i;
                            } else if (bytes[i] == 41) {
                                endIndex = i;
                                break;
                            }
                        }
                        if (startIndex < endIndex) {
                            threadStatInfo.threadName = new String(bytes, startIndex + 1, endIndex - startIndex - 1);
                            threadStatInfo.tid = threadId;
                            // Skips the 41 byte and the space after it, then splits the rest on
                            // single spaces. If either time field fails to parse, the catch below
                            // drops this thread before it is added.
                            String detail = new String(bytes, endIndex + 2, len);
                            final String[] threadDetails = detail.split(" ");
                            if (threadDetails.length > 12) {
                                threadStatInfo.utime = Integer.parseInt(threadDetails[11]);//用户态
                                threadStatInfo.stime = Integer.parseInt(threadDetails[12]);//内核态
                            }
                            threadStatInfos.add(threadStatInfo);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fileInputStream != null) {
                            try {
                                fileInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        return threadStatInfos;
    }

    /**
     * Holds one thread's stats. The proc reader fills tid, threadName, utime and stime. The DDM
     * reader fills every field except threadName, and it is the only reader that sets state.
     * toString leaves out state.
     */
    public static class ThreadStatInfo {
        public int nativeThreadId; //java native thread id
        public char state;
        public int tid; //linux tid
        public int utime; //用户态调度时间
        public int stime; //内核态调度时间
        public String threadName;

        @Override
        public String toString() {
            return "threadName: " + threadName + " tid: " + tid + " nativeThreadId: " + nativeThreadId
                    + " utime: " + utime + " stime: " + stime;
        }
    }

    // Reads the DDM thread stats blob: one skipped header byte, a version byte,
    // a thread count, then one fixed-size entry per thread.
    private static List<ThreadStatInfo> getThreadStatInfoByDdm() {
        List<ThreadStatInfo> threadStatInfos = new ArrayList<ThreadStatInfo>();
        try {
            // Loads the DDM internal class by reflection. On a runtime without this class, the
            // catch returns an empty list.
            Class ddmVmInternalClass = Class.forName("org.apache.harmony.dalvik.ddmc.DdmVmInternal");
            Method getThreadStatsMethod = ddmVmInternalClass.getDeclaredMethod("getThreadStats");
            getThreadStatsMethod.setAccessible(true);
            // getThreadStats is static, so invoke gets a null receiver. The array is read in
            // ByteBuffer's default big-endian order.
            byte[] statsParam = (byte[]) getThreadStatsMethod.invoke(null);
            ByteBuffer buffer = ByteBuffer.wrap(statsParam);
            buffer.get(); //header byte, skipped
            byte version = buffer.get(); //version
            // Any other version gives an empty list instead of parsing an unknown layout.
            if (version != 18) {
                return threadStatInfos;
            }
            // The count is read as a signed short, so a negative count runs no iterations.
            short threadCount = buffer.getShort(); //threadCount
            for (int i = 0; i < threadCount; i++) {
                ThreadStatInfo threadStatInfo = new ThreadStatInfo();
                // Each entry takes 18 bytes: an int, a byte, three ints and a byte. A truncated
                // array throws BufferUnderflowException, and the entries parsed before it are
                // still returned.
                threadStatInfo.nativeThreadId = buffer.getInt(); //java native threadId
                threadStatInfo.state = (char) buffer.get(); //state
                threadStatInfo.tid = buffer.getInt(); //tid
                threadStatInfo.utime = buffer.getInt(); //utime 用户态
                threadStatInfo.stime = buffer.getInt(); //stime 内核态
                buffer.get(); //trailing byte of the entry, skipped
                threadStatInfos.add(threadStatInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return threadStatInfos;
    }

}
