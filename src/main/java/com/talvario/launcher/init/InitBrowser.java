/*
 * Sets up the in-app browser with a feature object that registers two JS bridge plugins and hands
 * links in the app's own scheme to the router. Panel and image-gallery requests are accepted but
 * do nothing.
 */
package com.talvario.launcher.init;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVPluginManager;

import com.allemex.businessimpl.common.js.DevelopTool;
import com.allemex.businessimpl.common.js.HSCommonWvPlugin;
import com.talvario.designerbrowser.TalvarioBrowser;
import com.talvario.designerbrowser.interf.IBrowserFeature;
import com.talvario.panel.builder.PanelBuilder;
import com.taobao.android.nav.Nav;

public class InitBrowser {

    public void init(Application application) {
        // The first argument is passed as null; only the feature object is supplied.
        TalvarioBrowser.getInstance().init(null, new BrowserFeature());
    }

    public static class BrowserFeature implements IBrowserFeature {
        @Override
        public void initJs() {
            WVPluginManager.registerPlugin("HSPlugin", HSCommonWvPlugin.class);
            // The extra true argument is used only for the develop-tool plugin; the HSPlugin
            // registration uses the two-argument form.
            WVPluginManager.registerPlugin("WVDevelopTool",DevelopTool.class, true);

        }
        @Override
        public boolean routerIntercept(Context context, String url) {
            // The router's result is returned as the intercept answer; links that fail the check
            // return false without touching the router.
            if (isHSRouter(url)) {
                return Nav.from(context).toUri(url);
            }
            return false;
        }

        @Override
        public void showPanel(Context context, PanelBuilder panelBuilder) {
        }

        @Override
        public void imageGallery(Context context, String[] pics, int num) {
        }

        /**
         * True only when the scheme matches the app scheme and the host equals one of the two
         * listed hosts exactly. A link with the right scheme but another host returns false, and a
         * parse exception also yields false.
         */
        public static boolean isHSRouter(String url) {
            boolean isHsRouter = false;
            try {
                Uri uri = Uri.parse(url);
                isHsRouter = ("m.designapp.example".equals(uri.getHost()) ||"designapp.example".equals(uri.getHost() ) )&& "designapp".equals(uri.getScheme());
            } catch (Exception e) {
                //
            }
            return isHsRouter;
        }

    }
}
