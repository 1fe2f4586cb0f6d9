// Stand-in for the maker's downloader SDK (not served): urls to fetch, where to put them, who to tell.
package com.taobao.downloader.request;

import java.util.ArrayList;
import java.util.List;

public class DownloadRequest {
    public static class Item {
        public String url, name;
        public Item() {}
        public Item(String url) { this.url = url; }
    }

    public static class Param {
        public String fileStorePath, bizId;
        public int priority;
    }

    public List<Item> downloadList = new ArrayList<>();
    public Param downloadParam = new Param();
    public DownloadListener downloadListener;
}
