/*
 * Hooks for the catalog page: whether to preload models while scrolling, and what a catalog click
 * does.
 */
package com.valrinor.talvario.catalog;

public interface ICatalogPageHelper {
    boolean isPreloadNeeded();
    void onCatalogClick(String catalogId);
}
