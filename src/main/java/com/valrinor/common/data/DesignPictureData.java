/*
 * Shared holder for the cover, origin, mask and background image URLs of the current design,
 * reached through the lazily created getInstance singleton. clear resets all four URLs but leaves
 * hasBackgroundChanged as it is.
 */
package com.valrinor.common.data;

public class DesignPictureData {

    public static DesignPictureData sDesignPictureData;
    public String coverUrl;

    /**
     * Starts true and becomes false on the first setBackgroundUrl call; nothing in this class sets
     * it back to true.
     */
    public boolean hasBackgroundChanged = true;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String originUrl;

    public String maskUrl;

    public String backgroundUrl;

    /**
     * Double-checked creation: the lock is taken only while the instance is still null.
     */
    public static DesignPictureData getInstance() {
        if (sDesignPictureData == null) {
            synchronized (DesignPictureData.class) {
                if (sDesignPictureData == null) {
                    sDesignPictureData = new DesignPictureData();
                }
            }
        }
        return sDesignPictureData;
    }

    public void clear(){
        coverUrl = null;
        originUrl = null;
        maskUrl = null;
        backgroundUrl = null;
    }

    public void setMaskUrl(String maskUrl) {
        this.maskUrl = maskUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        hasBackgroundChanged = false;
        this.backgroundUrl = backgroundUrl;
    }
}
