package com.talvario.android.gallery.base;

/**
 * Model of a gallery screen; reads its data from the screen's intent.
 */
public class BaseModel {
    public BaseMvpActivity mActivity;

    public BaseModel(BaseMvpActivity activity) {
        mActivity = activity;
    }
}
