/*
 * Shows a one-time guide bubble over the design-work status view on the profile page. The guider
 * listens to the bound fragment's view lifecycle, and on each resume, check() confirms that a
 * guide context is active and that the fragment's view is shown and laid out. guide() then needs
 * the profile guide context and posts showGuide, which finds the target view, works out its
 * rectangle and shows a guide step. The guided flag keeps the guide from showing again until
 * reset() clears it, and the shared fragment field is cleared when the view lifecycle is
 * destroyed.
 */
package com.valrinor.hsprofile.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.allemex.businessimpl.guide.ConstantsGuideStepProvider;
import com.allemex.businessimpl.guide.HSGuideManager;
import com.allemex.businessimpl.guide.IGuideController;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.fragment.MyProfileFragment;
import com.valrinor.hsprofile.widget.ProfileDesignWorkStatusView;
import com.talvario.appinfo.AppGlobals;
import com.talvario.utils.DimensionUtil;

public class MyProfileGuider implements DefaultLifecycleObserver {

    /**
     * Holds the profile fragment currently bound. It is null before the first bindFragment call
     * and again after its view lifecycle is destroyed, and every entry point checks for that.
     */
    public MyProfileFragment fragment;

    private MyProfileGuider() {
    }

    public static class InstanceHolder {
        public static final MyProfileGuider INSTANCE = new MyProfileGuider();
    }

    public static MyProfileGuider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Set once a guide has been shown. It is cleared only by reset(), so the guide appears at most
     * once between resets.
     */
    public boolean guided = false;

    /**
     * Moves the observer from the earlier fragment's view lifecycle to the new one, so only one
     * lifecycle drives check(). getViewLifecycleOwner throws when the fragment has no view, which
     * is why removing from the old fragment is wrapped in try/catch. Adding to the new fragment is
     * not wrapped, so the new fragment must already have its view.
     */
    public void bindFragment(MyProfileFragment fragment) {
        if (this.fragment != null) {
            try {
                this.fragment.getViewLifecycleOwner().getLifecycle().removeObserver(this);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        this.fragment = fragment;
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        check();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Detaching here and dropping the reference keeps the singleton from holding a destroyed
        // fragment's view lifecycle.
        owner.getLifecycle().removeObserver(this);
        fragment = null;
    }

    public void reset() {
        this.guided = false;
    }

    public void check() {
        Log.d("MyProfileGuider", "check: fragment = " + fragment + " fragment isVisible = " + (fragment != null ? fragment.isVisible() : "false"));
        if (fragment == null) {
            return;
        }
        // 0: not in any guide context
        if (HSGuideManager.getInstance().getCurrentInGuideContext() == 0) {
            return;
        }
        // Each early return means the guide is skipped until the next resume, when check() runs
        // again.
        if (fragment.isHidden()) {
            return;
        }
        View view = fragment.getView();
        if (view == null) {
            return;
        }
        // A view that is not laid out has no real size or position yet, so the guide rectangle
        // could not be measured.
        if (!view.isLaidOut()) {
            return;
        }
        guide(view);
    }

    public final void guide(@NonNull View view) {
        // 1: guide context of the profile page
        if (HSGuideManager.getInstance().getCurrentInGuideContext() != 1) {
            return;
        }
        if (guided) {
            return;
        }
        // Posting defers showGuide to a later pass of the main message queue. By then the fragment
        // may have changed and a guide may already be showing, so showGuide checks again.
        view.post(() -> showGuide(view));
    }

    public void showGuide(@NonNull View view) {
        // Reads the field once into a local, so the null check and the later use refer to the same
        // fragment even if the field changes in between.
        MyProfileFragment fragment = this.fragment;
        if (fragment == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (guided) {
            return;
        }

        Rect rect = getGuideTargetRect(fragment);
        // If the target or either container cannot be found, nothing is shown and guided stays
        // false, so a later resume can try again.
        if (rect != null) {
            IGuideController guideController = HSGuideManager.getInstance().obtainGuideController(activity);
            guideController.appendGuideStep(
                    new ConstantsGuideStepProvider(rect,
                            AppGlobals.getApplication().getString(R.string.profile_guide_text),
                            Gravity.START)
            );
            guideController.show();
            guided = true;
        }
    }

    /**
     * Searches depth-first in child order and returns the first ProfileDesignWorkStatusView it
     * meets, or null if there is none. A null view fails the instanceof tests and gives null.
     */
    public static View findGuideTarget(View view) {
        if (view instanceof ProfileDesignWorkStatusView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i ++) {
                View found = findGuideTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Takes the target's screen position relative to clMyProfileContainer and shifts it by the
     * screen position of srlMyProfile. For example, a target at (100, 500) with the container at
     * (0, 200) and srlMyProfile at (0, 150) gives left 100 and top 450. A 300×80 target then gives
     * (100, 450, 400, 530). The negative inset widens every side by DimensionUtil.dip2px(7); if
     * that is 14 px, the rectangle becomes (86, 436, 414, 544).
     */
    public static Rect getGuideTargetRect(Fragment fragment) {
        View target = findGuideTarget(fragment.getView());
        View clMyProfileContainer = fragment.getActivity() != null ? fragment.getActivity().getWindow().getDecorView().findViewById(R.id.clMyProfileContainer) : null;
        View srlMyProfile = fragment.getActivity() != null ? fragment.getActivity().getWindow().getDecorView().findViewById(R.id.srlMyProfile) : null;
        if (target == null || clMyProfileContainer == null || srlMyProfile == null) {
            return null;
        }
        Point location = getLocation(target);
        Point clLocation = getLocation(clMyProfileContainer);
        Point srlLocation = getLocation(srlMyProfile);
        Rect rect = new Rect();
        int left = location.x - clLocation.x + srlLocation.x;
        int top = location.y - clLocation.y + srlLocation.y;
        int right = left + target.getWidth();
        int bottom = top + target.getHeight();
        rect.set(left, top, right, bottom);
        rect.inset(-DimensionUtil.dip2px(7), -DimensionUtil.dip2px(7));
        return rect;
    }

    public static Point getLocation(View v) {
        int[] outLocation = new int[2];
        v.getLocationOnScreen(outLocation);
        return new Point(outLocation[0], outLocation[1]);
    }
}
