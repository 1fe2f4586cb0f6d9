/*
 * A saved design's id and title, carried as JSON through toJson and fromJson or through a Parcel
 * via CREATOR. Both routes write and read only those two values. The extra card fields below are
 * not part of either form, so they are lost on a round trip.
 */
package com.valrinor.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** An unfinished design the app saved while it was away: its id and title. */
public class DesignNotice implements Parcelable {
    private final String designId;
    private final String title;

    public DesignNotice(String designId, String title) {
        this.designId = designId;
        this.title = title;
    }

    public String getDesignId() { return designId; }
    public String getTitle() { return title; }

    public String toJson() {
        try {
            // If building the JSON fails, the method returns "{}" instead of throwing.
            return new JSONObject().put("designId", designId).put("title", title).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    public static DesignNotice fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            // optString turns a missing key into an empty string rather than null. Input that is
            // not a JSON object makes the method return null.
            return new DesignNotice(o.optString("designId"), o.optString("title"));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is designId then title, and createFromParcel must read the two strings
        // in that same order.
        dest.writeString(designId);
        dest.writeString(title);
    }

    public static final Creator<DesignNotice> CREATOR = new Creator<DesignNotice>() {
        @Override
        public DesignNotice createFromParcel(Parcel in) { return new DesignNotice(in.readString(), in.readString()); }

        @Override
        public DesignNotice[] newArray(int size) { return new DesignNotice[size]; }
    };

    // Shown on a design card while the saved design is being submitted.
    private String description, imagePath;
    private android.graphics.Bitmap bitmap;
    private boolean isPrivate, failed;
    private com.valrinor.nativedata.HashTagData[] hashTags;

    public String getDescription() { return description; }
    public String getImagePath() { return imagePath; }
    public android.graphics.Bitmap getBitmap() { return bitmap; }
    public boolean isPrivate() { return isPrivate; }
    public boolean isFailed() { return failed; }
    public com.valrinor.nativedata.HashTagData[] getHashTags() { return hashTags; }
}
