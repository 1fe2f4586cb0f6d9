/*
 * Carries a selected image's uri, path, pixel size and byte size between components as a
 * Parcelable, rebuilt through CREATOR.
 */
package com.talvario.android.gallery.base;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked or cropped image: its uri, file path, pixel size and file size.
 */
public class ImageModel implements Parcelable {
    public Uri uri;
    public String path;
    public int width;
    public int height;
    public long fileSize;

    public ImageModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other corrupts every following field.
     */
    protected ImageModel(Parcel in) {
        // Uri's class loader is passed so the nested Parcelable can be instantiated.
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        fileSize = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(fileSize);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
