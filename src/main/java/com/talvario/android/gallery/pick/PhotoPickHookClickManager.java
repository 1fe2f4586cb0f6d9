/*
 * Keeps one process-wide hook click listener in a holder-based singleton. Registering replaces any
 * earlier listener, and ImageCellView asks for it on touch-down so it can take over a press on a
 * media item.
 */
package com.talvario.android.gallery.pick;

import com.taobao.android.mediapick.media.LocalMedia;

public class PhotoPickHookClickManager {

    public static final class SingleInston {
        public static PhotoPickHookClickManager instance = new PhotoPickHookClickManager();
    }

    public static PhotoPickHookClickManager getInstance() {
        return SingleInston.instance;
    }


    public IHookClickListener listener;


    /**
     * 注册一个hook点击事件
     *
     * @param listener hook点击监听
     */
    public void registerHookClickListener(IHookClickListener listener) {
        this.listener = listener;
    }

    /**
     * 获取设置的hook点击事件
     *
     * @return hook点击监听，未设置时为null
     */
    public IHookClickListener getHookClickListener() {
        return listener;
    }


    public interface IHookClickListener {

        /**
         * ImageCellView returns this result from its onTouch, so true consumes the touch-down.
         */
        boolean onHookClick(LocalMedia media);
    }

}
