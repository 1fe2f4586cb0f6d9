/*
 * Declares an activity that takes all its behaviour from ProductsCatalogActivity and adds nothing.
 */
package com.valrinor.talvario.ar;

import com.valrinor.talvario.catalog.ProductsCatalogActivity;

public class ProductCatalogARActivity extends ProductsCatalogActivity {
}
