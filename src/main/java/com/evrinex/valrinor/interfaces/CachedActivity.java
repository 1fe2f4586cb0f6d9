/*
 * Callback receiving a result string when the last cache item downloads.
 */
package com.evrinex.valrinor.interfaces;

public interface CachedActivity {
	void lastCacheItemDownloaded(String results);
}
