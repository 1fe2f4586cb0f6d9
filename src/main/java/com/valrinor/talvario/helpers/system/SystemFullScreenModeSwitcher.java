/*
 * Holds the view to switch to full screen and its system UI flags from before the switch; the
 * flags start as visible.
 */
package com.valrinor.talvario.helpers.system;

import android.view.View;

public class SystemFullScreenModeSwitcher {
    // 最初UI状态
    public int mFullScreenViewOriginUIState = View.SYSTEM_UI_FLAG_VISIBLE;
    // 需要切换为全屏模式的视图
    public View mFullScreenView = null;
}
