/*
 * Rotates a view about its own center from 0 to the given angle over the given duration. When the
 * animation ends, it runs an optional callback. fillAfter decides whether the view stays drawn at
 * the final angle.
 */
package com.allemex.businessimpl.common.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

class AnimUtils {
    companion object {
        @JvmStatic
        fun rotateView(
            view: View,
            angle: Float,
            fillAfter: Boolean,
            duration: Long,
            viewClickListener: (() -> Unit)?
        ) {
            // Both pivots are 0.5 of the view's own size, so the view turns about its center. For
            // example, an angle of 180 flips it half a turn; negative angles turn it
            // counterclockwise.
            val rotateAnimation = RotateAnimation(
                0f,
                angle,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnimation.duration = duration
            // This view animation only changes how the view is drawn, not its layout or touch
            // area. With fillAfter false, the view snaps back to 0 degrees at the end.
            rotateAnimation.fillAfter = fillAfter
            view.startAnimation(rotateAnimation)
            rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Runs once, when the animation ends; a null callback does nothing.
                    viewClickListener?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            })
        }
    }


}
