// Stand-in for the maker's UC WebView SDK (not served): page history of a web view.
package com.uc.webview.export;

import android.webkit.WebHistoryItem;

public class WebBackForwardList {
    private final android.webkit.WebBackForwardList core;

    WebBackForwardList(android.webkit.WebBackForwardList core) { this.core = core; }
    public int getCurrentIndex() { return core == null ? -1 : core.getCurrentIndex(); }
    public int getSize() { return core == null ? 0 : core.getSize(); }
    public WebHistoryItem getItemAtIndex(int i) { return core.getItemAtIndex(i); }
    public WebHistoryItem getCurrentItem() { return core == null ? null : core.getCurrentItem(); }
}
