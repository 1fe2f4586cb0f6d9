/*
 * Holds a single Activity reference, fixed at construction and returned unchanged by getActivity.
 */
package com.ali.watchmem.data;

import android.app.Activity;

public class WatchmemActivityWrapper {
    public final Activity mActivity;

    public WatchmemActivityWrapper(Activity activity) {
        this.mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }
}
