/*
 * Carries a picture to event receivers as a bitmap plus its local file path. Both values are set
 * once in the constructor and read back through the two getters.
 */
package com.valrinor.common.event;

import android.graphics.Bitmap;
import android.support.annotation.Keep;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
@Keep
public class AddPictureEvent {

    private Bitmap mBitmap;
    private String mLocalPath;

    public AddPictureEvent(Bitmap bitmap, String localPath) {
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
