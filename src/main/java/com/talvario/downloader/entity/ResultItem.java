/*
 * Carries one download outcome. The success constructor fills url and filePath and leaves
 * exception null. The failure constructor fills only exception. toString prints all three fields.
 */
package com.talvario.downloader.entity;

import com.talvario.downloader.entity.exception.DownloadException;

/**
 * 描述:下载结果
 */

public class ResultItem {

    //下载成功后的结果
    public String url;
    public String filePath;
    //下载失败后的结果
    public DownloadException exception;


    public ResultItem(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public ResultItem(DownloadException value) {
        this.exception = value;
    }

    @Override
    public String toString() {
        return "ResultItem{" +
                "url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", exception=" + exception +
                '}';
    }
}
