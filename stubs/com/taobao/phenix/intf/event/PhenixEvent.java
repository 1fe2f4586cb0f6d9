// Stand-in for the maker's Phenix image SDK (not served): base of load events.
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

public class PhenixEvent {
    protected final PhenixTicket ticket;
    protected final String url;

    public PhenixEvent(PhenixTicket ticket, String url) { this.ticket = ticket; this.url = url; }
    public String getUrl() { return url; }
}
