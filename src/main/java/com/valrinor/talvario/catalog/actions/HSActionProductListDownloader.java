/*
 * Fetches a paged product list for one category and search key and merges each page into one
 * accumulated CatalogList. download records the query, can answer at once from the static cached
 * list, and otherwise starts a GetPlistItemTask. The task reports back through setResult, which
 * parses the JSON, appends the page and notifies the listener through afterAction. downloadMore
 * reuses the stored category and key, so it only has a meaningful query after download has run.
 * sCatalogListCache is static, so every instance shares it, and each parsed page overwrites it.
 */
package com.valrinor.talvario.catalog.actions;

import com.evrinex.valrinor.interfaces.Changeable;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valrinor.talvario.catalog.models.CatalogList;
import com.valrinor.talvario.helpers.debug.DebugUtilities;
import com.valrinor.talvario.helpers.misc.HSAction;
import com.valrinor.talvario.helpers.network.GetPlistItemTask;
import com.valrinor.talvario.helpers.network.HSServerAPIParams;
import com.talvario.appinfo.AppGlobals;

public class HSActionProductListDownloader extends HSAction implements Changeable {

    /**
     * Holds every page fetched for the current category and key; it is null until the first page
     * arrives and after the query changes.
     */
    public CatalogList mItems = null;
    public String mCategoryId = "";
    public String mSearchKey = "";
    /**
     * This shared list is the same object as mItems after a parse, so pages appended later also
     * show up here.
     */
    public static CatalogList sCatalogListCache = null;

    public HSActionProductListDownloader(IActionStateListener listener) {
        preAction(listener);
    }

    /**
     * Passes localPrefer false so a page is always requested; an offset of 0 here would be ignored
     * because the query is unchanged.
     */
    public void downloadMore(int offset) {
        this.download(mCategoryId, offset, mSearchKey, false);
    }

    public boolean download(String categoryID, int offset, String keyValue, boolean localPrefer) {
        // Repeating the same category and key at offset 0 is ignored; a changed category or key
        // drops the accumulated items (the shared cached list stays as it is) so pages don't mix.
        if (mCategoryId.equals(categoryID) && mSearchKey.equals(keyValue)) {
            if (offset == 0) {
                return false;
            }
        } else {
            mCategoryId = categoryID;
            mSearchKey = keyValue;
            if (mItems != null) {
                mItems = null;
            }
        }

        // Serves whatever list was last stored in the static cache, whichever category it came
        // from, and returns false because no request was started.
        if (localPrefer) {
            mItems = sCatalogListCache;
            if (mItems != null) {
                afterAction(true, mItems);
                return false;
            }
        }
        // The query parameters go to the task as a GET string, and the placeholder arrays are
        // passed as null for this call.
        HSServerAPIParams params = new HSServerAPIParams()
                .addOffset(offset)
                .addLimit()
                .addLanguage()
                .addTenant()
                .addDescOrder()
                .add("f", "c")
                .add("categoriesIds", categoryID)
                .add("t", keyValue)
                .add("sort", "rank")
                .add("attributeIds", "attr-support-platform_attr-support-platform-mobile"
        );
        checkError(GetPlistItemTask.startTask(this,
                AppGlobals.getApplication(),
                "https://global-api.catalog-service.example/global-taurus/app/model/search?tenant=hsm&l=en_US&treeId=front-category-root-hsm&categoriesIds={{categoriesIds}}&attributeIds=attr-support-platform_attr-support-platform-mobile",
                "get_miniproducts_by_category_url",
                null, null, null,
                params.toGet()));
        // True tells the caller a network request is now in flight.
        return true;
    }

    @Override
    public void setResult(Object result, String tag) {
        if (!"get_miniproducts_by_category_url".equals(tag)) {
            return;
        }
        if (result == null) {
            afterAction(false);
            DebugUtilities.triggerException();
            return;
        }

        Gson gs = new Gson();
        try {
            CatalogList tempCatalogList = gs.fromJson((String) result, CatalogList.class);
            // The first page, or an accumulated list without items, is replaced outright; later
            // pages append their items. For example, 20 stored items plus a page of 20 leaves 40
            // in mItems.
            if (mItems == null || mItems.getItems() == null) {
                mItems = tempCatalogList;
            } else if (tempCatalogList != null && tempCatalogList.getItems() != null) {
                mItems.getItems().addAll(tempCatalogList.getItems());
            }
            sCatalogListCache = mItems;

            afterAction(true, mItems);
        } catch (JsonSyntaxException e) {
            afterAction(false);
            e.printStackTrace();
            DebugUtilities.triggerException();
        }
    }
}
