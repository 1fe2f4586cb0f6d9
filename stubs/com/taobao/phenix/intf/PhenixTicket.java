// Stand-in for the maker's Phenix image SDK (not served): handle of one load, can be cancelled.
package com.taobao.phenix.intf;

public class PhenixTicket {
    final String url;
    volatile boolean cancelled, done;

    PhenixTicket(String url) { this.url = url; }
    public String getUrl() { return url; }
    public boolean cancel() { boolean was = !done && !cancelled; cancelled = true; return was; }
}
