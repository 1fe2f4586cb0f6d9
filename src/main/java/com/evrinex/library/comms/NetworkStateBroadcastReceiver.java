/*
 * Starts a product data load when a connectivity-change broadcast arrives, but only if the app is
 * initialized, the network is up and the data isn't loaded yet. The receiver also serves as the
 * loader's refresh callback. When the callback reports a refresh, or when all five static
 * DataLoader flags are set, it clears the cached catalog, product, category, brand, style, room
 * and image data and re-initializes the app state. It then requests favorites and profile data if
 * they are missing, clears the five flags and marks the data as loaded. Because the flags are
 * static, they are shared with every other DataLoader user.
 */
package com.evrinex.library.comms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrinex.library.ValriNorApplication;
import com.evrinex.library.listeners.RefreshListener;
import com.evrinex.library.prods.ProductCatalog;
import com.evrinex.library.prods.ProductRegistry;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.DataLoader;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.ImageCache;
import com.evrinex.library.util.ProgressHelper;
import com.evrinex.library.util.UserSession;

import java.util.ArrayList;

/**
 * Broadcast receiver which loads the data when Network state changes.
 */
public class NetworkStateBroadcastReceiver extends BroadcastReceiver implements
        RefreshListener {

    /**
     * This is a broadcast receiver which notifies the app with network state
     * changes.
     *
     * @param context The context.
     * @param intent  The intent.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            // appInitialized is checked first; any exception here, including one caused by a null
            // action, is caught and only printed.
            if (UserSession.appInitialized && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                // Once onRefresh has marked the data as loaded, later connectivity changes no
                // longer start a load.
                if (FeatureToggles.isNetworkAvailable(context) && !UserSession.isDataLoaded()) {
                    startDataLoad(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts retrieving all the product data.
     */
    private void startDataLoad(final Context context) {
        // Passes this receiver as the listener, so DataLoader reports back through onRefresh.
        new DataLoader(this).load(context);
    }

    @Override
    public void onRefresh(boolean isRefreshing) {
        // Does nothing unless a refresh is forced or every one of the five flags is true.
        if (isRefreshing
                || (DataLoader.brandsLoaded && DataLoader.categoriesLoaded
                && DataLoader.stylesLoaded && DataLoader.roomsLoaded
                && DataLoader.productsLoaded)) {
            // The cast fixes the parameter type under which the null argument is passed.
            UserSession.setNodes((ArrayList) null);
            AppState.getInstance().productCatalog = new ProductCatalog();
            ProductRegistry.products = new ArrayList<>();
            AppState.getInstance().cachedCategories = null;
            AppState.getInstance().cachedBrands = null;
            AppState.getInstance().cachedStyles = null;
            AppState.getInstance().cachedRooms = null;
            ImageCache.getInstance().clear();
            AppState.getInstance().initialize(ValriNorApplication.getInstance());
            // A failure in the favorites or profile requests is only printed, and the flags are
            // still reset below.
            try {
                if (FeatureToggles.isLoggedIn() && UserSession.getCurrentUser().getUserProfile().getMyLikedProfessionals() == null) {
                    AppState.getInstance().loadingFavorites = true;
                    ProgressHelper.trackScreen("my favorites");
                    ProgressHelper.requestData(AppState.currentActivity, ProgressHelper.getInstance(),
                            "myProfessionals", UserSession.getCurrentUser().getUserId(),
                             "0", "50", AppState.responseHandler);
                }
                if (AppState.getInstance().userProfileData == null) {
                    ProgressHelper.getInstance()
                            .pullProfileData(AppState.currentActivity);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Asks the runtime to collect the memory that the cleared caches held.
            System.gc();
            // Clearing the flags means all five must be set again before this reset runs once
            // more.
            DataLoader.brandsLoaded = false;
            DataLoader.categoriesLoaded = false;
            DataLoader.stylesLoaded = false;
            DataLoader.roomsLoaded = false;
            DataLoader.productsLoaded = false;

            // Stops onReceive from starting further loads.
            UserSession.setDataLoaded(true);
        }
    }
}
