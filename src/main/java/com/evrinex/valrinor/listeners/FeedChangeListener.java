package com.evrinex.valrinor.listeners;

/** Receives the replies of feed requests (items, likes, comments) with their request tag. */
public interface FeedChangeListener {
    void setResult(Object result, String tag);
}
