package com.evrinex.valrinor.interfaces;

import com.evrinex.valrinor.database.obj.Product;
import com.evrinex.valrinor.util.Scene;

/**
 * This interface is implemented by clients to listen for download complete events.
 */
public interface OnDownloadCompletedListener {
	/**
	 * modelName tells which scene model the downloaded product was fetched for.
	 */
	void onDownloadCompleted(Product product, Scene.Model modelName);
}
