/*
 * Parcelable pair that links an original image to its cropped result, each an ImageModel. Both are
 * written and read as nested Parcelables in the same order, original first, and ImageModel's class
 * loader is used when reading. Either one may be null and stays null after the round trip.
 */
package com.talvario.android.gallery.crop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvario.android.gallery.base.ImageModel;

/**
 * 注释:存储crop结果数据
 */
public class ImageCropOutputModel implements Parcelable {

    public ImageModel orignalImage;//原始图
    public ImageModel cropImage;//裁剪图

    /**
     * Leaves both images null until the public fields are assigned.
     */
    public ImageCropOutputModel() {
    }

    public ImageCropOutputModel(Parcel in) {
        this.orignalImage = in.readParcelable(ImageModel.class.getClassLoader());
        this.cropImage = in.readParcelable(ImageModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(orignalImage, flags);
        dest.writeParcelable(cropImage, flags);
    }

    public static final Creator<ImageCropOutputModel> CREATOR = new Creator<ImageCropOutputModel>() {
        @Override
        public ImageCropOutputModel createFromParcel(Parcel in) {
            return new ImageCropOutputModel(in);
        }

        @Override
        public ImageCropOutputModel[] newArray(int size) {
            return new ImageCropOutputModel[size];
        }
    };
}
