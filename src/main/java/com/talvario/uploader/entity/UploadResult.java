/*
 * Carries what a successful upload produced: the originating request, the file's access url, the
 * server's key-value reply and the business reply, assembled by the success factory and stored on
 * the upload status on completion.
 */
package com.talvario.uploader.entity;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * <pre>
 * 上传成功后的结果
 * </pre>
 */

public class UploadResult {
    /**
     * 上传请求
     */
    public UploadRequest uploadRequest;
    /**
     * 上传成功后文件可以访问的url
     */
    public String fileUrl;
    /**
     * 上传成功后服务端返回的结果
     */
    public Map<String, String> result;
    /**
     * 上传成功后业务端返回的结果
     */
    public String bizResult;

    public static UploadResult success(UploadRequest request, String fileUrl, Map<String, String> result, String bizResult) {
        UploadResult uploadResult = new UploadResult();
        uploadResult.uploadRequest = request;
        uploadResult.fileUrl = fileUrl;
        uploadResult.result = result;
        uploadResult.bizResult = bizResult;
        return uploadResult;
    }

    public String getOriginUrl() {
        try {
            // Drops the query part and keeps scheme, host and path; for example a url ending in
            // "?w=100" comes back without that suffix. Any exception while parsing or rebuilding
            // returns null.
            return Uri.parse(fileUrl).buildUpon().clearQuery().build().toString();
        } catch (Exception e) {
            return null;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "UploadResult{" +
                "uploadRequest=" + uploadRequest +
                ", fileUrl='" + fileUrl + '\'' +
                ", result=" + result +
                ", bizResult='" + bizResult + '\'' +
                '}';
    }
}
