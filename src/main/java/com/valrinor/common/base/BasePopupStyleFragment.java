/*
 * Base fragment that shows its content as a panel sliding in from the right edge. onCreateView
 * wraps a RelativeLayout content view in a full-screen layer that swallows touches. On tablets the
 * panel gets a fixed size from dimension resources and is centred, and the layer gets a popup
 * background; on phones the panel fills the screen. Subclasses add content in fillContentView.
 * Setting mIsChildFragmentEnabled before the view is created adds a child fragment container whose
 * id survives state restore.
 */
package com.valrinor.common.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evrinex.valrinor.R;
import com.valrinor.common.utils.ScreenTools;
import com.valrinor.sdk.view.HSFrameLayout;
import com.valrinor.talvario.helpers.device.DeviceHelper;
import com.valrinor.talvario.helpers.platform.PlatformCompat;

public class BasePopupStyleFragment extends Fragment {

    /**
     * Set in onCreateView and null before it; subclasses receive it in fillContentView.
     */
    public RelativeLayout mContentView;

    /**
     * The panel's layout params; startAnimator reads their width on tablets.
     */
    public FrameLayout.LayoutParams mCvlp;

    /**
     * Read only in onCreateView, so it must be set before that runs to take effect.
     */
    public boolean mIsChildFragmentEnabled = false;
    public FrameLayout
            mChildFragmentContainer = null;
    /**
     * Bundle key for the child container id, written in onSaveInstanceState and read in
     * onCreateView.
     */
    private static final String KEY_SAVE_CHILD_FRAGCONTAINER_ID = "childfragcontainerid";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = getActivity();
        HSFrameLayout fl = new HSFrameLayout(ctx);

        fl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (DeviceHelper.isTablet(ctx)) {
            // set layer background
            fl.setBackgroundColor(ctx.getResources().getColor(R.color.general_bg_popup));
        }

        // prevent touch event propagate to the content below
        fl.setOnTouchListener((v, event) -> true);

        // init content view
        mContentView = new RelativeLayout(ctx);
        mContentView.setPadding(0, 0, 0, 0);

        // On phones both dimensions are MATCH_PARENT.
        mCvlp = new FrameLayout.LayoutParams(getViewWidth(ctx), getViewHeight(ctx));
        mCvlp.gravity = Gravity.CENTER;
        fl.addView(mContentView, mCvlp);

        // create child fragment container if necessary
        if (mIsChildFragmentEnabled) {
            mChildFragmentContainer = new FrameLayout(ctx);
            // Reusing the saved id lets child fragments restored by the FragmentManager find their
            // container again. A value of -1 means nothing was saved, so a fresh id is generated.
            int restoreContainerId = savedInstanceState == null ? -1 : savedInstanceState.getInt(KEY_SAVE_CHILD_FRAGCONTAINER_ID, -1);
            if (restoreContainerId < 0) {
                restoreContainerId = PlatformCompat.current().generateViewID();
            }
            mChildFragmentContainer.setId(restoreContainerId);
        }
        fillContentView(mContentView);
        // add here to make sure the background will not override child fragment container
        if (mChildFragmentContainer != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mContentView.addView(mChildFragmentContainer, params);
        }

        // The slide-in starts every time the view is created, including after a restore.
        startAnimator();

        return fl;
    }

    public void startAnimator() {
        int width = ScreenTools.getWidth(getActivity());

        ObjectAnimator objectAnimator = null;
        if (DeviceHelper.isTablet(getActivity())) {
            // On tablets, x animates from the screen width to the centred position. For example, a
            // 2000 px screen and an 800 px panel go from 2000 to 600.
            objectAnimator = ObjectAnimator.ofFloat(mContentView, "x",
                    width, (width - mCvlp.width) * 0.5f);
        } else {
            // On phones the panel fills the width, so it slides from the right edge to x 0.
            objectAnimator = ObjectAnimator.ofFloat(mContentView, "x",
                    width, 0);
        }
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    /**
     * override layout of this method, must not null
     *
     * @param contentView your content view container
     */
    public void fillContentView(RelativeLayout contentView) {
    }


    @Override
    public void onDestroyView() {
        View v = getView();
        // getView() returns the touch-swallowing layer, whose listener is cleared before the view
        // is torn down.
        v.setOnTouchListener(null);
        super.onDestroyView();
    }

    public AppCompatActivity getAc() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The id is saved only when a child container exists, so the restore path otherwise reads
        // -1.
        if (mChildFragmentContainer != null) {
            outState.putInt(KEY_SAVE_CHILD_FRAGCONTAINER_ID, mChildFragmentContainer.getId());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * if the content view's border is round, true on tablets
     */
    public boolean isRoundBorder() {
        return DeviceHelper.isTablet(getActivity());
    }

    /**
     * Pixel width from resources on tablets, otherwise MATCH_PARENT; getViewHeight below follows
     * the same rule.
     */
    public static int getViewWidth(Context ctx) {
        return DeviceHelper.isTablet(ctx) ? ctx.getResources().getDimensionPixelSize(R.dimen.general_popup_fragment_width) : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public static int getViewHeight(Context ctx) {
        return DeviceHelper.isTablet(ctx) ? ctx.getResources().getDimensionPixelSize(R.dimen.general_popup_fragment_height) : ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
