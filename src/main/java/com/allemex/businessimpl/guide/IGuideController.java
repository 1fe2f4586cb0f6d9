/*
 * Lets callers queue guide steps and then display the guide.
 */
package com.allemex.businessimpl.guide;

public interface IGuideController {
    void show();
    void appendGuideStep(IGuideStepProvider guideStepProvider);
}
