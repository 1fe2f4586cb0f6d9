/*
 * Holds the display and routing settings for one navigation tab: title, link, icon pair, text
 * colours, message badge, login flag and tracking properties. The constructor is private, so
 * instances come only from the nested Builder or from clone. The Builder writes through the public
 * setters into one tab, and build() runs checkNavigationTab. That check validates the message with
 * checkMessage, then matches the icon pair against the icon type, and yields null on failure. The
 * setters stay public, so fields changed after build are never checked again.
 */
package com.taobao.tao.navigation;

import android.graphics.Color;
import android.util.Log;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * The defaults matter for validation: the icon type starts as DRAWABLE, so a tab built with no
 * icon pair fails the check. The text colours start as #444444 unselected and #ff5000 selected,
 * and both title flags start true.
 */
public class NavigationTab {

    /**
     * Used as the Log tag for every validation error this class reports.
     */
    private static final String TAG = "NavigationTab";
    /**
     * Navigation title
     */
    private String mTitle;
    /**
     * Navigation url
     */
    private String mNavUrl;
    /**
     * Navigation icon pair
     */
    private Pair<Object, Object> mIcon;
    /**
     * The type of Navigation icon
     */
    private NavigationTabIconSourceType mIconType = NavigationTabIconSourceType.DRAWABLE;
    /**
     * Class name of the tab
     */
    private String mClassName;
    /**
     * Bundle name of the tab
     */
    private String mBundleName;
    /**
     * whether show title
     */
    private Pair<Boolean, Boolean> mIsShowTitle = new Pair<>(false, true);
    /**
     * UnSelect text color
     */
    private int mUnSelectTextColor = Color.parseColor("#444444");
    /**
     * Select text color
     */
    private int mSelectTextColor = Color.parseColor("#ff5000");
    /**
     * Show selected title or not
     */
    private boolean mIsShowTitleSelected = true;
    /**
     * Show unSelected title or not
     */
    private boolean mIsShowTitleUnSelected = true;
    /**
     * Whether to skip auto size for Icon, default: false
     */
    private boolean mSkipAutoSize = false;
    /**
     * The Message mode of Navigation
     */
    private NavigationTabMsgMode mMessageMode = NavigationTabMsgMode.DEFAULT;
    /**
     * The message string of Navigation
     */
    private String mMessage;
    /**
     * Ut properties
     */
    private Map<String, String> mProperty;
    /**
     * Navigation tab index
     */
    private int mIndex;
    /**
     * Is this tab need Login, default: false
     */
    private boolean mIsLoginRequired = false;

    /**
     * Tab animation resource folder
     */
    private String mAnimResFolder;

    /**
     * Default constructor.
     */
    private NavigationTab() {
        // left empty
    }

    /**
     * Returns the packed ARGB int made by Color.parseColor unless a caller replaced it.
     */
    public int getUnSelectTextColor() {
        return mUnSelectTextColor;
    }

    public void setUnSelectTextColor(int mUnSelectTextColor) {
        this.mUnSelectTextColor = mUnSelectTextColor;
    }

    public int getSelectTextColor() {
        return mSelectTextColor;
    }

    public void setSelectTextColor(int mSelectTextColor) {
        this.mSelectTextColor = mSelectTextColor;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * The pair's element types depend on mIconType: two Integers for DRAWABLE, two Strings for
     * URL. It may be null.
     */
    public Pair getIcon() {
        return mIcon;
    }

    /**
     * Stores the pair unchecked; only checkNavigationTab compares it with the icon type.
     */
    public void setIcon(Pair mIcon) {
        this.mIcon = mIcon;
    }

    public String getNavUrl() {
        return mNavUrl;
    }

    public void setNavUrl(String mNavUrl) {
        this.mNavUrl = mNavUrl;
    }

    public boolean isShowTitleSelected() {
        return mIsShowTitleSelected;
    }

    public void setIsShowTitleSelected(boolean mIsShowTitleSelected) {
        this.mIsShowTitleSelected = mIsShowTitleSelected;
    }

    public boolean isShowTitleUnSelected() {
        return mIsShowTitleUnSelected;
    }

    public void setIsShowTitleUnSelected(boolean mIsShowTitleUnSelected) {
        this.mIsShowTitleUnSelected = mIsShowTitleUnSelected;
    }

    public Map<String, String> getProperty() {
        return mProperty;
    }

    /**
     * Keeps the caller's map reference as is; only clone makes its own copy.
     */
    public void setProperty(Map<String, String> property) {
        this.mProperty = property;
    }

    public String getClassName() {
        return mClassName;
    }

    public void setClassName(String mClassName) {
        this.mClassName = mClassName;
    }

    public NavigationTabMsgMode getMessageMode() {
        return mMessageMode;
    }

    public void setMessageMode(NavigationTabMsgMode mMessageMode) {
        this.mMessageMode = mMessageMode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public NavigationTabIconSourceType getIconType() {
        return mIconType;
    }

    /**
     * Changing the type after build can leave the stored icon pair mismatched, because nothing
     * re-runs the check.
     */
    public void setIconType(NavigationTabIconSourceType iconType) {
        this.mIconType = iconType;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public String getAnimResFolder() {
        return mAnimResFolder;
    }

    public void setAnimResFolder(String mAnimResFolder) {
        this.mAnimResFolder = mAnimResFolder;
    }

    /**
     * check given NavigationTab valid or not
     *
     * @return if valid return true, otherwise false
     */
    public boolean checkNavigationTab() {

        /**
         * check message
         */
        if (!checkMessage(mMessageMode, mMessage)) {
            // The message is checked first, so a bad message fails before the icon pair is looked
            // at.
            return false;
        }
        // Only DRAWABLE and URL get an icon check; any other icon type passes with whatever pair,
        // or none, was set. A DRAWABLE or URL tab built without setIcon returns false.
        if (mIconType == NavigationTabIconSourceType.DRAWABLE && (mIcon == null || !(mIcon.first instanceof Integer
                && mIcon.second instanceof Integer))) {
            // Reached when the pair is missing or either element is not an Integer, e.g. Pair("a",
            // "b").
            Log.e(TAG, "Navigation icon type not right, please check!");
            return false;
        }
        if (mIconType == NavigationTabIconSourceType.URL && (mIcon == null || !(mIcon.first instanceof String
                && mIcon.second instanceof String))) {
            // Reached when the pair is missing or either element is not a String, e.g. Pair(1, 2).
            Log.e(TAG, "Navigation icon type not right, please check!");
            return false;
        }
        return true;
    }

    /**
     * Check message valid or not
     *
     * @param messageMode message mode
     * @param message     message content
     * @return if valid return true, otherwise false
     */
    public boolean checkMessage(NavigationTabMsgMode messageMode, String message) {
        /**
         * message mode check
         */
        if (message == null) {
            // A null message passes in every mode and means no badge text was set.
            return true;
        }

        // Only DEFAULT mode demands a whole number. "12" and "-3" parse and pass. "12+", "" and
        // "3000000000", which overflows int, throw NumberFormatException and fail.
        if (messageMode == NavigationTabMsgMode.DEFAULT) {
            try {
                // The parsed value is discarded; the call exists only to test the format.
                Integer.valueOf(message);
            } catch (NumberFormatException e) {
                Log.e(TAG, "Message is not number, please check!");
                return false;
            }
        }
        // Any mode other than DEFAULT accepts any non-null string.
        return true;
    }

    @Override
    public String toString() {
        // String.valueOf gives "null" for an unset title instead of throwing.
        return String.valueOf(mTitle);
    }

    public boolean getSkipAutoSize() {
        return mSkipAutoSize;
    }

    public void setSkipAutoSize(boolean autoSize) {
        this.mSkipAutoSize = autoSize;
    }

    public boolean isLoginRequired() {
        return this.mIsLoginRequired;
    }

    public void setIsLoginRequired(boolean isLoginRequired) {
        this.mIsLoginRequired = isLoginRequired;
    }

    public String getBundleName() {
        return this.mBundleName;
    }

    public void setBundleName(String mBundleName) {
        this.mBundleName = mBundleName;
    }

    /**
     * Builds through the private constructor instead of super.clone, so the declared exception is
     * never thrown here. mIsShowTitle has no accessor but is still copied.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        NavigationTab navTab = new NavigationTab();
        navTab.mTitle = this.mTitle;
        navTab.mNavUrl = this.mNavUrl;
        if (this.mIcon != null) {
            // A new Pair holds the same two element objects, so the elements themselves stay
            // shared with the original.
            navTab.mIcon = new Pair<>(this.mIcon.first, this.mIcon.second);
        }
        navTab.mIconType = this.mIconType;
        navTab.mSkipAutoSize = this.mSkipAutoSize;
        navTab.mMessage = this.mMessage;
        navTab.mMessageMode = this.mMessageMode;
        navTab.mClassName = this.mClassName;
        navTab.mBundleName = this.mBundleName;
        if (this.mIsShowTitle != null) {
            navTab.mIsShowTitle = new Pair<>(this.mIsShowTitle.first, this.mIsShowTitle.second);
        }
        if (this.mProperty != null) {
            // A fresh HashMap means puts on the clone's map leave the original untouched, though
            // the key and value strings are shared.
            navTab.mProperty = new HashMap<>();
            navTab.mProperty.putAll(this.mProperty);
        }
        navTab.mUnSelectTextColor = this.mUnSelectTextColor;
        navTab.mSelectTextColor = this.mSelectTextColor;
        navTab.mIsShowTitleSelected = this.mIsShowTitleSelected;
        navTab.mIsShowTitleUnSelected = this.mIsShowTitleUnSelected;
        navTab.mIndex = this.mIndex;
        navTab.mAnimResFolder = this.mAnimResFolder;
        navTab.mIsLoginRequired = this.mIsLoginRequired;
        return navTab;
    }

    /**
     * Each Builder wraps exactly one tab created up front. Calling build twice returns the same
     * object, and setter calls made after build change a tab that was already handed out. The
     * Builder has no setters for text colours or the animation folder; set those on the tab
     * itself.
     */
    public static class Builder {
        private NavigationTab mNavigationTab;

        public Builder() {
            mNavigationTab = new NavigationTab();
        }

        public Builder setTitle(String title) {
            mNavigationTab.setTitle(title);
            return this;
        }

        public Builder setIcon(Pair<Object, Object> pair) {
            mNavigationTab.setIcon(pair);
            return this;
        }

        public Builder setNavUrl(String navUrl) {
            mNavigationTab.setNavUrl(navUrl);
            return this;
        }

        public Builder setMessageMode(NavigationTabMsgMode msgMode) {
            mNavigationTab.setMessageMode(msgMode);
            return this;
        }

        /**
         * Stored as mMessage. Under the default DEFAULT mode it must parse as an int, or build
         * returns null.
         */
        public Builder setLabelMessageCount(String message) {
            mNavigationTab.setMessage(message);
            return this;
        }

        public Builder setClassName(String className) {
            mNavigationTab.setClassName(className);
            return this;
        }

        public Builder setBundleName(String bundleName) {
            mNavigationTab.setBundleName(bundleName);
            return this;
        }

        public Builder setShowTitleSelected(boolean show) {
            mNavigationTab.setIsShowTitleSelected(show);
            return this;
        }

        public Builder setShowTitleUnSelected(boolean show) {
            mNavigationTab.setIsShowTitleUnSelected(show);
            return this;
        }

        /**
         * The index is stored without any range check.
         */
        public Builder setTabIndex(int tabIndex) {
            mNavigationTab.setIndex(tabIndex);
            return this;
        }

        /**
         * The map is kept by reference, so later changes to it by the caller show through the tab.
         */
        public Builder setUtProperty(Map<String, String> property) {
            mNavigationTab.setProperty(property);
            return this;
        }

        public Builder setIconType(NavigationTabIconSourceType iconType) {
            mNavigationTab.setIconType(iconType);
            return this;
        }

        public Builder setSkipAutoSize(boolean autoSize) {
            mNavigationTab.setSkipAutoSize(autoSize);
            return this;
        }

        public Builder setIsLoginRequired(boolean isLoginRequired) {
            mNavigationTab.setIsLoginRequired(isLoginRequired);
            return this;
        }

        public NavigationTab build() {
            // Failure gives null rather than an exception, so callers must check for it. For
            // example, a default DRAWABLE tab given Pair("a", "b") yields null.
            if (!mNavigationTab.checkNavigationTab()) {
                return null;
            }

            // Returns the same instance the Builder still holds, not a copy.
            return mNavigationTab;
        }
    }
}
