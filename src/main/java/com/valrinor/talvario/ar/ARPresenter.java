/*
 * Fetches a catalog's details for the AR helper. downloadCatalog builds one
 * HSActionCatalogDetailDownloader on first use and reuses it for later calls. The downloader's
 * success callback casts the result to a CatalogDetailItem, turns it into a Product and hands it
 * to the helper's onCatalogReady.
 */
package com.valrinor.talvario.ar;

import com.evrinex.valrinor.database.obj.Product;
import com.valrinor.talvario.catalog.actions.HSActionCatalogDetailDownloader;
import com.valrinor.talvario.catalog.models.CatalogDetailItem;
import com.valrinor.talvario.helpers.misc.HSAction;

public class ARPresenter {
    public IARHelper mHelper;
    public HSActionCatalogDetailDownloader mCatalogDownloader = null;

    public ARPresenter(IARHelper helper) {
        this.mHelper = helper;
    }

    public void downloadCatalog(String catalogId) {
        if (this.mCatalogDownloader == null) {
            this.mCatalogDownloader = new HSActionCatalogDetailDownloader(new HSAction.IActionStateListener() {
                @Override
                public void onActionSucceed(Object o) {
                    // mHelper is read when the callback runs, so a helper cleared to null drops
                    // the result.
                    if (mHelper == null) return;
                    CatalogDetailItem item = (CatalogDetailItem) o;
                    Product product =  Product.fromCatalog(item);
                    mHelper.onCatalogReady(product);
                }

                @Override
                public void onActionFailure() {

                }
            });
        }

        this.mCatalogDownloader.download(catalogId, false);
    }

}
