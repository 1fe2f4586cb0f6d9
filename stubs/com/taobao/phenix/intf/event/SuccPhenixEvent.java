// Stand-in for the maker's Phenix image SDK (not served): an image was loaded.
package com.taobao.phenix.intf.event;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.PhenixTicket;

public class SuccPhenixEvent extends PhenixEvent {
    private final BitmapDrawable drawable;
    private final boolean fromMCache, fromDisk, intermediate;

    public SuccPhenixEvent(PhenixTicket t, String url, BitmapDrawable d, boolean fromMCache, boolean fromDisk, boolean intermediate) {
        super(t, url); drawable = d; this.fromMCache = fromMCache; this.fromDisk = fromDisk; this.intermediate = intermediate;
    }
    public BitmapDrawable getDrawable() { return drawable; }
    public boolean isFromMCache() { return fromMCache; }
    public boolean isFromDisk() { return fromDisk; }
    public boolean isIntermediate() { return intermediate; }
}
