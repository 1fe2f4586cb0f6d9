/*
 * Serializable value object holding one contest's id, stage, and start and end times, all fixed at
 * construction.
 */
package com.allemex.businessimpl.contest;

import java.io.Serializable;

public class ContestStatusModel implements Serializable {
    private final String id;
    /**
     * No null check is made here, so a caller may store a null status.
     */
    private final ContestStatus status;
    private final long startTime;
    private final long endTime;

    public ContestStatusModel(String id, ContestStatus status, long startTime, long endTime) {
        this.id = id;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public ContestStatus getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
