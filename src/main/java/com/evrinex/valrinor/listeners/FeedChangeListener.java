package com.evrinex.valrinor.listeners;

/** Receives the replies of feed requests (items, likes, comments) with their request tag. */
public interface FeedChangeListener {
    void setResult(Object result, String tag);

    /** The feed's items changed (a like, a comment); the screen redraws them. */
    default void onFeedChanged() {
    }

    /** More of the feed arrived. */
    default void onFeedUpdated() {
    }
}
