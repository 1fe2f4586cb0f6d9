/*
 * show looks the item up by id in AppConfig2.itemsById and lists its shopping-list products; an
 * unknown id yields an empty dialog. A tap opens that product's vendorUrl in a viewer activity,
 * and a null or empty url does nothing.
 */
package com.evrinex.valrinor.productlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.evrinex.valrinor.util.AppConfig2;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.valrinor.talvario.document.model.HSShoppingListProduct;

import java.util.ArrayList;

/** The shopping list of a design (its item's shoppingListProducts): name, vendor and price; a tap opens the vendor's page. */
public class ProductListDialog {
    private final Activity activity;
    private final String itemId;

    public ProductListDialog(Activity activity, String itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    public void show() {
        Item item = AppConfig2.itemsById.get(itemId);
        // Rows and clicks index this same list, so which maps straight to the product.
        final ArrayList<HSShoppingListProduct> products = item == null ? new ArrayList<>() : item.shoppingListProducts;
        CharSequence[] rows = new CharSequence[products.size()];
        for (int i = 0; i < rows.length; i++) {
            HSShoppingListProduct p = products.get(i);
            // ProductItem rows read "name - vendor  price". The vendor part is dropped only when
            // vendor is exactly empty, and the price part when it is null or empty. For example,
            // Lamp, Acme and $20 give "Lamp - Acme  $20". Other products show only their title.
            rows[i] = p instanceof ProductItem ? ((ProductItem) p).name + ("".equals(((ProductItem) p).vendor) ? "" : " - " + ((ProductItem) p).vendor)
                    + (p.price == null || p.price.isEmpty() ? "" : "  " + p.price) : p.title;
        }
        new AlertDialog.Builder(activity).setItems(rows, (d, which) -> {
            String url = products.get(which).vendorUrl;
            if (url != null && !url.isEmpty()) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }).show();
    }
}
