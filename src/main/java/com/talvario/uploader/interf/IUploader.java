/*
 * Contract for an upload backend: init it once with extras, then start or cancel UploadTasks.
 */
package com.talvario.uploader.interf;

import com.talvario.uploader.entity.UploadTask;

import java.util.Map;

public interface IUploader {

    void init(Map<String, Object> params);

    void upload(UploadTask task);

    void cancel(UploadTask task);
}
