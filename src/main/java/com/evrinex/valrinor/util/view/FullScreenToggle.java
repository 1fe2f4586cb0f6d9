/*
 * Toggles full-screen mode by sliding a top bar and a bottom bar out of sight and back in. A
 * floating exit button appears while the bars are hidden. The constructor adds that button over
 * the activity content and makes this object its click listener. A click first repositions the
 * button, then opens or closes both bars together. mFSViewAtTop decides which bar's animation
 * shows or hides the button, so only one animation controls it.
 */
package com.evrinex.valrinor.util.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.simple.SimpleAnimationListener;

public class FullScreenToggle implements View.OnClickListener {

    /**
     * Bar that slides in from above. When it is null, mBottom decides the toggle direction.
     */
    public View mTop;

    /**
     * Bar that slides in from below.
     */
    public View mBottom;

   /**
    * True when the exit button sits at the top, so animateTopView manages its visibility;
    * otherwise animateBottomView does.
    */
   public  boolean mFSViewAtTop;

    /**
     * Exit button created by addFullScreenExitView. It stays null when no anchor view is given.
     */
    public View mExitFullScreen;

    /**
     * view is the anchor whose size, margins and padding the exit button copies. With a null
     * anchor, no button is created.
     */
    public FullScreenToggle(Activity activity, View view, boolean atTop, View top, View bottom) {
        mTop = top;
        mBottom = bottom;
        this.mFSViewAtTop = atTop;
        if (view != null) {
            mExitFullScreen = addFullScreenExitView(activity, view, atTop);
            mExitFullScreen.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (mExitFullScreen != null) {
            //update the full screen exit location.
            int[] position = new int[2];
            view.getLocationInWindow(position);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mExitFullScreen.getLayoutParams();
            // Aligns the button's right edge with the clicked view's right edge in window
            // coordinates. For example, a parent width of 1080 and a clicked view at x 900 with
            // width 120 give a right margin of 60. This works because the button uses END gravity.
            params.rightMargin = ((View)mExitFullScreen.getParent()).getWidth() - position[0] - view.getWidth();
            mExitFullScreen.setLayoutParams(params);
        }

        boolean button_on_off_switcher;
        // The direction comes from one bar: if it is hidden, both bars open; if it is visible,
        // both close. With neither bar present, they open.
        View contenttoAnimate = mTop != null ? mTop : mBottom;
        if (contenttoAnimate != null) {
            button_on_off_switcher = contenttoAnimate.getVisibility() != View.VISIBLE;
        } else {
            button_on_off_switcher = true;
        }
        // Both animations get the same flag so the bars stay in step.
        animateBottomView(button_on_off_switcher);
        animateTopView(button_on_off_switcher);
    }

    /**
     * adds a full screen exit view to the screen
     *
     * @param anchor view whose size, margins and padding the exit view copies
     * @return the newly added view
     */
    public final View addFullScreenExitView(Activity activity, View anchor, boolean onTop) {
        View root = LayoutInflater.from(activity).inflate(R.layout.conceal_show, null);
        View view = root.findViewById(R.id.btnShow);
        // The button starts GONE; the close animations reveal it later.
        view.setVisibility(View.GONE);
        int gravity = onTop ? Gravity.TOP : Gravity.BOTTOM;
        // END combined with TOP or BOTTOM pins the button to one corner of the content frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | gravity);
        int top = 0, bottom = 0, right = 0;
        // if there are static layout params get the information
        ViewGroup.LayoutParams layoutParams = anchor.getLayoutParams();
        // Margins are copied only from linear or relative layout params; any other type leaves
        // them at 0.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) layoutParams;
            top = l.topMargin;
            right = l.rightMargin;
            bottom = l.bottomMargin;

        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams r = (RelativeLayout.LayoutParams) layoutParams;
            top = r.topMargin;
            right = r.rightMargin;
            bottom = r.bottomMargin;
        }

        // Only positive sizes are copied. MATCH_PARENT and WRAP_CONTENT are negative constants, so
        // they leave the button wrapping its content.
        if (layoutParams.width > 0) {
            params.width = layoutParams.width;
        }

        if (layoutParams.height > 0) {
            params.height = layoutParams.height;
        }

        params.rightMargin = right;
        // Only the margin on the pinned side applies; the other vertical margin would have no
        // effect with this gravity.
        if (onTop) {
            params.topMargin = top;
        } else {
            params.bottomMargin = bottom;
        }
        view.setPadding(anchor.getPaddingLeft(), anchor.getPaddingTop(), anchor.getPaddingRight(), anchor.getPaddingBottom());
        // Places the button over the activity's content, outside the anchor's own parent.
        activity.addContentView(view, params);
        return view;
    }

    /**
     * Does nothing while the button is already visible, so repeated calls don't replay the close.
     * When it runs, it needs an existing button: mBottom is set GONE right after the close starts,
     * and the button is shown at once.
     */
    public void hideBottomView() {
        if (mExitFullScreen.getVisibility() != View.VISIBLE) {
            animateBottomView(false);
            mBottom.setVisibility(View.GONE);
            mExitFullScreen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opening slides mBottom up from one bar-height below its place over 300 ms; closing slides it
     * down by its height. getHeight is 0 before layout, which gives no slide at all. Exceptions,
     * such as a null mBottom, are caught and printed.
     */
    public final void animateBottomView(boolean isOpen) {
        try {
            if (isOpen) {
                mBottom.setVisibility(View.VISIBLE);
                // Hiding the bottom-pinned button before the slide keeps it from overlapping the
                // incoming bar.
                if (!mFSViewAtTop && mExitFullScreen != null) {
                    mExitFullScreen.setVisibility(View.GONE);
                }
                // For example, a height of 150 starts the bar 150 px below its place.
                TranslateAnimation openAnimation = new TranslateAnimation(0, 0, mBottom.getHeight(), 0);
                openAnimation.setAnimationListener(new SimpleAnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (mBottom != null) {
                            mBottom.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mBottom.setVisibility(View.VISIBLE);
                    }
                });
                openAnimation.setDuration(300);
                if (mBottom != null) {
                    mBottom.startAnimation(openAnimation);
                }
            } else {
                TranslateAnimation closeAnimation = new TranslateAnimation(0, 0, 0, mBottom.getHeight());
                // Visibility is set to GONE before the animation starts; the listener repeats this
                // at start and again at end.
                mBottom.setVisibility(View.GONE);
                closeAnimation.setAnimationListener(new SimpleAnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        mBottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mBottom != null) {
                            mBottom.setVisibility(View.GONE);
                        }
                        // The bottom-pinned button appears only after the bar has finished sliding
                        // away.
                        if (!mFSViewAtTop && mExitFullScreen != null) {
                            mExitFullScreen.setVisibility(View.VISIBLE);
                        }
                    }
                });
                closeAnimation.setDuration(300);
                if (mBottom != null) {
                    mBottom.startAnimation(closeAnimation);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirrors animateBottomView with negative offsets. When opening, mTop slides down from above
     * its place; when closing, it slides up out of sight.
     */
    public final void animateTopView(boolean isOpen) {
        try {
            if (isOpen) {
                mTop.setVisibility(View.VISIBLE);
                if (mFSViewAtTop && mExitFullScreen != null) {
                    mExitFullScreen.setVisibility(View.GONE);
                }
                // For example, a height of 150 starts the bar 150 px above its place.
                TranslateAnimation openAnimation = new TranslateAnimation(0, 0, -mTop.getHeight(), 0);
                openAnimation.setAnimationListener(new SimpleAnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (mTop != null) {
                            mTop.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mTop.setVisibility(View.VISIBLE);
                    }
                });
                openAnimation.setDuration(300);
                if (mTop != null) {
                    mTop.startAnimation(openAnimation);
                }
            } else {
                TranslateAnimation closeAnimation = new TranslateAnimation(0, 0, 0, -mTop.getHeight());
                mTop.setVisibility(View.GONE);
                closeAnimation.setAnimationListener(new SimpleAnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        mTop.setVisibility(View.GONE);
                        // Unlike the bottom case, the top-pinned button appears when the close
                        // animation starts, not when it ends.
                        if (mFSViewAtTop && mExitFullScreen != null) {
                            mExitFullScreen.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mTop != null) {
                            mTop.setVisibility(View.GONE);
                        }
                    }
                });
                closeAnimation.setDuration(300);
                if (mTop != null) {
                    mTop.startAnimation(closeAnimation);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
