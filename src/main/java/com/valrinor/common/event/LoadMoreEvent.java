/*
 * Two kinds of value share this type, told apart by isRequest.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import lombok.Data;

@Data
@Keep
public class LoadMoreEvent {

    private boolean hasMore;
    private boolean isRequest;

    public LoadMoreEvent(boolean hasMore) {
        this.hasMore = hasMore;
        isRequest = false;
    }

    /**
     * The no-argument form marks a request, and hasMore keeps its default of false.
     */
    public LoadMoreEvent() {
        isRequest = true;
    }

}
