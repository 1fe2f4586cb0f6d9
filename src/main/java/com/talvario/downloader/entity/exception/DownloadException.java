package com.talvario.downloader.entity.exception;

/** A failed download: the downloader's error code and message. */
public class DownloadException extends Exception {
    private final int code;

    public DownloadException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "DownloadException{code=" + code + ", msg='" + getMessage() + "'}";
    }
}
