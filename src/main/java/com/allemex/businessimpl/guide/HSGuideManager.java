/*
 * Central access point for the guided tour. A lazily created singleton builds guide controllers,
 * holds an int marking the page currently in the guide flow, and reads and writes the
 * GUIDE_MOBILE_REG_MGM flag. obtainGuideController pairs a new GuideMaskPopupView with a
 * controller. Callers append steps to the controller and then call show, which presents that popup
 * full screen without shadow or animation.
 */
package com.allemex.businessimpl.guide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talvario.commonview.xpopup.XPopup;
import com.talvario.commonview.xpopup.enums.PopupAnimation;
import com.talvario.base.KV;

public class HSGuideManager {

    /**
     * 当前在引导流程中页面的context
     */
    public int mCurrentInGuideContext = 0;

    private HSGuideManager() {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, guarded by
     * class-initialization locking.
     */
    public static class InstanceHolder {
        public static final HSGuideManager INSTANCE = new HSGuideManager();
    }

    public static HSGuideManager getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * 处于引导流程期间设置当前页面的context
     * @param currentInGuideContext
     */
    public void setCurrentInGuideContext(int currentInGuideContext) {
        mCurrentInGuideContext = currentInGuideContext;
    }

    /**
     * @return 处于引导流程中页面的context
     */
    public int getCurrentInGuideContext() {
        return mCurrentInGuideContext;
    }

    /**
     * Each call makes a new popup, so steps appended through one controller are not shared with
     * another.
     */
    public IGuideController obtainGuideController(@NonNull Context context) {
        GuideMaskPopupView popupView = new GuideMaskPopupView(context);
        return new GuideControllerImpl(context, popupView);
    }

    /**
     * Returns the flag that showMgmOpen sets to true and showMgmFinish sets back to false, with
     * false given as the fallback value.
     */
    public boolean canShowMgm() {
        return KV.defaultKV().getBool("GUIDE_MOBILE_REG_MGM", false);
    }

    public void showMgmFinish() {
        KV.defaultKV().putBool("GUIDE_MOBILE_REG_MGM", false);
    }

    public void showMgmOpen() {
        KV.defaultKV().putBool("GUIDE_MOBILE_REG_MGM", true);
    }

    public static class GuideControllerImpl implements IGuideController {
        public Context context;
        public GuideMaskPopupView popupView;

        public GuideControllerImpl(Context context, GuideMaskPopupView popupView) {
            this.context = context;
            this.popupView = popupView;
        }

        @Override
        public void show() {
            // Back presses are set not to dismiss, so the user leaves the guide by tapping through
            // its steps.
            new XPopup.Builder(context)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .dismissOnBackPressed(false)
                    .asCustom(popupView)
                    .show();
        }

        @Override
        public void appendGuideStep(IGuideStepProvider guideStepProvider) {
            // Steps must be appended before the queue drains, because the popup dismisses itself
            // as soon as it finds the queue empty.
            popupView.appendGuideStep(guideStepProvider);
        }
    }
}
