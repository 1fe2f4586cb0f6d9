/*
 * Shows a user's profile screen, handing view building, loading, state saving and image upload to
 * a ProfilePresenter and taking its results back through the ProfileView callbacks. The user id
 * comes from saved state first and the launch intent second. When that id matches the
 * AccountManager user, the presenter starts from the account's own profile and design-save events
 * trigger a refresh. EventBus registration lasts from onCreate to onDestroy, and feature events
 * are dispatched only while the screen is resumed. onResume reloads the profile whenever the
 * shared TitleHelper flag asks for it.
 */
package com.valrinor.talvario.accounts.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.CatalogManager;
import com.evrinex.valrinor.util.ToastUtil;
import com.valrinor.common.utils.LoginChecker;
import com.valrinor.common.event.DesignSaveEvent;
import com.valrinor.common.event.FeatureEvent;
import com.valrinor.sdk.feature.FeatureEventDispatcher;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.helpers.ActivityTracker;
import com.valrinor.talvario.helpers.TextHelper;
import com.valrinor.talvario.helpers.base.BaseActivity2;
import com.valrinor.talvario.helpers.analytics.AnalyticsTracker;
import com.valrinor.talvario.helpers.ui.ActivityHelper;
import com.valrinor.talvario.social.view.SocialViewFragment;
import com.valrinor.talvario.webdesign.helper.TitleHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Displays the profile page of a user.
 */
public class ProfilePageActivity extends BaseActivity2 implements ProfileView {

    /**
     * Created in onCreate; every lifecycle method and callback below uses it, so all of them rely
     * on onCreate having run first.
     */
    private ProfilePresenter presenter;

    /**
     * Set true in onResume and false in onPause, so onFeatureThread drops events while the screen
     * is in the background.
     */
    private boolean isResumed = true;

    /**
     * Decided in onCreate by comparing ids; saveDesignThread reacts only when this is true.
     */
    private boolean isCurrentUser = false;
    public boolean shouldRefresh = true;

    /**
     * Returns without launching if LoginChecker.check fails or the id is empty. The extra key is
     * the package name plus ".current_user" (for package "a.b", "a.b.current_user"), which is the
     * key resolveUserId reads.
     */
    public static void start(Context context, String userId) {
        if (!LoginChecker.check((Activity) context)) {
            return;
        }
        if (TextHelper.isEmpty(userId)) {
            return;
        }

        Intent intent = new Intent(context, ProfilePageActivity.class);
        intent.putExtra(context.getApplicationContext().getPackageName() + ".current_user", userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also stores tag under "tag"; nothing in this class reads it.
     */
    public static void startWithTag(Context context, String userId, int tag) {
        if (!LoginChecker.check((Activity) context)) {
            return;
        }
        if (TextHelper.isEmpty(userId)) {
            return;
        }

        Intent intent = new Intent(context, ProfilePageActivity.class);
        intent.putExtra(context.getApplicationContext().getPackageName() + ".current_user", userId);
        intent.putExtra("tag", tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks are independent: request code 1 closes this page, and 78 asks the
        // "FollowViewing" fragment, if present, to fetch its data again.
        if (1 == requestCode) {
            finish();
        }

        if (78 == requestCode) {

            Fragment mSocialFrag = ActivityHelper.findFragment(this, "FollowViewing");
            if (mSocialFrag != null) {
                ((SocialViewFragment) mSocialFrag).requestData();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy; the subscriber methods below receive events only
        // between these two calls.
        EventBus.getDefault().register(this);

        String userId = resolveUserId(savedInstanceState);
        AccountManager am = AccountManager.getInstance();

        // A match seeds the presenter with the account's cached profile; any other id gets a new
        // HSProfileData built from the id alone.
        if (userId.equals(am.getUserId())) {
            isCurrentUser = true;
            presenter = new ProfilePresenter(this, am.getProfile());
        } else {
            isCurrentUser = false;
            presenter = new ProfilePresenter(this, new HSProfileData(userId));
        }

        // The presenter builds the content view, and the first load then runs with false; onResume
        // reloads with true.
        setContentView(presenter.createView(this));
        TitleHelper.reset();
        presenter.loadProfile(false, this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before destroying the presenter stops saveDesignThread from reaching a
        // destroyed presenter.
        EventBus.getDefault().unregister(this);
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        ActivityTracker.onActivityResumed(this);

        // The flag lives in TitleHelper, not in this activity; it is cleared after the reload so
        // the next resume does not reload again.
        if (TitleHelper.needsRefresh()) {
            TitleHelper.reset();
            presenter.loadProfile(true, this);
            TitleHelper.setNeedsRefresh(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        ActivityTracker.onActivityPaused(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    protected boolean shouldApplyDefault() {
        return false;
    }

    @Override
    public void onProfileLoadFailed(String type, String message) {
        // A null message is logged as the text "null" so the log call always gets a string.
        AnalyticsTracker.logError(
                "failed to load profile",
                "Profile Error " + type, message == null ? "null" : message
        );

        // Only error type "16" changes AppSettings.userStatus; every failure sets result 88 for
        // the caller and hides the progress indicator.
        if (type.equals("16")) {

            AppSettings.userStatus = "-1";
        }

        setResult(88);

        hideProgressBar();
    }

    @Override
    public void onProfileLoaded() {
        hideProgressBar();
        CatalogManager.getInstance().hideProgress();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onUploadStarted() {
        CatalogManager.getInstance().showProgress(this, this.getResources().getString(R.string.uploading_photo), false);
        AnalyticsTracker.logEvent("user changed profile image");
    }

    @Override
    public void onUploadFinished(boolean success) {
        CatalogManager.getInstance().hideProgress();
        if (success) {
            ActivityHelper.showToast(this, R.string.user_edited_toast);
        }
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * A non-empty "CURRENT_USER_ID" in saved state wins, and the intent extra is read only when it
     * is missing or empty. With no saved id and no intent extras, the result is "".
     */
    private String resolveUserId(Bundle savedInstanceState) {
        String userId = "";
        if (savedInstanceState != null && savedInstanceState.containsKey("CURRENT_USER_ID")) {
            userId = savedInstanceState.getString("CURRENT_USER_ID", "");
        }

        Bundle b = getIntent().getExtras();
        if (b != null && userId.isEmpty()) {
            return b.getString(getApplicationContext().getPackageName()
                    + ".current_user");
        }

        return userId;
    }

    @Override
    public void onBackPressed() {
        // While the "FollowViewing" fragment is present, Back reloads that fragment instead of
        // leaving the page.
        Fragment socialViewFragment = ActivityHelper.findFragment(this,
                "FollowViewing");
        if (socialViewFragment != null
                && socialViewFragment instanceof SocialViewFragment) {
            ((SocialViewFragment) socialViewFragment).reloadContent();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides only the window's indeterminate progress indicator; the CatalogManager progress dialog
     * is hidden separately.
     */
    public void hideProgressBar() {
        setProgressBarIndeterminateVisibility(false);
    }

    /**
     * 更新用户信息
     */
    public void setProfileImage(Bitmap bitmap) {
        // Hands the bitmap to the presenter, which owns the profile data.
        presenter.setProfileImage(bitmap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeatureThread(FeatureEvent event) {
        // Events that arrive while paused are discarded, not queued.
        if (isResumed) {
            FeatureEventDispatcher.getInstance().dispatch(this, event);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveDesignThread(DesignSaveEvent event) {
        // Failed saves and other users' profiles are ignored; the designs reload with false.
        if (event.isSuccess() && isCurrentUser) {
            // 显示提示信息
            ToastUtil.show(R.string.save_design_success_message);
            // 刷新界面
            presenter.reloadDesigns(this, false);
        }
    }

}
