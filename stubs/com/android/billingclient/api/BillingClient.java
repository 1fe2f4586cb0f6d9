// Stand-in for Play Billing (not served): answers unpaid. Products are listed from the server
// replacement's products; no purchase exists and a launched flow ends USER_CANCELED, unless a test
// marked one with testPurchase (the app never calls it).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valrinor.localserver.LocalServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0, USER_CANCELED = 1, DEVELOPER_ERROR = 5, ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp", SUBS = "subs";
    }

    /** Purchases a test made exist, by product id; the app never adds to it. */
    private static final Map<String, Purchase> TEST_PURCHASES = new LinkedHashMap<>();
    private static int tokens;
    /** The store sheet's show-and-close time before a launched flow reports back. */
    static final long FLOW_MILLIS = 300;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    /** Test hook only: the product counts as bought (with a fresh token) until it is consumed. */
    public static synchronized String testPurchase(String productId) {
        Purchase p = new Purchase(productId, "test-token-" + (++tokens) + "-" + productId, null);
        TEST_PURCHASES.put(productId, p);
        return p.getPurchaseToken();
    }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        public Builder setListener(PurchasesUpdatedListener l) { listener = l; return this; }
        public Builder enablePendingPurchases() { return this; }
        /**
         * Unlike Play Billing, build checks neither the listener nor pending-purchase support; a
         * null listener fails only once a flow reports back.
         */
        public BillingClient build() { return new BillingClient(listener); }
    }

    public void startConnection(BillingClientStateListener l) {
        // Setup always finishes OK on the main thread and the connection never drops, unlike Play
        // Billing.
        main.post(() -> {
            ready = true;
            l.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() { return ready; }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (params.skuDetails == null) return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "no product");
        String sku = params.skuDetails.getSku();
        // No sheet is shown and readiness is not checked, unlike Play Billing; without a test
        // purchase the listener gets USER_CANCELED and a null list.
        main.postDelayed(() -> {
            Purchase p;
            synchronized (BillingClient.class) {
                p = TEST_PURCHASES.get(sku);
                if (p != null) TEST_PURCHASES.put(sku, p = new Purchase(sku, p.getPurchaseToken(), params.obfuscatedAccountId));
            }
            if (p == null) listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "not paid"), null);
            else {
                List<Purchase> l = new ArrayList<>();
                l.add(p);
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), l);
            }
        }, FLOW_MILLIS);
        return new BillingResult(BillingResponseCode.OK, "");
    }

    static String typeOf(JSONObject product) { return "Subs".equals(product.optString("type")) ? SkuType.SUBS : SkuType.INAPP; }

    List<SkuDetails> details(SkuDetailsParams params) {
        List<SkuDetails> r = new ArrayList<>();
        try {
            // Details come from the local server's products, not Play; a price of 4.99 shows as
            // "$4.99" whatever the locale.
            JSONArray all = new JSONArray(LocalServer.state("products"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject p = all.getJSONObject(i);
                if (params.skus.contains(p.optString("id")) && typeOf(p).equals(params.type))
                    r.add(new SkuDetails(p.optString("id"), params.type, p.optString("name"),
                            String.format(Locale.US, "$%.2f", p.optDouble("price")), p.optString("name")));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return r;
    }

    static synchronized List<Purchase> purchases(String type) {
        List<Purchase> r = new ArrayList<>();
        try {
            JSONArray all = new JSONArray(LocalServer.state("products"));
            for (int i = 0; i < all.length(); i++) {
                Purchase p = TEST_PURCHASES.get(all.getJSONObject(i).optString("id"));
                if (p != null && typeOf(all.getJSONObject(i)).equals(type)) r.add(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return r;
    }

    static synchronized BillingResult consume(ConsumeParams params) {
        for (Map.Entry<String, Purchase> e : TEST_PURCHASES.entrySet())
            if (e.getValue().getPurchaseToken().equals(params.purchaseToken)) {
                TEST_PURCHASES.remove(e.getKey());
                return new BillingResult(BillingResponseCode.OK, "");
            }
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "not owned");
    }
}
