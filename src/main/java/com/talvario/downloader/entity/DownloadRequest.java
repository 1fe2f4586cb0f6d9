/*
 * Holds the network types a download request can choose: All, Wifi or Mobile.
 */
package com.talvario.downloader.entity;

public class DownloadRequest {

    public enum NetType {All, Wifi, Mobile}

}
