package com.valrinor.hscontestapi.model;

/** Contest stages in the order of the server's status codes 0..5. */
public enum ContestStatus {
    New, UnStart, OnGoing, Voting, ToAward, Awarded;

    /** Unknown codes count as New. */
    public static ContestStatus from(int code) {
        ContestStatus[] values = values();
        return code >= 0 && code < values.length ? values[code] : New;
    }

    /** Still running: a countdown to the end time is shown. */
    public boolean isInProgress() {
        return ordinal() <= Voting.ordinal();
    }
}
