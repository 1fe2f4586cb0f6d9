/*
 * Describes one crop aspect ratio: its width and height parts, a display title and a drawable icon
 * id, all carried through Parcel. The title and icon are filled lazily by transform. It builds the
 * title from the integer parts and picks an icon from a fixed set of five ratios. A title set
 * beforehand leaves both fields as they are. Parceling writes and reads the four fields in one
 * fixed order.
 */
package com.talvario.android.gallery.crop.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talvario.android.gallery.R;

/**
 * 注释:裁剪比对外的信息
 */
public class AspectRatio implements Parcelable {
    @Nullable
    public String mAspectRatioTitle;
    public float mAspectRatioX, mAspectRatioY;
    public int mAspectIconResId;

    public void transform(){
        // A title already present skips the whole method, so a custom title keeps mAspectIconResId
        // at its existing value, 0 unless it was set or unparceled.
        if(!TextUtils.isEmpty(mAspectRatioTitle)){
            return;
        }
        // The parts are truncated to int, so 4.7 and 3 give "4:3" and 0.5 and 1 give "0:1".
        mAspectRatioTitle = (int)mAspectRatioX + ":" + (int)mAspectRatioY;
        if(TextUtils.isEmpty(mAspectRatioTitle)){
            return;
        }
        // Any title outside the five listed falls back to the 1:1 icon; for example, "2:3" gets
        // icon_crop_aspectratio_1_1.
        switch(mAspectRatioTitle){
            case "1:1":
                mAspectIconResId = R.drawable.icon_crop_aspectratio_1_1;
                break;
            case "4:3":
                mAspectIconResId = R.drawable.icon_crop_aspectratio_4_3;
                break;
            case "9:16":
                mAspectIconResId = R.drawable.icon_crop_aspectratio_9_16;
                break;
            case "3:4":
                mAspectIconResId = R.drawable.icon_crop_aspectratio_3_4;
                break;
            case "16:9":
                mAspectIconResId = R.drawable.icon_crop_aspectratio_16_9;
                break;
            default:
                mAspectIconResId = R.drawable.icon_crop_aspectratio_1_1;
                break;
        }
    }

    /**
     * Title and icon stay unset until transform is called.
     */
    public AspectRatio(float aspectRatioX, float aspectRatioY) {
        this.mAspectRatioX = aspectRatioX;
        this.mAspectRatioY = aspectRatioY;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so the two must change
     * together.
     */
    public AspectRatio(Parcel in) {
        mAspectRatioTitle = in.readString();
        mAspectRatioX = in.readFloat();
        mAspectRatioY = in.readFloat();
        mAspectIconResId = in.readInt();
    }

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel in) {
            return new AspectRatio(in);
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAspectRatioTitle);
        dest.writeFloat(mAspectRatioX);
        dest.writeFloat(mAspectRatioY);
        dest.writeInt(mAspectIconResId);
    }

    @Nullable
    public String getAspectRatioTitle() {
        return mAspectRatioTitle;
    }

    public float getAspectRatioX() {
        return mAspectRatioX;
    }

    public float getAspectRatioY() {
        return mAspectRatioY;
    }

    public int getAspectRatioIconId(){
        return mAspectIconResId;
    }

}
