/*
 * Drives the V1 tool and its products catalogue against the local server. Each test first signs in
 * through the server's login call, then starts the tool from a bare host activity and waits on the
 * tool's renderer before touching the catalogue. The first test follows one product from the
 * catalogue list into the renderer's product and model maps, then through the save panel into the
 * stored design, and finally back into a reopened tool. The second test seeds remembered category
 * positions at level 1 and checks that the catalogue falls back to its root level. Statics held by
 * AppCache, the GL host and the server are reset in fresh before each test.
 */
package com.valrinor.talvario.designing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.a.CategoriesRequestTask;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.CatalogManager;
import com.talvario.appinfo.AppGlobals;
import com.talvario.valrinor.HSSessionManager;
import com.talvario.valrinor.beans.HSSessionInfoBean;
import com.valrinor.hstoolv1.HSToolV1Application;
import com.valrinor.localserver.LocalServer;
import com.valrinor.talvario.catalog.ProductsCatalogActivity;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The V1 tool opens its products catalogue, which lists the server's products; the picked product is placed in the room, saved with the design and back on redesign. */
@RunWith(RobolectricTestRunner.class)
public class V1CatalogProductTest {
    /**
     * Product id the test looks for in the catalogue list. The same id must come back as the
     * result extra, as the renderer product's internal id and as the saved model's productId.
     */
    static final String SOFA = "3f2a9c1e-7b4d-4e8a-9c01-5d6e7f8a9b0c";
    /**
     * Bare host activity whose started intents open the tool. It is created anew in fresh for each
     * test.
     */
    Activity home;

    /**
     * Runs before each test so that state kept in statics by AppCache, the GL host and the local
     * server cannot leak from one test into the next.
     */
    @Before
    public void fresh() throws Exception {
        AppGlobals.init(RuntimeEnvironment.getApplication());
        LocalServer.reset();
        GlHost.clear();
        // Clears the cached search key and resets the cached category in AppCache before any
        // catalogue is opened.
        AppCache.cachedSearchKey = "";
        AppCache.setDefaultCatagoryID();
        new HSToolV1Application(RuntimeEnvironment.getApplication()).onCreate();
        // Logs in through the server's login call and copies the returned sid and uid into the
        // session manager. The expiry is set one hour ahead (3600_000 ms), so later requests run
        // as a signed-in user.
        JSONObject login = new JSONObject(LocalServer.call("mtop.valrinor.global.ipassport.user.action.login",
                "1.0", "{\"email\":\"alice@example.com\",\"password\":\"alice123\"}", null)).getJSONObject("data");
        HSSessionInfoBean session = new HSSessionInfoBean();
        session.sid = login.getString("sid");
        session.uid = login.getString("uid");
        session.email = "alice@example.com";
        session.expired = System.currentTimeMillis() + 3600_000L;
        HSSessionManager.getInstance().updateUserInfo(session);
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Polls for up to 200 rounds, about 6 s in all. Each round draws one GL frame, drains the main
     * looper and sleeps 30 ms. On timeout it returns silently and leaves the next assertion to
     * report the failure.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            GlHost.frame();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /**
     * Builds the tool from the intent the host last started, so a ToolActivity.startActivity call
     * must come first. It then waits until the renderer exists, reports ready and AppCache holds
     * the back wall.
     */
    ToolActivity open() throws Exception {
        ToolActivity tool = Robolectric.buildActivity(ToolActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        until(() -> tool.m_renderer != null && tool.m_renderer.getIsReady() && AppCache.getCubeBackWall() != null);
        return tool;
    }

    /**
     * Scans the server's stored designs and returns the first one with the given title, or null
     * when none matches. JSON errors are rethrown unchecked so the method can be called inside
     * until's lambda.
     */
    static JSONObject stored(String title) {
        try {
            JSONArray designs = new JSONArray(LocalServer.state("designs"));
            for (int i = 0; i < designs.length(); i++) if (title.equals(designs.getJSONObject(i).optString("title"))) return designs.getJSONObject(i);
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void pickedProductIsKeptInTheDesign() throws Exception {
        ToolActivity.startActivity(home, "r1", "", true, false, true, true, null);
        ToolActivity tool = open();
        tool.findViewById(R.id.iv_tool_catalog).performClick();
        // The catalogue is opened for a result, so its answer has to be fed back to the tool by
        // hand further down.
        ShadowActivity.IntentForResult toCatalog = shadowOf(tool).getNextStartedActivityForResult();
        assertEquals(ProductsCatalogActivity.class.getName(), toCatalog.intent.getComponent().getClassName());

        ProductsCatalogActivity catalog = Robolectric.buildActivity(ProductsCatalogActivity.class, toCatalog.intent).setup().get();
        until(() -> catalog.mPresenter.mData != null && !catalog.mPresenter.mData.isEmpty());
        assertEquals(3, catalog.mPresenter.mData.size());
        RecyclerView list = catalog.findViewById(R.id.recyclerView);
        // Lays the list out in a 2000 by 2000 area so its rows get view holders; without a layout,
        // findViewHolderForAdapterPosition would find none.
        list.measure(2000, 2000);
        list.layout(0, 0, 2000, 2000);
        // Index of the sofa in the presenter's data. The search loop below has no bound, so it
        // relies on the sofa being among the listed products.
        int sofa = 0;
        while (!SOFA.equals(catalog.mPresenter.mData.get(sofa).getId())) sofa++;
        list.findViewHolderForAdapterPosition(sofa).itemView.findViewById(R.id.product_content_container).performClick();
        // Clicking a product sets result code 13 and finishes the catalogue.
        assertEquals(13, shadowOf(catalog).getResultCode());
        assertTrue(catalog.isFinishing());

        // Robolectric does not deliver the result by itself. Handing it to the tool starts the
        // product load that the renderer's maps are polled for.
        shadowOf(tool).receiveResult(toCatalog.intent, 13, shadowOf(catalog).getResultIntent());
        assertEquals(SOFA, shadowOf(catalog).getResultIntent().getStringExtra("added_catalog"));
        until(() -> !tool.m_renderer.m_lstProducts.isEmpty());
        assertEquals(1, tool.m_renderer.m_lstProducts.size());
        // Products and models share their keys, so the key of the single product must also be
        // present in the model map.
        String key = tool.m_renderer.m_lstProducts.keySet().iterator().next();
        assertEquals(SOFA, tool.m_renderer.m_lstProducts.get(key).getInternalId());
        assertTrue(tool.m_renderer.m_lstModels.containsKey(key));

        // Saves through the tool's own save panel and gives the design a title that stored can
        // search for.
        tool.findViewById(R.id.iv_tool_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View panel = tool.getFragmentManager().findFragmentByTag("SaveDesignFragment").getView();
        ((EditText) panel.findViewById(R.id.et_design_title)).setText("Sofa corner");
        panel.findViewById(R.id.actionbar_operation_right).performClick();
        until(() -> stored("Sofa corner") != null);
        JSONObject d = stored("Sofa corner");
        // The stored content is a JSON string whose models carry the product id, while the
        // design's items list carries the product's name.
        assertEquals(SOFA, new JSONObject(d.getString("content")).getJSONArray("models").getJSONObject(0).getString("productId"));
        assertEquals("Oslo Sofa", d.getJSONArray("items").getJSONObject(0).getString("n"));

        // Clearing the back wall makes open wait for the reopened design's own walls instead of
        // passing on the previous tool's walls.
        AppCache.setCubeBackWall(null);
        // Reopens the saved design by its server id. The product must come back with its name.
        ToolActivity.startActivity(home, d.getString("id"), "", true, true, false, true, null);
        ToolActivity again = open();
        until(() -> !again.m_renderer.m_lstProducts.isEmpty());
        assertEquals(1, again.m_renderer.m_lstProducts.size());
        assertEquals("Oslo Sofa", again.m_renderer.m_lstProducts.values().iterator().next().get_product_name());
    }

    @Test
    public void aRootRememberedPastTheEndOfTheCatalogueOpensTheRoots() throws Exception {
        // Loads the category list from the server first, so that AppCache holds the root
        // categories the catalogue lists.
        new CategoriesRequestTask(RuntimeEnvironment.getApplication(), (result, key) -> CatalogManager.getInstance().parseCategories(result))
                .request("GET", LocalServer.httpBase() + "/app/categories?lang=en");
        until(() -> AppCache.getSimpleCatArrayList() != null);
        // Remembers level 1 under root position 99. The catalogue is expected to drop back to
        // level 0 and list every root category.
        AppCache.cachedCategoryOnclickLevel = 1;
        AppCache.cachedRootCategoryOnclickPosition = 99;
        try {
            ToolActivity.startActivity(home, "r1", "", true, false, true, true, null);
            ToolActivity tool = open();
            tool.findViewById(R.id.iv_tool_catalog).performClick();
            Intent toCatalog = shadowOf(tool).getNextStartedActivityForResult().intent;
            ProductsCatalogActivity catalog = Robolectric.buildActivity(ProductsCatalogActivity.class, toCatalog).setup().get();
            assertEquals(0, AppCache.cachedCategoryOnclickLevel);
            assertEquals(AppCache.getSimpleCatArrayList().size(), ((android.widget.ListView) catalog.findViewById(R.id.lv_category)).getAdapter().getCount());
        } finally {
            // Resets the statics this test changed, which fresh does not clear, whether the test
            // passes or fails.
            AppCache.cachedCategoryOnclickLevel = 0;
            AppCache.cachedRootCategoryOnclickPosition = 0;
            AppCache.setSimpleCatArrayList(null);
        }
    }
}
