// Stand-in for the maker's Phenix image SDK (not served): an image could not be loaded.
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

public class FailPhenixEvent extends PhenixEvent {
    private final int resultCode, httpCode;
    private final String message;

    public FailPhenixEvent(PhenixTicket t, String url, int resultCode, int httpCode, String message) {
        super(t, url); this.resultCode = resultCode; this.httpCode = httpCode; this.message = message;
    }
    public int getResultCode() { return resultCode; }
    public int getHttpCode() { return httpCode; }
    public String getHttpMessage() { return message; }
}
