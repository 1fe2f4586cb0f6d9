// Stand-in for the FenlaLia animated text view (not served): a TextView whose a() fades the text in over the set duration.
package com.fenlalia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

public class FenlaLia extends TextView {
    private int duration = 1000;

    public FenlaLia(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void a() {
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(duration);
        startAnimation(fade);
    }
}
