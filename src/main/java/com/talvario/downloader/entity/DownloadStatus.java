/*
 * Lists the states a download can be in, from Invalid to Complete.
 */
package com.talvario.downloader.entity;

public class DownloadStatus {

    public enum Status {Invalid, Start, Downloading, Error, Complete}

}
