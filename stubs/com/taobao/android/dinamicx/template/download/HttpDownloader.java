// Stand-in for the maker's template renderer (not served): template downloader; templates here come with the page data, so it fetches nothing.
package com.taobao.android.dinamicx.template.download;

public class HttpDownloader {
}
