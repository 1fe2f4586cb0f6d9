/*
 * Upload failure carrying an optional code and sub-code beside the message text; the one-argument
 * form leaves both codes null. The error dispatch stores it on the status.
 */
package com.talvario.uploader.entity.exception;

/**
 * <pre>
 * 上传异常
 * </pre>
 */

public class UploadException extends Exception{
    private String code;
    private String subCode;
    private String info;


    public UploadException(String info) {
        super(info);
        this.info = info;
    }

    public UploadException(String code, String subCode, String info) {
        super(info);
        this.code = code;
        this.subCode = subCode;
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public String toString() {
        // Lists all three fields, unlike the default, which shows only the class and message.
        return "UploadException{" +
                "code='" + code + '\'' +
                ", subCode='" + subCode + '\'' +
                ", info='" + info + '\'' +
                '}';
    }

}
