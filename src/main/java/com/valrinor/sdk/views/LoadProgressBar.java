/*
 * A ProgressBar that can be hidden after a delay: hide hands DelayedEvent a callback that sets the
 * bar GONE.
 */
package com.valrinor.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Keep;

import com.valrinor.common.utils.DelayedEvent;

@Keep
public class LoadProgressBar extends ProgressBar {

    public LoadProgressBar(Context context) {
        super(context);
    }

    public LoadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hide(long deley){
        DelayedEvent.Instance().delayedEvent(deley, ()->{
            // Nothing here cancels the callback, so showing the bar again before it runs is undone
            // when it fires.
            setVisibility(GONE);
        });
    }
}
