/*
 * Binds a request to its shared status and an uploader-specific descriptor for one upload;
 * instances are pooled by the manager, so release runs before reuse.
 */
package com.talvario.uploader.entity;

import androidx.annotation.NonNull;

/**
 * <pre>
 * 上传任务描述类
 * </pre>
 */

public class UploadTask {
    /**
     * 上传的任务描述，具体业务处理类自行定义
     */
    public Object descriptor;

    public UploadRequest uploadRequest;
    /**
     * 更新该状态，上层自动会通知相应的UI更新
     */
    public UploadStatus uploadStatus;

    public void setUploadRequest(@NonNull UploadRequest uploadRequest) {
        this.uploadRequest = uploadRequest;
    }

    public UploadRequest getUploadRequest() {
        return uploadRequest;
    }

    public void setUploadStatus(UploadStatus uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public UploadStatus getUploadStatus() {
        return uploadStatus;
    }

    public Object getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(Object descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Clears the status's listeners before dropping it, so anyone still holding that status
     * reaches no listeners through update.
     */
    public void release() {
        this.descriptor = null;
        this.uploadRequest = null;
        if (uploadStatus != null) {
            uploadStatus.release();
        }
        this.uploadStatus = null;
    }


}
