/*
 * Describes one file to upload: its path, type, business code and free-form metadata, built
 * through the nested Builder. Equality and hash use only path, type and business code, which lets
 * the upload manager key its task map by request and merge repeated uploads of the same file.
 */
package com.talvario.uploader.entity;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Objects;

/**
 * <pre>
 * 上传请求实体
 * </pre>
 */

public class UploadRequest {
    /**
     * 待上传文件的路径
     */
    public String filePath;
    /**
     * 待上传文件类型
     */
    public String fileType;
    /**
     * 来源业务码, 区分业务场景
     */
    public String bizCode;
    /**
     * 元数据，不参与 equals 与 hashCode 的计算
     */
    public Map<String,String> metaInfo;

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public String getBizCode() {
        return bizCode;
    }

    public Map<String, String> getMetaInfo() {
        return metaInfo;
    }


    public UploadRequest(Builder mBuilder) {
        this.filePath = mBuilder.filePath;
        this.fileType = mBuilder.fileType;
        this.bizCode = mBuilder.bizCode;
        this.metaInfo = mBuilder.metaInfo;
    }

    /**
     * 文件路径、文件类型、业务码均相同的请求视为同一任务，进而共享一个UploadStatus
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || UploadRequest.class != obj.getClass()) return false;
        UploadRequest that = (UploadRequest) obj;
        // Example: two requests for the same path and business code, both with a null type, are
        // equal even if their metaInfo maps differ, so the second joins the first's status.
        return Objects.equals(filePath, that.filePath) && Objects.equals(fileType, that.fileType) && Objects.equals(bizCode, that.bizCode);
    }

    /**
     * 文件路径、文件类型、业务码均相同的请求视为同一任务，进而共享一个UploadStatus
     * 参与计算的参数不可修改
     */
    @Override
    public int hashCode() {
        // Must stay consistent with equals; changing any of these three fields while the request
        // is a map key leaves its entry unreachable.
        return Objects.hash(filePath, fileType, bizCode);
    }

    @NonNull
    @Override
    public String toString() {
        return "UploadRequest{" +
                "filePath='" + filePath + '\'' +
                ", fileType='" + fileType + '\'' +
                ", bizCode='" + bizCode + '\'' +
                ", metaInfo=" + metaInfo +
                '}';
    }

    public static class Builder {
        public String filePath;
        public String fileType;
        public String bizCode;
        public Map<String, String> metaInfo;

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder bizCode(String bizCode) {
            this.bizCode = bizCode;
            return this;
        }

        /**
         * Copies the Builder's fields as they stand; any left unset stay null in the request.
         */
        public UploadRequest build() {
            return new UploadRequest(this);
        }
    }
}
