package com.valrinor.talvario.catalog.actions;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.interfaces.Changeable;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.valrinor.talvario.catalog.models.CatalogDetailItem;
import com.valrinor.talvario.helpers.cache.DiskLruCacheCatalog;
import com.valrinor.talvario.helpers.debug.DebugUtilities;
import com.valrinor.talvario.helpers.misc.HSAction;
import com.valrinor.talvario.helpers.network.GetPlistItemTask;
import com.valrinor.talvario.helpers.network.HSResponseItem;
import com.talvario.appinfo.AppGlobals;

/**
 * Downloads one catalog product's detail, serving it from the disk cache when a parsable cached
 * copy exists and caching each fresh network response under the catalog id.
 */
public class HSActionCatalogDetailDownloader extends HSAction implements Changeable {

    public final DiskLruCacheCatalog mDiskCache = new DiskLruCacheCatalog();
    public String mCatalogId = "";

    public HSActionCatalogDetailDownloader(HSAction.IActionStateListener listener) {
        preAction(listener);
    }

    public void download(String catalogID, boolean isSynchronized) {
        mCatalogId = catalogID;
        // A cached payload that parses to an item ends the call here with success; a missing,
        // broken or item-less cache entry is handled silently so the network request still runs.
        if (handleResult(mDiskCache.loadContent(catalogID), true)) {
            return;
        }
        // The sync path passes checkError(null) as the task's last argument, while the async path
        // checks the task returned by startTask.
        if (isSynchronized) {
            GetPlistItemTask.startSyncTask(this,
                    AppGlobals.getApplication(),
                    "https://global-api.catalog-service.example/global-modelbff/api/rest/v2.0/product/{{ID}}?t=hsm",
                    "get_productById",
                    new String[]{"{{ID}}"},
                    new String[]{catalogID},
                    "",
                    "",
                    checkError(null));
        } else {
            checkError(GetPlistItemTask.startTask(this,
                    ValriNorApplication.getApp(),
                    "https://global-api.catalog-service.example/global-modelbff/api/rest/v2.0/product/{{ID}}?t=hsm",
                    "get_productById",
                    new String[]{"{{ID}}"},
                    new String[]{catalogID},
                    "",
                    ""));
        }
    }

    @Override
    public void setResult(Object result, String tag) {
        if (!"get_productById".equals(tag)) {
            return;
        }
        // A null result means the request failed; the listener is told first, then the debug hook
        // fires.
        if (result == null) {
            afterAction(false);
            DebugUtilities.triggerException();
            return;
        }
        // The raw response is cached before parsing, so a response that fails to parse is still
        // stored under mCatalogId.
        mDiskCache.cacheContent((String) result, mCatalogId);
        handleResult((String) result, false);
    }

    /**
     * Returns true only when the payload parses to a non-null response, which with silent set must
     * also carry an item. With silent set, failure
     * returns false without notifying the listener, which lets the cache probe fall through to the
     * network.
     */
    public final boolean handleResult(String payload, boolean silent) {
        Gson gs = new Gson();
        try {
            HSResponseItem<CatalogDetailItem> response =
                    gs.fromJson(payload, new TypeToken<HSResponseItem<CatalogDetailItem>>() {
                    }.getType());

            // Gson yields null for a null or empty payload, which is how a cache miss lands here.
            if (response != null && (response.item != null || !silent)) {
                afterAction(true, response.item);
                return true;
            }
            if (!silent) {
                afterAction(false);
            }
        } catch (JsonSyntaxException e) {
            if (silent) {
                return false;
            }
            afterAction(false);
            e.printStackTrace();
            DebugUtilities.triggerException();
        }
        return false;
    }
}
