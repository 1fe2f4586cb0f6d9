// Stand-in for the maker's media-pick SDK (not served): one grid cell, built by the client per row.
package com.taobao.android.mediapick;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.android.mediapick.media.Media;
import com.taobao.android.mediapick.util.ThumbnailLoader;

public abstract class BaseCellView<T extends Media> {
    public IMediaPickClient mClient;
    public ThumbnailLoader mThumbnailLoader;
    public Activity mContext;

    public abstract View onCreateView(Activity context);

    public abstract void onBindView(T media, boolean picked);

    /** The view that toggles the pick; null: a tap on the cell is a click. */
    public abstract View getPickView();

    public Context getContext() {
        return mContext;
    }
}
