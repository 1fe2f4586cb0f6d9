/*
 * Provides an IUploaderMonitor that does nothing: both alarm callbacks ignore their arguments. The
 * single instance lives in InstanceHolder, which the JVM initializes on the first getInstance
 * call, and the private constructor stops other code from creating more.
 */
package com.talvario.uploader.impl;

import com.talvario.uploader.interf.IUploaderMonitor;

public class DefaultUploaderMonitor implements IUploaderMonitor {

    private DefaultUploaderMonitor() {
    }

    public static DefaultUploaderMonitor getInstance() {
        return DefaultUploaderMonitor.InstanceHolder.INSTANCE;
    }

    @Override
    public void alarm_commitFail(String module, String monitorPoint, String errorCode, String errorMsg) {

    }

    @Override
    public void alarm_commitSuccess(String module, String monitorPoint) {

    }

    public static class InstanceHolder {
        public static final DefaultUploaderMonitor INSTANCE = new DefaultUploaderMonitor();
    }
}
