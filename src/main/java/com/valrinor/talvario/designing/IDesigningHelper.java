/*
 * Callbacks through which HSDesigningPresenter reports download, product and save results to the
 * design screen. The presenter calls them only while it still holds the helper.
 */
package com.valrinor.talvario.designing;

import android.graphics.Bitmap;

import com.evrinex.valrinor.database.obj.Product;

/**
 * 内嵌hs设计作为设计模版父类所需的一些回调作用
 */
public interface IDesigningHelper {
	void onBackgroundReady(Bitmap bg);

	void onSceneDataReady(String strSceneDescription, String strProductList);

	void onMetaDataReady(String title, String roomType, String mask, String projectDesc);

	void onProductReady(Product prod);

	void onDownloadBGFailure();

	void onProductDownloadFailure();

	void onSavingFailure();

	void onPrepareSave();
}
