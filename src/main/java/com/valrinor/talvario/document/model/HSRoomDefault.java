/*
 * Shared default room record whose background image path points at a fixed file in the app's
 * private files directory, resolved when the singleton is created.
 */
package com.valrinor.talvario.document.model;

import android.content.Context;

import com.evrinex.valrinor.ValriNorApplication;

public class HSRoomDefault {
    public static final HSRoomDefault sDefault = new HSRoomDefault();
    public String mId = "";
    public String mBGImage = "";

    public HSRoomDefault() {
        mBGImage = ValriNorApplication.getApp().getFileStreamPath("DefaultRoomBGImage.jpg").getAbsolutePath();
    }

    public static HSRoomDefault getInstance() {
        return sDefault;
    }

    public String getId(Context ctx) {
        // The context is not read; an empty id is filled in once and kept.
        if (mId.isEmpty()) {
            // default room id used for redesign
            mId = "91418d28-b6eb-11e2-ab56-22000aa90019";
        }
        return mId;
    }
}
