/*
 * Robolectric tests of the AR product catalogue. The first test fetches categories from the local
 * server with CategoriesRequestTask, parses them through CatalogManager into AppCache, then starts
 * ProductCatalogARActivity and searches its laid-out view tree for category names. The second
 * checks that a Category constructor argument comes back from getInternalId.
 */
package com.evrinex.valrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinex.valrinor.a.CategoriesRequestTask;
import com.evrinex.valrinor.database.obj.Category;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.CatalogManager;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.ar.ProductCatalogARActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The AR catalogue lists the root categories the old start-up loaded from the server (as the splash asks for them). */
@RunWith(RobolectricTestRunner.class)
public class OldCatalogARTest {
    /**
     * Depth-first search of a view tree for the first TextView whose text exactly equals the given
     * string. A node is checked before its children, and null is returned when nothing matches.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void serverCategoriesShowInTheARCatalogue() throws Exception {
        LocalServer.reset();
        AppGlobals.init(RuntimeEnvironment.getApplication());
        // AppCache is cleared so that the polling loop below waits for this request's result and
        // not for a list left from earlier.
        AppCache.setSimpleCatArrayList(null);
        new CategoriesRequestTask(RuntimeEnvironment.getApplication(), (result, key) -> CatalogManager.getInstance().parseCategories(result))
                .request("GET", LocalServer.httpBase() + "/app/categories?lang=en");
        // Polls up to 200 times, 25 ms apart, about five seconds in total, until the callback has
        // stored the parsed list.
        for (int i = 0; i < 200 && AppCache.getSimpleCatArrayList() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Three categories are expected from the server, and two of their names are searched for
        // below.
        assertEquals(3, AppCache.getSimpleCatArrayList().size());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductCatalogARActivity.class)
                .putExtra("triggerDesignTool", false).putExtra("transparentBG", false).putExtra("preloadCatalog", false);
        ProductCatalogARActivity catalog = Robolectric.buildActivity(ProductCatalogARActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The content view is laid out by hand so that the category views exist with sizes before
        // find walks the tree.
        View root = catalog.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertNotNull(find(root, "Furniture"));
        assertNotNull(find(root, "Lighting"));
    }

    @Test
    public void categoryKeepsItsInternalId() {
        // The fourth constructor argument, 7, is the value that getInternalId must return.
        Category sofas = new Category("Sofas", new ArrayList<>(), null, 7, null, "0");
        assertEquals(7, sofas.getInternalId());
    }
}
