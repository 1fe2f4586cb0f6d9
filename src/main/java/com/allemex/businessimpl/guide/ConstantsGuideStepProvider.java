/*
 * Guide step whose target, caption and text gravity are set at construction and handed to the
 * callback synchronously each time it is asked.
 */
package com.allemex.businessimpl.guide;

import android.graphics.Rect;

public class ConstantsGuideStepProvider implements IGuideStepProvider {
    public Rect targetArea;
    public CharSequence guideText;
    public int textGravity;

    public ConstantsGuideStepProvider(Rect targetArea, CharSequence guideText, int textGravity) {
        this.targetArea = targetArea;
        this.guideText = guideText;
        this.textGravity = textGravity;
    }

    @Override
    public void getGuideStep(GuideStepCallback callback) {
        // Fields are public and read at call time. A null targetArea makes the popup skip this
        // step.
        callback.onGuideStep(targetArea, guideText, textGravity);
    }
}
