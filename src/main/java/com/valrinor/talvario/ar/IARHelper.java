/*
 * Receives the Product that ARPresenter builds from downloaded catalog details.
 */
package com.valrinor.talvario.ar;

import com.evrinex.valrinor.database.obj.Product;

public interface IARHelper {
    void onCatalogReady(Product product);
}
