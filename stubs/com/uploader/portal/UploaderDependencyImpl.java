// Stand-in for the maker's AUS uploader SDK (not served): what the uploader needs from the app.
package com.uploader.portal;

import android.content.Context;

public class UploaderDependencyImpl {
    private final Context context;
    private final UploaderEnvironmentImpl2 environment;

    public UploaderDependencyImpl(Context context, UploaderEnvironmentImpl2 environment) { this.context = context; this.environment = environment; }
}
