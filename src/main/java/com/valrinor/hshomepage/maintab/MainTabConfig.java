/*
 * Holds the built-in bottom tab bar. getMainTabs builds a fixed five-tab MainTabModel in the order
 * design, community, model, message and my profile, reading the tab names from the application's
 * string resources. Each icon is declared with empty image and animation sources and carries only
 * sizes and margins. Local icon resources are held in index-based arrays, and the three lookup
 * methods read them and return 0 or null when the index is outside the array.
 */
package com.valrinor.hshomepage.maintab;

import androidx.annotation.DrawableRes;

import com.talvario.appinfo.AppGlobals;
import com.taobao.hsresource.R;

import java.util.Arrays;

public class MainTabConfig {

    /**
     * Empty, so getLocalTabIconLottie returns null for every index.
     */
    public static String[] sTabLottie = {};

    /**
     * Unselected icon resources, five entries, one for each tab index 0 to 4. sSelectTabIconRes
     * below holds the selected-state resources in the same positions.
     */
    public static int[] sTabIconRes = {
            2131231666,
            2131231664,
            2131231404,
            2131231668,
            2131231670,
    };

    public static int[] sSelectTabIconRes = {
            2131231665,
            2131231663,
            2131231403,
            2131231667,
            2131231669,
    };

    /**
     * Unselected and selected states differ only in text color, #9B9FAB versus #2C8CD6. All text
     * is 10 sp with a 15 dp bottom margin. Icons are 24x24 dp, except the model tab at 22x22, each
     * with bottom margin 30 and top margin 15, and the six-argument constructor turns the
     * animation flag on.
     */
    public static MainTabModel getMainTabs() {
        MainTabModel.TabIcon designIcon = new MainTabModel.TabIcon("", "", 24, 24, 30, 15);
        MainTabModel.TabIcon designSelectIcon = new MainTabModel.TabIcon("", "", 24, 24, 30, 15);
        String designTabName = AppGlobals.getApplication().getString(R.string.homepage_main_tab_design);
        MainTabModel.TabText designText = new MainTabModel.TabText(designTabName, "#9B9FAB", 10, 15);
        MainTabModel.TabText designSelectText = new MainTabModel.TabText(designTabName, "#2C8CD6", 10, 15);

        MainTabModel.TabIcon communityIcon = new MainTabModel.TabIcon("", "", 24, 24, 30, 15);
        MainTabModel.TabIcon communitySelectIcon = new MainTabModel.TabIcon("", "", 24, 24, 30, 15);
        String communityTabName = AppGlobals.getApplication().getString(R.string.homepage_main_tab_community);
        MainTabModel.TabText communityText = new MainTabModel.TabText(communityTabName, "#9B9FAB", 10, 15);
        MainTabModel.TabText communitySelectText = new MainTabModel.TabText(communityTabName, "#2C8CD6", 10, 15);

        MainTabModel.TabIcon modelIcon = new MainTabModel.TabIcon("", "", 22, 22, 30, 15);
        MainTabModel.TabIcon modelSelectIcon = new MainTabModel.TabIcon("", "", 22, 22, 30, 15);
        String modelTabName = AppGlobals.getApplication().getString(R.string.model_tab);
        MainTabModel.TabText modelText = new MainTabModel.TabText(modelTabName, "#9B9FAB", 10, 15);
        MainTabModel.TabText modelSelectText = new MainTabModel.TabText(modelTabName, "#2C8CD6", 10, 15);

        MainTabModel.TabIcon messageIcon = new MainTabModel.TabIcon("", "", 24, 24, 30, 15);
        MainTabModel.TabIcon messageSelectIcon = new MainTabModel.TabIcon("", "", 24, 24, 30, 15);
        String messageTabName = AppGlobals.getApplication().getString(R.string.homepage_main_tab_message);
        MainTabModel.TabText messageText = new MainTabModel.TabText(messageTabName, "#9B9FAB", 10, 15);
        MainTabModel.TabText messageSelectText = new MainTabModel.TabText(messageTabName, "#2C8CD6", 10, 15);

        MainTabModel.TabIcon myProfileIcon = new MainTabModel.TabIcon("", "", 24, 24, 30, 15);
        MainTabModel.TabIcon myProfileSelectIcon = new MainTabModel.TabIcon("", "", 24, 24, 30, 15);
        String myProfileTabName = AppGlobals.getApplication().getString(R.string.homepage_main_tab_my);
        MainTabModel.TabText myProfileText = new MainTabModel.TabText(myProfileTabName, "#9B9FAB", 10, 15);
        MainTabModel.TabText myProfileSelectText = new MainTabModel.TabText(myProfileTabName, "#2C8CD6", 10, 15);

        // Indexes 0 to 4 follow the list order. Only message and myProfile require login, only
        // community and message have a red-dot tag (the rest pass null), and all five have an
        // empty uri and redirectUrl.
        MainTabModel.TabItem designItem = new MainTabModel.TabItem(0, "design",
                designIcon, designSelectIcon, designText, designSelectText, "", "", false, null);
        MainTabModel.TabItem communityItem = new MainTabModel.TabItem(1, "community",
                communityIcon, communitySelectIcon, communityText, communitySelectText, "", "", false, "main_community_tab");
        MainTabModel.TabItem modelItem = new MainTabModel.TabItem(2, "model",
                modelIcon, modelSelectIcon, modelText, modelSelectText, "", "", false, null);
        MainTabModel.TabItem messageItem = new MainTabModel.TabItem(3, "message",
                messageIcon, messageSelectIcon, messageText, messageSelectText, "", "", true, "main_message_tab");
        MainTabModel.TabItem myProfileItem = new MainTabModel.TabItem(4, "myProfile",
                myProfileIcon, myProfileSelectIcon, myProfileText, myProfileSelectText, "", "", true, null);

        // A bar with no background image, a white background, cornerDp 20 and elevation 35.
        return new MainTabModel("", "#FFFFFF", 20,  35,
                Arrays.asList(designItem, communityItem, modelItem, messageItem, myProfileItem));
    }

    @DrawableRes
    public static int getLocalTabIconRes(int index) {
        // Returns 0 instead of throwing for a negative or too-large index. For example, index 5
        // gives 0 because the array has five entries.
        int iconRes = 0;
        if (index >= 0 && index < sTabIconRes.length) {
            iconRes = sTabIconRes[index];
        }
        return iconRes;
    }

    @DrawableRes
    public static int getLocalSelectTabIconRes(int index) {
        // Same bounds rule as getLocalTabIconRes, applied to the selected-state array.
        int iconRes = 0;
        if (index >= 0 && index < sSelectTabIconRes.length) {
            iconRes = sSelectTabIconRes[index];
        }
        return iconRes;
    }

    public static String getLocalTabIconLottie(int index) {
        // Returns null outside the array, and because sTabLottie is empty, that means for every
        // index.
        String lottie = null;
        if (index >= 0 && index < sTabLottie.length) {
            lottie = sTabLottie[index];
        }
        return lottie;
    }
}
