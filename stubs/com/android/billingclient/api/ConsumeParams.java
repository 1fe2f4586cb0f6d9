// Stand-in for Play Billing (not served): the purchase token to consume.
package com.android.billingclient.api;

public final class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final ConsumeParams p = new ConsumeParams();
        public Builder setPurchaseToken(String token) { p.purchaseToken = token; return this; }
        public ConsumeParams build() { return p; }
    }
}
