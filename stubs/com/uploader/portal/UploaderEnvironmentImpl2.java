// Stand-in for the maker's AUS uploader SDK (not served): which environment and user uploads run for.
package com.uploader.portal;

import android.content.Context;

public class UploaderEnvironmentImpl2 {
    protected final Context context;
    private int environment;

    public UploaderEnvironmentImpl2(Context context) { this.context = context; }
    public void setEnvironment(int env) { environment = env; }
    public String getUserId() { return null; }
}
