// Stand-in for Play Billing (not served): the product and account of a purchase to launch.
package com.android.billingclient.api;

public final class BillingFlowParams {
    SkuDetails skuDetails;
    String obfuscatedAccountId;

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final BillingFlowParams p = new BillingFlowParams();
        public Builder setSkuDetails(SkuDetails d) { p.skuDetails = d; return this; }
        public Builder setObfuscatedAccountId(String id) { p.obfuscatedAccountId = id; return this; }
        public BillingFlowParams build() { return p; }
    }
}
