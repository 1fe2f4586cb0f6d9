// Stand-in for Play Billing (not served): a purchase of products, identified by its token.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0, PURCHASED = 1, PENDING = 2;
    }

    private final String sku, purchaseToken;
    private final AccountIdentifiers accountIdentifiers;

    Purchase(String sku, String purchaseToken, String obfuscatedAccountId) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        accountIdentifiers = obfuscatedAccountId == null ? null : new AccountIdentifiers(obfuscatedAccountId);
    }

    public List<String> getSkus() { return Collections.singletonList(sku); }
    /**
     * Always PURCHASED in this stub, unlike Play Billing, which reports each purchase's real
     * state, such as PENDING.
     */
    public int getPurchaseState() { return PurchaseState.PURCHASED; }
    public boolean isAcknowledged() { return false; }
    public String getPurchaseToken() { return purchaseToken; }
    public AccountIdentifiers getAccountIdentifiers() { return accountIdentifiers; }

    @Override
    public String toString() { return "Purchase(" + sku + ", " + purchaseToken + ")"; }
}
