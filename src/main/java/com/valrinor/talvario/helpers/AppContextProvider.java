/*
 * Returns the application-wide context from the app class, for callers that hold no activity.
 */
package com.valrinor.talvario.helpers;

import android.content.Context;

import com.evrinex.valrinor.ValriNorApplication;

public class AppContextProvider {
    public static Context getContext() {
        return ValriNorApplication.getAppContext();
    }
}
