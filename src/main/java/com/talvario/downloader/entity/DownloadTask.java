/*
 * Pairs a download's request descriptor with its status. The dispatcher reads that status for
 * tasks it finds through the download manager.
 */
package com.talvario.downloader.entity;

/**
 * 描述: 下载任务
 */
public class DownloadTask {

    //请求描述信息
    public Object descriptor;
    //下载状态
    public DownloadStatus downloadStatus;


    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }


    public void release(){
        descriptor =null;
        if(downloadStatus !=null){
            throw new NullPointerException();
        }
    }


}
