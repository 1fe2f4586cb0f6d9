/*
 * Carries a changed picture as a bitmap and its local path, set in the constructor. Its fields and
 * getters match AddPictureEvent, so only the class type tells them apart.
 */
package com.valrinor.common.event;

import android.graphics.Bitmap;
import android.support.annotation.Keep;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
@Keep
public class ChangePictureEvent {

    private Bitmap mBitmap;
    private String mLocalPath;

    public ChangePictureEvent(Bitmap bitmap, String localPath) {
        this.mBitmap = bitmap;
        this.mLocalPath = localPath;
    }

    public Bitmap getBitmap() {
        return this.mBitmap;
    }

    public String getLocalPath() {
        return this.mLocalPath;
    }
}
