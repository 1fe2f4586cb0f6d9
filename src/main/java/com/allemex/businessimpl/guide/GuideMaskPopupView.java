/*
 * Full-screen popup that walks the user through a queue of guide steps, dimming the screen except
 * for a punched-out target area and placing a caption with a tap hint beside it. Steps are queued
 * with appendGuideStep before the popup is shown. initPopupContent posts the first guideNext call,
 * and each tap on the root advances one step. Each provider reports its target in screen
 * coordinates, which are converted to this view's coordinates before drawing. When the queue is
 * empty, the popup dismisses itself and runs runOnGuideFinish once.
 */
package com.allemex.businessimpl.guide;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.databinding.LayoutGuideMaskBinding;
import com.talvario.commonview.xpopup.impl.FullScreenPopupView;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.WindowUtils;

import java.util.LinkedList;
import java.util.Queue;

public class GuideMaskPopupView extends FullScreenPopupView {
    public LayoutGuideMaskBinding binding;
    /**
     * First-in, first-out queue of pending steps. guideNext removes the head, and peek decides
     * whether the hint says continue or finish.
     */
    public Queue<IGuideStepProvider> guideSteps = new LinkedList<>();
    /**
     * Run after the last step and then cleared; while it is set, the last step's hint reads
     * continue.
     */
    public Runnable runOnGuideFinish;

    public GuideMaskPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void addInnerContent() {
        // Inflated against fullPopupContainer only for layout params; the root is then stored as
        // contentView and added by hand.
        binding = LayoutGuideMaskBinding.inflate(LayoutInflater.from(getContext()), fullPopupContainer,false);
        contentView = binding.getRoot();
        fullPopupContainer.addView(contentView);
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        if (dialog != null && dialog.getWindow() != null) {
            // Makes the dialog window, when there is one, fill the screen so that the mask covers
            // everything.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
        binding.getRoot().setOnClickListener((v)->{
            guideNext();
        });
        // Deferred with post so that the first step is placed using the view's screen position
        // after setup, not during it.
        post(()-> guideNext());
    }

    public void appendGuideStep(IGuideStepProvider guideStepProvider) {
        guideSteps.add(guideStepProvider);
    }

    public final void guideNext() {
        IGuideStepProvider guideStepProvider = guideSteps.poll();
        if (guideStepProvider != null) {
            // The provider may answer at once or later; the callback applies whichever step it
            // delivers.
            guideStepProvider.getGuideStep(new IGuideStepProvider.GuideStepCallback() {
                @Override
                public void onGuideStep(Rect targetArea, CharSequence guideText, int textGravity) {
                    if (targetArea != null) {
                        Rect rect = calculationRelativeRect(targetArea);
                        binding.pmvGuide.setTargetArea(rect);
                        binding.tvGuideTitle.setText(guideText);
                        // The hint reads continue when another step is queued or a finish action
                        // is pending, and reads finish only on the true last step.
                        binding.tvGuideTapHint.setText(guideSteps.peek() != null || runOnGuideFinish != null ? R.string.design_guide_tap_continue : R.string.design_guide_tap_finish);
                        positionCharacterArea(rect, textGravity);
                    }else {
                        // A step without a target is skipped by recursing, so a run of null-target
                        // steps is consumed in one call.
                        guideNext();
                    }
                }
            });
        }else {
            // Dismisses first, then runs the finish action and clears it, so a later guideNext
            // call on an empty queue does not run it again.
            dismiss();
            if (runOnGuideFinish != null) {
                runOnGuideFinish.run();
                runOnGuideFinish = null;
            }
        }
    }

    /**
     * Subtracts this view's screen position; for example a target at (100,200) with the view at
     * (0,50) becomes (100,150).
     */
    public final Rect calculationRelativeRect(Rect targetArea) {
        Rect rect = new Rect(targetArea);
        int[] location = new int[2];
        getLocationOnScreen(location);
        rect.offset(-location[0], -location[1]);
        return rect;
    }

    public final void positionCharacterArea(Rect rect, int gravity) {
        // Puts the caption 40dp above the target's bottom edge; with the bottom at 500px on a
        // 3x-density screen that gives 500 - 120 = 380px.
        binding.llGuideCharacter.setTranslationY(rect.bottom - DimensionUtil.dip2px(40));
        binding.llGuideCharacter.setGravity(gravity);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.llGuideCharacter.getLayoutParams();
        // START aligns the caption with the target's left edge. END sets the end margin to the
        // window width minus the target's right edge, for example 1080 - 900 = 180px. Other
        // gravities leave the margins as they are.
        if (gravity == Gravity.START) {
            layoutParams.setMarginStart(rect.left);
        }else if (gravity == Gravity.END) {
            layoutParams.setMarginEnd(WindowUtils.getWindowSize().x - rect.right);
        }
        binding.llGuideCharacter.setLayoutParams(layoutParams);
    }
}
