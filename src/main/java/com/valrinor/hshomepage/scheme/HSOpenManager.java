/*
 * Carries one pending target URL from the scheme router to the home page. callHomePage navigates
 * to it at once when the main activity is alive; otherwise it opens the home index with
 * needLogin=true and leaves the URL pending for a later consumePendingRedirection call.
 */
package com.valrinor.hshomepage.scheme;

import android.content.Context;
import android.text.TextUtils;

import com.valrinor.hshomepage.MainActivity;
import com.talvario.utils.NavUtils;
import com.taobao.android.nav.Nav;

public class HSOpenManager {

    public String pendingTargetUrl;

    private HSOpenManager() {

    }

    public static HSOpenManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final HSOpenManager INSTANCE = new HSOpenManager();
    }

    public void setPendingTargetUrl(String targetUrl) {
        this.pendingTargetUrl = targetUrl;
    }

    public void consumePendingRedirection(Context context) {
        // do targetUrl
        if (!TextUtils.isEmpty(pendingTargetUrl)) {
            NavUtils.nav(context, pendingTargetUrl);
            // Cleared after navigating so the same link is not opened twice.
            pendingTargetUrl = null;
        }
    }

    public void callHomePage(Context context) {
        if (MainActivity.Companion.isMainAlive()) {
            HSOpenManager.getInstance().consumePendingRedirection(context);
        } else {
            Nav.from(context).toUri("valrinor://m.valrinor.com/index?needLogin=true");
        }
    }
}
