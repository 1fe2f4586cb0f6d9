/*
 * Serializable description of a bottom tab bar. It holds bar-level background, corner and
 * elevation values plus an ordered list of TabItem, and each item carries its own unselected and
 * selected TabIcon and TabText. getTabItemByTag finds a tab by its tag string. The bar's fields
 * and TabIcon's top margin have setters, while TabItem and TabText cannot be changed after
 * construction.
 */
package com.valrinor.hshomepage.maintab;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class MainTabModel implements Serializable {

    private String bgImg;
    private String bgColor;
    private int cornerDp;
    private int elevation;
    /**
     * May be null. getTabItemByTag handles a null list and null entries in it.
     */
    private List<TabItem> tabs;

    public MainTabModel(String bgImg, String bgColor, int cornerDp,  int elevation, List<TabItem> tabs) {
        this.bgImg = bgImg;
        this.bgColor = bgColor;
        this.cornerDp = cornerDp;
        this.elevation = elevation;
        this.tabs = tabs;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getCornerDp() {
        return cornerDp;
    }

    public void setCornerDp(int cornerDp) {
        this.cornerDp = cornerDp;
    }

    public int getElevation() {
        return elevation;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public List<TabItem> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabItem> tabs) {
        this.tabs = tabs;
    }

    @Nullable
    public TabItem getTabItemByTag(String tag) {
        if (this.tabs != null) {
            for (TabItem item : this.tabs)
                if (item != null && TextUtils.equals(tag, item.getTag())) {
                    return item;
                }
        }
        return null;
    }

    /**
     * One tab. Its tag is what getTabItemByTag and the click tracking key on, and redDotTag may be
     * null.
     */
    public static class TabItem implements Serializable {

        private int index;
        private String tag;
        private TabIcon icon;
        private TabIcon selectIcon;
        private TabText text;
        private TabText selectText;
        private String uri;
        private String redirectUrl;
        private boolean loginRequired;
        private String redDotTag;

        public TabItem(int index, String tag, TabIcon icon, TabIcon selectIcon, TabText text, TabText selectText,
                       String uri, String redirectUrl, boolean loginRequired, String redDotTag) {
            this.index = index;
            this.tag = tag;
            this.icon = icon;
            this.selectIcon = selectIcon;
            this.text = text;
            this.selectText = selectText;
            this.uri = uri;
            this.redirectUrl = redirectUrl;
            this.loginRequired = loginRequired;
            this.redDotTag = redDotTag;
        }

        public int getIndex() {
            return index;
        }

        public String getTag() {
            return tag;
        }

        public TabIcon getIcon() {
            return icon;
        }

        public TabIcon getSelectIcon() {
            return selectIcon;
        }

        public TabText getText() {
            return text;
        }

        public TabText getSelectText() {
            return selectText;
        }

        public String getUri() {
            return uri;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public boolean isLoginRequired() {
            return loginRequired;
        }

        public String getRedDotTag() {
            return redDotTag;
        }
    }

    public static class TabIcon implements Serializable {

        private String iconImg;
        private String iconLottie;
        private int iconWidthDp;
        private int iconHeightDp;
        private int bottomMarginDp;
        /**
         * Stored as a float although both constructors take an int, so only setTopMarginDp can
         * give it a fractional value.
         */
        private float topMarginDp;
        private boolean lottieAnimationEnable;

        /**
         * The six-argument form turns lottieAnimationEnable on by default.
         */
        public TabIcon(String iconImg, String iconLottie, int iconWidthDp, int iconHeightDp, int bottomMarginDp, int topMarginDp) {
            this(iconImg, iconLottie, iconWidthDp, iconHeightDp, bottomMarginDp, topMarginDp, true);
        }
        public TabIcon(String iconImg, String iconLottie, int iconWidthDp, int iconHeightDp, int bottomMarginDp, int topMarginDp, boolean lottieAnimationEnable) {
            this.iconImg = iconImg;
            this.iconLottie = iconLottie;
            this.iconWidthDp = iconWidthDp;
            this.iconHeightDp = iconHeightDp;
            this.bottomMarginDp = bottomMarginDp;
            this.topMarginDp = topMarginDp;
            this.lottieAnimationEnable = lottieAnimationEnable;
        }

        public String getIconImg() {
            return iconImg;
        }

        public String getIconLottie() {
            return iconLottie;
        }

        public int getIconWidthDp() {
            return iconWidthDp;
        }

        public int getIconHeightDp() {
            return iconHeightDp;
        }

        public int getBottomMarginDp() {
            return bottomMarginDp;
        }

        public boolean isLottieAnimationEnable () {
            return lottieAnimationEnable;
        }

        public float getTopMarginDp() {
            return topMarginDp;
        }

        public void setTopMarginDp(float topMarginDp) {
            this.topMarginDp = topMarginDp;
        }
    }

    /**
     * Label for one tab state: the text, a color given as a hex string such as #9B9FAB, a size in
     * sp and a bottom margin in dp.
     */
    public static class TabText implements Serializable {

        private String text;
        private String textColor;
        private int textSizeSp;
        private int bottomMarginDp;

        public TabText(String text, String textColor, int textSizeSp, int bottomMarginDp) {
            this.text = text;
            this.textColor = textColor;
            this.textSizeSp = textSizeSp;
            this.bottomMarginDp = bottomMarginDp;
        }

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        public int getTextSizeSp() {
            return textSizeSp;
        }

        public int getBottomMarginDp() {
            return bottomMarginDp;
        }
    }
}
