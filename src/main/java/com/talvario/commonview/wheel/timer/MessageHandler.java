/*
 * Runs the wheel's redraw, settle and item-selected actions on the handler's thread when other
 * code sends the matching message code.
 */
package com.talvario.commonview.wheel.timer;

import android.os.Handler;
import android.os.Message;

import com.talvario.commonview.wheel.view.WheelView;

public final class MessageHandler extends Handler {
    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;

    public static final int WHAT_SMOOTH_SCROLL = 2000;

    public static final int WHAT_ITEM_SELECTED = 3000;

    public final WheelView wheelView;

    /**
     * The implicit Handler() call binds this handler to the creating thread's looper, so every
     * message is handled on that thread.
     */
    public MessageHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes other than the three constants are ignored.
        switch (msg.what) {
            case WHAT_INVALIDATE_LOOP_VIEW:
                wheelView.invalidate();
                break;
            case WHAT_SMOOTH_SCROLL:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case WHAT_ITEM_SELECTED:
                wheelView.onItemSelected();
                break;
            default:
                break;
        }
    }
}
