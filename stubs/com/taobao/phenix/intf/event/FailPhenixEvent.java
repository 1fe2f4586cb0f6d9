// Stand-in for the maker's Phenix image SDK (not served): an image could not be loaded.
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

public class FailPhenixEvent extends PhenixEvent {
    public FailPhenixEvent(PhenixTicket t, String url) { super(t, url); }
}
