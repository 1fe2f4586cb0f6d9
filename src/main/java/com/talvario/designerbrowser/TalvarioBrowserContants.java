/*
 * Static values shared across the code: a mutable title string, a flag that starts false, and
 * seven meta key names for nav bar, refresh and share settings.
 */
package com.talvario.designerbrowser;

public class TalvarioBrowserContants {

    public static String tempBrowserTitle;
    public static boolean ACTIVITY_FROM_WEBVIEW_POP = false;
    public static final String[] TALVARIO_META_KEYS = {
            "Talvario.Meta.Nav.HideNavBar",
            "Talvario.Meta.DisableRefresh",
            "Talvario.Meta.Share.Disabled",
            "Talvario.Meta.Share.Title",
            "Talvario.Meta.Share.Url",
            "Talvario.Meta.Share.Image",
            "Talvario.Meta.Share.Text"
    };

}
