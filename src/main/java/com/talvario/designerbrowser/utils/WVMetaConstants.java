package com.talvario.designerbrowser.utils;

public class WVMetaConstants {

    /**
     * Requested from every page together with the Talvario keys. Every Talvario fallback resolves
     * to an entry in this list.
     */
    public static final String[] WV_META_KEYS = {
            "WV.Meta.Nav.HideNavBar",
            "WV.Meta.Share.BizId",
            "WV.Meta.Share.Disabled",
            "WV.Meta.Share.Title",
            "WV.Meta.Share.Image",
            "WV.Meta.Share.Text",
            "WV.Meta.Share.Url",
            "WV.Meta.Favorite.BizId",
            "WV.Meta.Favorite.Image",
            "WV.Meta.Favorite.Title",
            "WV.Meta.Favorite.Summary",
            "WV.Meta.Favorite.Url",
            "WV.Meta.DisableRefresh",
            "WV.Meta.StopSaveImage"
    };
}
