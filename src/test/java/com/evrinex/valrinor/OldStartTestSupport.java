/*
 * Shared setup and waiting for the old start-screen tests: fresh() resets the local server, app
 * globals, cached settings and the guide-seen preference, optionally saving the plist; idleUntil()
 * polls a condition while background work lands.
 */
package com.evrinex.valrinor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evrinex.valrinor.comms.CommonAsyncTask;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.AppUtils;
import com.talvario.appinfo.AppGlobals;
import com.valrinor.localserver.LocalServer;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Known start state for the old start screens' tests: fresh server, no loaded plist, guide not yet seen. */
final class OldStartTestSupport {
    static void fresh(boolean loadPlist) throws Exception {
        LocalServer.reset();
        AppGlobals.init(RuntimeEnvironment.getApplication());
        AppSettings.plist = AppSettings.config = AppSettings.appConfig = null;
        AppSettings.homeImageUrls.clear();
        com.evrinex.valrinor.util.PrefsUtils.put("show_app_guide", "");
        // With loadPlist true, the plist is fetched from the just-reset server with a blocking get
        // and saved, for tests that start past the splash.
        if (loadPlist) AppUtils.savePlist(RuntimeEnvironment.getApplication(), CommonAsyncTask.get(LocalServer.httpBase() + "/plist"));
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of a 25 ms sleep plus a main-looper idle, roughly ten seconds; on
        // timeout it returns quietly and the caller's assertions fail instead.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
