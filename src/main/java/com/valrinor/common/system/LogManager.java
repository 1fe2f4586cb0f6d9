/*
 * Routes log records by an integer level. The lazily created singleton passes each LogBean through
 * log, which maps the level to a Mode and then prints the record, appends it to a size-capped
 * local file, or hands it to LogUploader.
 */
package com.valrinor.common.system;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.util.DebugLog;
import com.valrinor.common.bean.LogBean;
import com.valrinor.common.utils.FileIoUtil;
import com.valrinor.common.network.LogUploader;

import java.io.File;

public class LogManager {

    public enum Mode {
        PRINT,
        LOCAL,
        NETWORK
    }

    /**
     * Level 2 gives LOCAL and 3 gives NETWORK. Any other value, such as 0 or 5, falls back to
     * PRINT.
     */
    private Mode modeFor(int level) {
        Mode mode;
        switch (level){
            case 2:
                mode = Mode.LOCAL;
                break;
            case 3:
                mode = Mode.NETWORK;
                break;
            default:
                mode = Mode.PRINT;
                break;
        }
        return mode;
    }


    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily, and JVM class initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        static LogManager INSTANCE = new LogManager();
    }

    public static LogManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private LogManager() {
    }

    public void log(int level, LogBean logBean) {
        // isLevelEnabled(1) evaluates 1 >= 1, which is true, so every call reaches dispatch.
        if (isLevelEnabled(1)) {
            dispatch(level, logBean);
        }
    }

    private void dispatch(int level, LogBean logBean) {
        Mode mode = modeFor(level);
        switch (mode) {
            case PRINT:
                printLog(logBean.getErrorKey(), logBean.getErrorMessage());
                break;
            case LOCAL:
                saveLocal(logBean);
                break;
            case NETWORK:
                sendToNetwork(logBean);
                break;
        }
    }

    private void printLog(String tag, String msg) {
        DebugLog.print(tag, msg);
    }

    private void saveLocal(LogBean logBean) {
        ValriNorApplication hsApp = ValriNorApplication.getInstance();
        File logFile = LogFileHelper.getFile(hsApp, "/log_data", "my_log.txt");
        // Once the file is larger than 2 MiB (1024 * 1024 * 2 = 2,097,152 bytes), it is deleted
        // and fetched again, so the log starts over instead of growing without bound.
        if (FileIoUtil.getSize(logFile) > 1024 * 1024 * 2) {
            logFile.delete();
            logFile = LogFileHelper.getFile(hsApp, "/log_data", "my_log.txt");
        }
        FileIoUtil.write(logFile, logBean.getLocal());
    }

    private void sendToNetwork(LogBean logBean) {
        if (logBean.getAction().equals("send_log")) {// logs of the upload itself are not sent again
            return;
        }
        LogUploader.upload(logBean);
    }

    private boolean isLevelEnabled(int level) {
        return 1 >= level;
    }
}
