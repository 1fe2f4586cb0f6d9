/*
 * Callbacks for product-added, all-products-rendered and product-loading-error events.
 */
package com.evrinex.valrinor.interfaces;

public interface OnAfterProductAddedListener {
    void onAfter();

    void onAllProductsRenderCompleted();

    void onProductLoadingError();
}
