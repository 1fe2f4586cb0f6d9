/*
 * An EditText that calls its listener when the back key is released while the keyboard is up,
 * without consuming the event.
 */
package com.valrinor.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/** An EditText that reports the back key closing its keyboard. */
public class HSEditText extends EditText {
    public interface KeyDownListener {
        void onKeyDown();
    }

    public KeyDownListener mKeyDownListener;

    public HSEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyDownListener(KeyDownListener l) {
        mKeyDownListener = l;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme sees the key before the input method does. Only the release fires the
        // listener, and returning super's result lets back still close the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mKeyDownListener != null) {
            mKeyDownListener.onKeyDown();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
