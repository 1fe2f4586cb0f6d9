// Stand-in for the maker's downloader SDK (not served): a listener with empty callbacks.
package com.taobao.downloader.request;

public class DefaultDownloadListener implements DownloadListener {
    public void onDownloadProgress(int progress) {}
    public void onDownloadError(String url, int errorCode, String errorMsg) {}
    public void onDownloadFinish(String url, String filePath) {}
    public void onDownloadStateChange(String url, boolean downloading) {}
    public void onFinish(boolean allSuccess) {}
}
