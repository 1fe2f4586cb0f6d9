/*
 * Supplies one guide step through a callback, so a provider can deliver its target, caption and
 * gravity at once or later.
 */
package com.allemex.businessimpl.guide;

import android.graphics.Rect;

public interface IGuideStepProvider {
    void getGuideStep(GuideStepCallback callback);
    public interface GuideStepCallback {
        void onGuideStep(Rect targetArea, CharSequence guideText, int textGravity);
    }
}
