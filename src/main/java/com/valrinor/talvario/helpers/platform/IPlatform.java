/*
 * Abstracts Android version differences behind one interface. PlatformCompat picks an
 * implementation, and each subclass in the JellyBean chain overrides only what differs at its API
 * level.
 */
package com.valrinor.talvario.helpers.platform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

public interface IPlatform {
    /**
     * 判断当前CPU是否为X86
     */
    boolean isX86CPU();

    /**
     * 生成View ID
     */
    int generateViewID();

    Point getScreenSize(Activity activity);

    Drawable getCompoundDrawable(Context ctx, TypedArray ta, int index);

    void share(Activity ac, Intent intent);

    /**
     * Returns system UI visibility flags for immersive mode; 0 means none.
     */
    int getImmersiveState(Activity ac);

    /**
     * 检测是否可以改变Activity的方向
     *
     * @return true: 可以, false: 不可以
     */
    boolean canChangeActivityOrientation();

    /**
     * 创建Dialog
     */
    void createDlg(Dialog dlg);

    boolean isImmersiveAlertDialogSupport();
}
