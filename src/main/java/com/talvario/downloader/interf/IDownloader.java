package com.talvario.downloader.interf;

/**
 * 描述: 下载器接口
 */

public interface IDownloader {
}
