package com.valrinor.sdk.manager;

/** The feature notice dispatcher under this package's name. */
public class FeatureEventDispatcher extends com.valrinor.sdk.feature.FeatureEventDispatcher {
    private static final FeatureEventDispatcher INSTANCE = new FeatureEventDispatcher();

    public static FeatureEventDispatcher getInstance() {
        return INSTANCE;
    }
}
