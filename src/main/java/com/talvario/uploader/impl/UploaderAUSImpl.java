/*
 * Adapts the IUploader contract to the uploader SDK in com.uploader.export. init must run first:
 * it stores the default bizCode in the static sBizCode and registers the context, app key,
 * environment and user id with UploaderGlobal. upload checks the request, converts it into an
 * IUploaderTask and starts it with an AUSTaskListener, which relays the SDK's callbacks to
 * UploadStatusDispatcher. The SDK task is kept as the UploadTask's descriptor, and cancel reads it
 * back from there.
 */
package com.talvario.uploader.impl;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.appinfo.AppConfig;
import com.talvario.appinfo.AppEnvironment;
import com.talvario.appinfo.AppGlobals;
import com.talvario.appinfo.AppPackageInfo;
import com.talvario.uploader.TalvarioUploadManager;
import com.talvario.uploader.entity.UploadRequest;
import com.talvario.uploader.entity.UploadResult;
import com.talvario.uploader.entity.UploadTask;
import com.talvario.uploader.entity.exception.UploadException;
import com.talvario.uploader.helper.UploadStatusDispatcher;
import com.talvario.uploader.interf.IUploader;
import com.talvario.uploader.utils.FileTypeUtils;
import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;
import com.uploader.export.UploaderGlobal;
import com.uploader.portal.UploaderDependencyImpl;
import com.uploader.portal.UploaderEnvironmentImpl2;

import java.util.Map;

public class UploaderAUSImpl implements IUploader {

    /**
     * Default business code shared by every instance. init sets it, and precheck and convert use
     * it whenever a request has no bizCode of its own.
     */
    public static String sBizCode;

    @Override
    public void init(Map<String, Object> extras) {
        // Both values are cast straight from the map, so a non-String value throws
        // ClassCastException. An absent key gives null, and a null userId is passed on unchanged
        // to the SDK environment.
        sBizCode = (String) extras.get("bizCode");
        String userId = (String) extras.get("userId");
        initAus(userId);
    }

    @Override
    public void upload(UploadTask uploadTask) {
        UploadRequest request = uploadTask.getUploadRequest();
        // A failed precheck is reported as an upload error, and the SDK is never called, so no
        // descriptor is set.
        if (!precheck(request)) {
            UploadStatusDispatcher.dispatchUploadError(request, new UploadException("start upload fail"));
            return;
        }
        IUploaderTask ausUploadTask = convert(request);
        ITaskListener ausTaskListener = new AUSTaskListener(request);
        // A true result stores the SDK task as the descriptor that cancel needs. A false result is
        // reported as an upload error and leaves the descriptor unset, so a later cancel does
        // nothing.
        boolean result = UploaderCreator.get().uploadAsync(ausUploadTask, ausTaskListener, null);
        if (result) {
            uploadTask.setDescriptor(ausUploadTask);
        } else {
            UploadStatusDispatcher.dispatchUploadError(request, new UploadException("start upload fail"));
        }
    }

    @Override
    public void cancel(UploadTask uploadTask) {
        Object descriptor = uploadTask.getDescriptor();
        // Only a descriptor stored by a started upload is an IUploaderTask; any other value,
        // including null, is ignored.
        if (descriptor instanceof IUploaderTask) {
            UploaderCreator.get().cancelAsync((IUploaderTask) descriptor);
        }
    }

    /**
     * 检查bizCode（全局或请求自带）和文件路径是否都不为空，不满足时上传直接失败
     */
    public final boolean precheck(UploadRequest request) {
        // Example: with sBizCode empty, a request with bizCode "b" and path "/x.jpg" passes, while
        // an empty path fails whatever the biz codes are.
        if ((TextUtils.isEmpty(sBizCode) && TextUtils.isEmpty(request.getBizCode())) || TextUtils.isEmpty(request.getFilePath())) {
            return false;
        }
        return true;
    }

    /**
     * 将UploadRequest转为Aus的IUploaderTask
     */
    public final IUploaderTask convert(@NonNull UploadRequest uploadRequest) {
        // Every value is read once here and captured as a final, so later changes to the request
        // or to sBizCode do not alter the returned task.
        final String filePath = uploadRequest.getFilePath();
        // 转换Aus需要的File Type
        final String fileType = TextUtils.isEmpty(uploadRequest.getFileType()) ? FileTypeUtils.fileTypeByPath(filePath) : uploadRequest.getFileType();
        // The request's own bizCode wins over the global one. If both are empty, the biz type
        // would be empty or null, a case that precheck already rejects.
        final String bizCode = TextUtils.isEmpty(uploadRequest.getBizCode()) ? sBizCode : uploadRequest.getBizCode();
        final Map<String, String> metaInfo = uploadRequest.getMetaInfo();
        return new IUploaderTask() {
            @Override
            @NonNull
            public String getBizType() {
                return bizCode;
            }

            @Override
            @NonNull
            public String getFilePath() {
                return filePath;
            }

            @Override
            @NonNull
            public String getFileType() {
                return fileType;
            }

            @Override
            @Nullable
            public Map<String, String> getMetaInfo() {
                return metaInfo;
            }
        };
    }

    /**
     * 初始化Aus Uploader Sdk
     */
    public final void initAus(String userId) {
        // Registers the application context first, then the current environment index paired with
        // the app key, then a dependency built on an environment whose getUserId returns the
        // userId passed to init.
        Application application = AppGlobals.getApplication();
        int environment = AppEnvironment.getCurrentEnvIndex();
        UploaderGlobal.setContext(application);
        UploaderGlobal.putElement(environment, AppPackageInfo.getAppkey());
        UploaderEnvironmentImpl2 environmentImpl = new UploaderEnvironmentImpl2(application) {
            @Override
            public String getUserId() {
                return userId;
            }
        };
        environmentImpl.setEnvironment(environment);
        UploaderGlobal.putDependency(new UploaderDependencyImpl(application, environmentImpl));
    }

    /**
     * Relays SDK callbacks for one upload to UploadStatusDispatcher, always keyed by the
     * UploadRequest given at construction rather than by the SDK task. Each callback logs only
     * when AppConfig.isPrintLog is true.
     */
    public static class AUSTaskListener implements ITaskListener {

        public UploadRequest uploadRequest;

        public AUSTaskListener(UploadRequest uploadRequest) {
            this.uploadRequest = uploadRequest;
        }

        /**
         * onWait, onStart, onResume, onPause and onCancel each map directly onto the dispatcher
         * method for the same state.
         */
        @Override
        public void onWait(IUploaderTask task) {
            if (AppConfig.isPrintLog()) {
                Log.d("UploaderAUSImpl", "onWait: task = " + task);
            }
            UploadStatusDispatcher.dispatchUploadWait(uploadRequest);
        }

        @Override
        public void onStart(IUploaderTask task) {
            if (AppConfig.isPrintLog()) {
                Log.d("UploaderAUSImpl", "onStart: task = " + task);
            }
            UploadStatusDispatcher.dispatchUploadStart(uploadRequest);
        }

        @Override
        public void onResume(IUploaderTask task) {
            if (AppConfig.isPrintLog()) {
                Log.d("UploaderAUSImpl", "onResume: task = " + task);
            }
            UploadStatusDispatcher.dispatchUploadResume(uploadRequest);
        }

        @Override
        public void onPause(IUploaderTask task) {
            if (AppConfig.isPrintLog()) {
                Log.d("UploaderAUSImpl", "onPause: task = " + task);
            }
            UploadStatusDispatcher.dispatchUploadPause(uploadRequest);
        }

        @Override
        public void onSuccess(IUploaderTask task, ITaskResult result) {
            if (AppConfig.isPrintLog()) {
                Log.d("UploaderAUSImpl", "onSuccess: task = " + task + " result = " + result);
            }
            // The monitor hears of success before the result is dispatched. The UploadResult is
            // built from the SDK result's file URL, raw result and business result.
            TalvarioUploadManager.getInstance().getMonitor().alarm_commitSuccess("TalvarioAus", "uploadResult");
            UploadStatusDispatcher.dispatchUploadSuccess(uploadRequest, UploadResult.success(uploadRequest, result.getFileUrl(), result.getResult(), result.getBizResult()));
        }

        @Override
        public void onFailure(IUploaderTask task, TaskError code) {
            if (AppConfig.isPrintLog()) {
                Log.d("UploaderAUSImpl", "onFailure: task = " + task + " code = " + code);
            }
            // The failure goes to the monitor with the SDK's code and info, then is dispatched as
            // an UploadException that also carries the subcode.
            TalvarioUploadManager.getInstance().getMonitor().alarm_commitFail("TalvarioAus", "uploadResult", code.code, code.info);
            UploadStatusDispatcher.dispatchUploadError(uploadRequest, new UploadException(code.code, code.subcode, code.info));
        }

        @Override
        public void onCancel(IUploaderTask task) {
            if (AppConfig.isPrintLog()) {
                Log.d("UploaderAUSImpl", "onCancel: task = " + task);
            }
            UploadStatusDispatcher.dispatchUploadCancel(uploadRequest);
        }

        @Override
        public void onProgress(IUploaderTask task, int progress) {
            if (AppConfig.isPrintLog()) {
                Log.d("UploaderAUSImpl", "onProgress: task = " + task + "progress = " + progress);
            }
            UploadStatusDispatcher.dispatchUploadProgress(uploadRequest, progress);
        }
    }
}
