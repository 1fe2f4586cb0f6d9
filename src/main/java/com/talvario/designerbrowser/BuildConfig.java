package com.talvario.designerbrowser;

public final class BuildConfig {
    /** Release behaviour: only trusted urls get the JS bridge. */
    public static final boolean DEBUG = false;
}
