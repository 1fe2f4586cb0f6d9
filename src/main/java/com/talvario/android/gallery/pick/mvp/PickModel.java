/*
 * Holds the pick configuration for the picker screen, which it reads once at construction from the
 * launching activity's intent extras and hands to the presenter through getPickParams.
 */
package com.talvario.android.gallery.pick.mvp;

import com.talvario.android.gallery.base.BaseModel;
import com.talvario.android.gallery.base.BaseMvpActivity;
import com.talvario.android.gallery.pick.PickParams;
import com.taobao.android.mediapick.BaseDataSource;
import com.taobao.android.mediapick.media.MediaBucket;

public class PickModel extends BaseModel {
    public PickParams mPickParams;

    public PickModel(BaseMvpActivity context) {
        super(context);
        // Both checks are needed because an activity started without extras has a null bundle, and
        // in that case mPickParams stays null.
        if (context.getIntent() != null && context.getIntent().getExtras() != null) {
            mPickParams = (PickParams) context.getIntent().getExtras().getSerializable("pick_params");
        }
    }

    public PickParams getPickParams() {
        return mPickParams;
    }


    public BaseDataSource loadMediaBucket() {

        return null;
    }


    public BaseDataSource loadMediaList(MediaBucket mediaBucket) {


        return null;
    }
}
