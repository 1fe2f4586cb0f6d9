/*
 * Logs a click event when a bottom tab is tapped, mapping the tab's tag to a click id.
 */
package com.valrinor.hshomepage.maintab;

import androidx.annotation.NonNull;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;

public class MainTabUtils {

    public static void utOnClickMainTab(@NonNull MainTabModel.TabItem tab) {
        String clickId = null;
        // A null tag is switched as the empty string, because a switch on a null String throws.
        // design, community and message are logged as themselves, myProfile is logged as my, and
        // any other tag, including model, logs nothing.
        switch (tab.getTag() == null ? "" : tab.getTag()) {
            case "design":
                clickId = "design";
                break;
            case "community":
                clickId = "community";
                break;
            case "message":
                clickId = "message";
                break;
            case "myProfile":
                clickId = "my";
                break;
            default:
                break;
        }
        if (clickId != null) {
            AnalyticsUtils.getInstance().trackClickEvent("bottom_nav", clickId, null);
        }
    }
}
