/*
 * Shows and hides one loading popup per activity, from any thread. The static show and hide calls
 * post to the main thread, look up the dialog stored as a tag on the activity's decor view, create
 * it there on first use, and then show or dismiss its popup. The constructor builds the popup for
 * whichever activity is current at that moment and registers the dialog as a lifecycle observer,
 * so onDestroy dismisses the popup and drops it. Because the dialog is cached, a title only takes
 * effect when the dialog is first created, and later calls reuse that popup.
 */
package com.allemex.businessimpl.widget;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.allemex.businessimpl.R;
import com.talvario.base.utils.ActivityHelper;
import com.talvario.commonview.xpopup.XPopup;
import com.talvario.commonview.xpopup.core.BasePopupView;
import com.talvario.utils.MainThreadUtils;

public class HSLoadingDialog implements DefaultLifecycleObserver {

    public static void show() {
        showWithTitle(null);
    }

    /**
     * Work is posted to the main thread because it reads and writes a view tag and shows a popup
     * view.
     */
    public static void showWithTitle(String title) {
        MainThreadUtils.runOnMainThread(() -> {
            HSLoadingDialog dialog = get(title);
            if (dialog != null) {
                dialog.showLoading();
            }
        });
    }

    public static void show(Activity activity) {
        showWithTitle(activity, null);
    }

    public static void showWithTitle(@Nullable Activity activity, String title) {
        MainThreadUtils.runOnMainThread(() -> {
            HSLoadingDialog dialog = get(activity, title);
            if (dialog != null) {
                dialog.showLoading();
            }
        });
    }

    /**
     * Passes a null title, so if no dialog exists yet this creates and caches an untitled one
     * without showing it, and a later showWithTitle("Saving") reuses that untitled popup.
     */
    public static void hide() {
        MainThreadUtils.runOnMainThread(() -> {
            HSLoadingDialog dialog = get(null);
            if (dialog != null) {
                dialog.hideLoading();
            }
        });
    }

    public static void hide(@Nullable Activity activity) {
        MainThreadUtils.runOnMainThread(() -> {
            HSLoadingDialog dialog = get(activity, null);
            if (dialog != null) {
                dialog.hideLoading();
            }
        });
    }

    /**
     * Resolves the target from ActivityHelper's current activity rather than from a
     * caller-supplied one.
     */
    @Nullable
    public static HSLoadingDialog get(String title) {
        return get(ActivityHelper.getCurrentActivity(), title);
    }

    /**
     * Returns the dialog cached on the activity's decor view, creating it on first use.
     */
    @Nullable
    public static HSLoadingDialog get(@Nullable Activity activity, String title) {
        // Stays null when the activity is not an AppCompatActivity, is finishing or has no window,
        // and callers then skip the show or hide silently.
        HSLoadingDialog dialog = null;
        if (activity instanceof AppCompatActivity
                && !activity.isFinishing()
                && activity.getWindow() != null) {
            View decorView = activity.getWindow().getDecorView();
            // The tag key R.id.hsLoadingDialog keeps at most one dialog per decor view, so
            // repeated show calls on one activity share a popup.
            dialog = (HSLoadingDialog) decorView.getTag(R.id.hsLoadingDialog);
            if (dialog == null) {
                dialog = new HSLoadingDialog(title);
                decorView.setTag(R.id.hsLoadingDialog, dialog);
            }
        }
        return dialog;
    }

    public BasePopupView popupView;

    /**
     * Only when the current activity is a ComponentActivity are the popup and the lifecycle
     * observer set up; otherwise popupView stays null and showLoading and hideLoading do nothing.
     */
    public HSLoadingDialog(String title) {
        Activity currentActivity = ActivityHelper.getCurrentActivity();
        if (currentActivity instanceof ComponentActivity) {
            popupView = new XPopup.Builder(ActivityHelper.getCurrentActivity())
                    .asLoading(title);
            ((ComponentActivity) currentActivity).getLifecycle().addObserver(this);
        }
    }

    public final void showLoading() {
        if (popupView != null) {
            popupView.show();
        }
    }

    public final void hideLoading() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    /**
     * The dialog stays tagged on the decor view after this, but with popupView null its show and
     * hide calls become no-ops.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        hideLoading();
        popupView = null;
    }
}
