/*
 * Fetches the category list when AppCache holds none, parses it and stores its items in AppCache.
 * The task has no listener, so the cache is its only output.
 */
package com.evrinex.valrinor.comms;

import com.evrinex.gson.ResponseCats;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.GlobalProperties;
import com.valrinor.talvario.helpers.simple.SimpleAPI;

/** Loads the catalog's category list once into AppCache. */
public class GetAllCategsTask extends CommonAsyncTask {
    public static String URL = "https://products.example/categories.json";

    public GetAllCategsTask() {
        super(null, null);
    }

    public static void init() {
        // Two calls made before the first reply both start a request, because the cache is set
        // only on success.
        if (AppCache.getSimpleCatArrayList() == null) {
            new GetAllCategsTask().executeOnExecutorWithVersionCheck(GlobalProperties.threadPoolExecutor, URL);
        }
    }

    @Override
    public void onPostExecute(String result) {
        // A failed fetch or an unparsable body leaves the cache empty, so a later init() tries
        // again.
        if (!handlingError && result != null) {
            ResponseCats cats = SimpleAPI.createObjectFrom(result, ResponseCats.class);
            if (cats != null) AppCache.setSimpleCatArrayList(cats.items);
        }
    }
}
