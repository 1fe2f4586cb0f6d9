package com.ali.watchmem.core;

/**
 * Calculate level.
 */
public interface IWatchmemLevelCalculator {

    /**
     * Get the current {@link WatchmemLevel}.
     */
    WatchmemLevel calculateLevel();

}
