/*
 * Declares a single callback for ending a refresh in progress.
 */
package com.talvario.base.features;

public interface IRefreshContainer {

    /**
     * finish refresh
     */
    void finishRefresh();
}
