package com.evrinex.valrinor.util;

import java.security.MessageDigest;

/** Catalogue request helper: signed tokens for the catalogue service. */
public class CatalogManager {
    /** {t, ts}: ts the time in seconds, t the MD5 hex of name, ts and the session. */
    public static String[] getToken(String name) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((name + ts + AppSettings.sessionId).getBytes("UTF-8")))
                sb.append(String.format("%02x", b));
            return new String[]{sb.toString(), ts};
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // oldhome: the old splash's version check and category list
    private static CatalogManager instance;

    public static CatalogManager getInstance() {
        if (instance == null) instance = new CatalogManager();
        return instance;
    }

    /** Asks the version-check url of the plist about this app version; the answer arrives as "version check". */
    public static void checkVersion(android.content.Context context, com.evrinex.valrinor.interfaces.Changeable listener,
                                    com.evrinex.valrinor.interfaces.OnErrorListener onError) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "0";
        }
        String url = AppSettings.plist.getAsJsonObject("urls").get("version_check_url").getAsString()
                .replace("{{VERSION}}", version);
        com.evrinex.valrinor.comms.CommonAsyncTask task = new com.evrinex.valrinor.comms.CommonAsyncTask(listener, context) {
            @Override
            public String sender() { return "version check"; }
        };
        task.setOnErrorListener(onError);
        task.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /** Reads the category list ({"items": [...]}) into the catalogue's root categories. */
    public void parseCategories(Object result) {
        com.evrinex.gson.ResponseCats cats = new com.google.gson.Gson().fromJson((String) result, com.evrinex.gson.ResponseCats.class);
        if (cats == null || cats.items == null) throw new com.google.gson.JsonSyntaxException("no categories");
        AppCache.setSimpleCatArrayList(cats.items);
    }

    private android.app.ProgressDialog progress;

    /** The signed token pair of getToken, for the account service. */
    public static String[] getTokens(String name) {
        return getToken(name);
    }

    /** A blocking progress dialog with the message; replaces one already shown. */
    public void showProgress(android.app.Activity activity, String message, boolean cancelable) {
        hideProgress();
        progress = android.app.ProgressDialog.show(activity, null, message, true, cancelable);
    }

    public void hideProgress() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        progress = null;
    }

    // starts: the old home's requests and catalogue
    /** GETs the plist url named after key ("home images": urls.home_images_url) for count items; the body arrives under key. */
    public static void request(android.content.Context context, final com.evrinex.valrinor.callback.ResponseListener listener,
                               final String key, int count) {
        String url = AppSettings.getInstance().getPlist(context).getAsJsonObject("urls").get(key.replace(' ', '_') + "_url").getAsString()
                .replace("{{COUNT}}", String.valueOf(count));
        new com.evrinex.valrinor.comms.CommonAsyncTask(listener::setResult, context) {
            @Override
            public String sender() { return key; }
        }.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /** Loads the catalogue from the categories the start-up saved. */
    public void loadCatalog(android.content.Context context) {
        String categories = AppUtils.getPreferences(context).getString("categories", null);
        if (categories == null) return;
        parseCategories(categories);
        AppSettings.getInstance().catalog = AppCache.getSimpleCatArrayList();
    }

    /** Ends the loading shown while a design is fetched. */
    public void stopLoading() {
        hideProgress();
    }
}
