// Stand-in for the maker's Phenix image SDK (not served): download progress (0..1).
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

public class ProgressPhenixEvent extends PhenixEvent {
    private final float progress;

    public ProgressPhenixEvent(PhenixTicket t, String url, float progress) { super(t, url); this.progress = progress; }
    public float getProgress() { return progress; }
}
