package com.talvario.downloader;

import android.util.Log;

import com.talvario.appinfo.AppConfig;
import com.talvario.downloader.entity.DownloadRequest;
import com.talvario.downloader.entity.ResultItem;
import com.talvario.downloader.entity.exception.DownloadException;
import com.talvario.downloader.helper.DownloadStatusDispatcher;
import com.talvario.downloader.interf.IDownloader;
import com.taobao.downloader.request.DefaultDownloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Single shared adapter that presents TbDownloader behind IDownloader.
 */
public class TbDownloaderWrapperImpl implements IDownloader {
    public static class InstanceHolder {
        public static final TbDownloaderWrapperImpl INSTANCE = new TbDownloaderWrapperImpl();
    }

    public static TbDownloaderWrapperImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }
    /**
     * One listener per request. It collects per-url results and hands them over together when the
     * whole request finishes.
     */
    public static class AdaptDownloadListener extends DefaultDownloadListener {

        public DownloadRequest request;
        /**
         * Results are added in callback order. A failed url adds an item holding the exception,
         * and a finished url adds one holding the url and file path. The list is never cleared, so
         * a listener must not serve a second download.
         */
        public List<ResultItem> downloadResultItems = new ArrayList<>();

        public AdaptDownloadListener(DownloadRequest request) {
            this.request = request;
        }

        /**
         * download progress changed
         *
         * @param progress current download progress
         */
        @Override
        public void onDownloadProgress(int progress) {
            if (AppConfig.isPrintLog()) {
                Log.d("TbDownloaderWrapperImpl", "onDownloadProgress: progress = " + progress);
            }
            // Progress is forwarded immediately, unlike per-url results, which wait for onFinish.
            DownloadStatusDispatcher.dispatchDownloadProgress(request, progress);
        }

        /**
         * download of one url failed
         *
         * @param url         the url that failed
         * @param errorCode   download error code
         * @param errorMsg    download error msg
         */
        @Override
        public void onDownloadError(String url, int errorCode, String errorMsg) {
            if (AppConfig.isPrintLog()) {
                Log.d("TbDownloaderWrapperImpl", "onDownloadError: url = " + url + " errorCode = " + errorCode + " msg = " + errorMsg);
            }
            // Failures are only recorded here. Receivers learn of them from the items dispatched
            // at onFinish.
            downloadResultItems.add(new ResultItem(new DownloadException(errorCode, errorMsg)));
        }

        /**
         * download of one url finished
         *
         * @param url       the downloaded url
         * @param filePath  the path of the downloaded file
         */
        @Override
        public void onDownloadFinish(String url, String filePath) {
            if (AppConfig.isPrintLog()) {
                Log.d("TbDownloaderWrapperImpl", "onDownloadFinish: url = " + url);
            }
            downloadResultItems.add(new ResultItem(url, filePath));
        }

        /**
         * downloading state changed
         *
         * @param url         the url whose state changed
         * @param downloading true: start to download false: stop to download
         */
        @Override
        public void onDownloadStateChange(String url, boolean downloading) {
            if (AppConfig.isPrintLog()) {
                Log.d("TbDownloaderWrapperImpl", "onDownloadStateChange: url = " + url + " isDownloading = " + downloading);
            }
            // State changes are logged and passed to the base listener, but are not dispatched.
            super.onDownloadStateChange(url, downloading);
        }

        /**
         * return download result
         *
         * @param allSuccess true: success false: fail
         */
        @Override
        public void onFinish(boolean allSuccess) {
            if (AppConfig.isPrintLog()) {
                Log.d("TbDownloaderWrapperImpl", "onFinish: allSuccess = " + allSuccess);
            }
            // Completion is dispatched for both success and failure, and allSuccess is not
            // forwarded. Receivers must inspect the items for exceptions.
            DownloadStatusDispatcher.dispatchDownloadComplete(request, downloadResultItems);
        }
    }
}
