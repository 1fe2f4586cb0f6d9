/*
 * A FrameLayout that holds one ProfileDesignWorkStatusView filling its whole area. It forwards the
 * design status and the text-enable flag to that view, so the DinamicX node only ever talks to
 * this wrapper.
 */
package com.valrinor.hsprofile.widget.dx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valrinor.hsprofile.widget.ProfileDesignWorkStatusView;

public class HSProfileDesignWorkMask extends FrameLayout {

    public ProfileDesignWorkStatusView profileDesignWorkStatusView;

    public HSProfileDesignWorkMask(Context context) {
        // The shorter constructors chain into the three-argument one, so the status view is added
        // however the mask is created.
        this(context, null);
    }

    public HSProfileDesignWorkMask(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSProfileDesignWorkMask(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        profileDesignWorkStatusView = new ProfileDesignWorkStatusView(context);
        // The child fills the mask in both directions, so it covers whatever area the mask is laid
        // out to.
        addView(profileDesignWorkStatusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setDesignWorkStatus(int status) {
        if (profileDesignWorkStatusView != null) {
            profileDesignWorkStatusView.setDesignWorkStatus(status);
        }
    }

    public void setTextEnable(boolean enable) {
        if (profileDesignWorkStatusView != null) {
            profileDesignWorkStatusView.setTextEnable(enable);
        }
    }
}
