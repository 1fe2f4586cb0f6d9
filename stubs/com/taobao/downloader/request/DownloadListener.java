// Stand-in for the maker's downloader SDK (not served): callbacks of one download request.
package com.taobao.downloader.request;

public interface DownloadListener {
    void onDownloadProgress(int progress);
    void onDownloadError(String url, int errorCode, String errorMsg);
    void onDownloadFinish(String url, String filePath);
    void onDownloadStateChange(String url, boolean downloading);
    void onFinish(boolean allSuccess);
}
