/*
 * Runs the app's home screen. If app config is missing it goes back to the splash screen.
 * Otherwise it shows a background that a gallery later cycles through downloaded home images, and
 * it sends the community, catalog, new-design and profile buttons through login and frozen-account
 * checks. It shares static state in AppSettings, AppCache and AccountManager with the rest of the
 * app: the gallery URL list, the refresh delay, the room type and the state captured in onCreate
 * and restored in onDestroy. Network results arrive in setResult, keyed by request tag, and
 * EventBus events are handled on the main thread. Pending autosaves are offered through dialogs,
 * and the preference-based one waits until any maintenance notice is confirmed.
 */
package com.evrinex.valrinor;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.evrinex.valrinor.callback.ResponseListener;
import com.evrinex.valrinor.dialog.InviteUserDialog;
import com.evrinex.valrinor.presenter.AppealTarget;
import com.evrinex.valrinor.presenter.HomeGalleryPresenter;
import com.evrinex.valrinor.util.ActivityResultHandler;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.AutosaveHelper;
import com.evrinex.valrinor.util.BitmapUtils;
import com.evrinex.valrinor.util.BlockStatus;
import com.evrinex.valrinor.util.CatalogManager;
import com.evrinex.valrinor.util.ErrorReporter;
import com.evrinex.valrinor.util.ImageLoadTask;
import com.evrinex.valrinor.util.PrefsUtils;
import com.evrinex.valrinor.util.parsedObjects.AutosaveItem;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.common.event.FeatureEvent;
import com.valrinor.common.event.SureEvent;
import com.valrinor.common.notice.NoticeProvider;
import com.valrinor.common.push.PushIntentHandler;
import com.valrinor.common.system.PermissionHelper;
import com.valrinor.common.util.EventTracker;
import com.valrinor.common.util.ResponseChecker;
import com.valrinor.sdk.feature.FeatureEventDispatcher;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.accounts.loginout.LoginStateListener;
import com.valrinor.talvario.accounts.loginout.SignInPresenter;
import com.valrinor.talvario.accounts.profile.ProfilePageActivity;
import com.valrinor.talvario.accounts.profile.model.AfterLoginResponse;
import com.valrinor.talvario.accounts.profile.model.InviteUserInfoResponse;
import com.valrinor.talvario.catalog.ProductsCatalogActivity;
import com.valrinor.talvario.community.CommunityActivity;
import com.valrinor.talvario.community.report.AppealFragment;
import com.valrinor.talvario.designing.ToolActivity;
import com.valrinor.talvario.helpers.ActivityTracker;
import com.valrinor.talvario.helpers.activity.ActivityHelper;
import com.valrinor.talvario.helpers.analytics.AnalyticsTracker;
import com.valrinor.talvario.helpers.base.BaseActivity;
import com.valrinor.talvario.helpers.device.DeviceHelper;
import com.valrinor.talvario.helpers.login.LoginGuard;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.helpers.platform.PlatformHelper;
import com.valrinor.talvario.helpers.views.AlertDialogHelper;
import com.valrinor.talvario.message.MessageCenter;
import com.valrinor.talvario.newfunction.api.TranslateApi;
import com.valrinor.talvario.webdesign.api.BlockUserChecker;
import com.fenlalia.FenlaLia;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.UpdateManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the response listener for CatalogManager requests, as the appeal target whose goBack
 * the appeal fragment calls, and as a login listener so the avatar follows login and logout.
 */
public class HomeActivity extends BaseActivity implements ResponseListener, AppealTarget,
        LoginStateListener {

    /**
     * if this is the app first resume.
     */
    private boolean firstResume = true;

    /**
     * Main-thread handler for the delayed gallery loads; scheduleGalleryRefresh removes any
     * pending galleryRunnable before posting, so at most one load is queued.
     */
    private Handler handler = new Handler();
    private ImageView backgroundImageView;
    private ImageView userAvatarView;
    private HomeGalleryPresenter homeGalleryPresenter;
    /**
     * Built only on a fresh start (savedInstanceState null); each run loads the next home image
     * into the background view.
     */
    private Runnable galleryRunnable;
    /**
     * Created on the first invite response and reused for later ones.
     */
    private InviteUserDialog inviteDialog;

    /**
     * App is visible.
     */
    private boolean visible=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the config check, so the early-return path still matches the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Without app config the screen cannot be built, so the splash screen starts instead and
        // this activity closes.
        if (AppSettings.appConfig == null) {
            startActivity(new Intent(this, SplashScreenActivity.class));
            finish();
            return;
        }

        AccountManager.getInstance().addLoginStateListener(this);

        setContentView(R.layout.home);
        // Runs before the autosave dialogs: during maintenance, the preference-based autosave
        // prompt waits for the SureEvent from the maintenance notice.
        checkMaintenance();

        homeGalleryPresenter = new HomeGalleryPresenter();
        homeGalleryPresenter.setTarget(this);
        homeGalleryPresenter.attach(this);

        backgroundImageView = findViewById(R.id.homeBgImageView);
        userAvatarView = findViewById(R.id.homeLoginUserName);
        FenlaLia fenlaLia = findViewById(R.id.textview);
        fenlaLia.setDuration(3000);
        fenlaLia.a();// start the animation

        // Hide the label
        if (!ValriNorApplication.showTestLabel) {
            View testflightLabel = findViewById(R.id.lableImage);
            testflightLabel.setVisibility(View.GONE);
        }

        // Load the settings if they are not loaded yet
        if (AppSettings.settings == null) {
            AppSettings.getInstance().loadSettings(getApplicationContext());
        }

        View btnHome3D = findViewById(R.id.btnHome3D);
        AppUtils.applyButtonStyle(btnHome3D);
        btnHome3D.setOnClickListener(clickListener);

        View btnProductCatalog = findViewById(R.id.btnHomeProductCatalog);
        AppUtils.applyButtonStyle(btnProductCatalog);
        btnProductCatalog.setOnClickListener(clickListener);

        View btnNewDesign = findViewById(R.id.btnHomeNewDesign);
        AppUtils.applyButtonStyle(btnNewDesign);
        btnNewDesign.setOnClickListener(v -> HomeActivity.this.onNewDesignClick(v));

        if (savedInstanceState == null) {

            // Requests the home gallery images, passing 5 on tablets and 6 on other devices; the
            // answer reaches setResult under the tag "home images".
            CatalogManager.request(this, this, "home images", DeviceHelper.isTablet(this) ? 5 : 6);

            // The refresh rate is read in seconds from general.homeGalleryRefreshRateSec and
            // stored in milliseconds. A value of "8" gives 8000, and a missing or JSON-null value
            // falls back to 5000.
            JsonObject jObject = AppSettings.getInstance().getConfig(this);
            JsonElement jEl = jObject.get("general");
            JsonElement srtEl = jEl.getAsJsonObject().get("homeGalleryRefreshRateSec");
            String srt = (srtEl != null && !srtEl.isJsonNull()) ? srtEl.getAsString() : null;
            AppSettings.galleryRefreshDelay = (srt != null) ? Long.valueOf(srt) * 1000
                    : 5000;
            // Each load schedules the next one from its listener while the screen is visible, so
            // the gallery cycles until it is paused or destroyed.
            galleryRunnable = () -> {
                ImageLoadTask task = new ImageLoadTask(HomeActivity.this,
                        null, false);
                task.requestType = 1;
                task.listener = (r, url) -> {
                    if (visible) {
                        scheduleGalleryRefresh();
                    }
                };
                task.animate = true;
                task.animationResId = R.anim.half_fadein;
                // The image is loaded at full screen size from the path AppUtils gives for home
                // images.
                Point size = ActivityHelper.getScreenSize(HomeActivity.this);
                task.load(AppUtils.getHomeImagesPath(), backgroundImageView,
                        size.x, size.y, true);
            };
        }

        if (AppSettings.getInstance().catalog ==null) {
            CatalogManager.getInstance().loadCatalog(this);
        }

        // Offers to resume a new file-based autosave; this runs on every onCreate, including
        // recreation.
        showAutosaveDialog();

        getWindow().setBackgroundDrawable(null);

        // Picks the size of the opening background: 2560x1600, or 1280x800 when resolutionLevel is
        // 0. At 4 bytes per ARGB_8888 pixel that is 16,384,000 or 4,096,000 bytes, which is what
        // canAllocate is asked about.
        int width = 2560;
        int height = 1600;
        if (AppCache.resolutionLevel == 0) {
            width = 1280;
            height = 800;
        }
        Bitmap backgroundBitmap;
        if (BitmapUtils.canAllocate(width, height, 4)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.opening_page_bg, options);
        } else {
            // If that much memory cannot be allocated, the image is sampled down to the display
            // size and decoded as RGB_565, which takes 2 bytes per pixel.
            Point p = PlatformHelper.getInstance().getDisplaySize(this);
            backgroundBitmap = BitmapUtils.decodeSampledResource(getResources(),
                    R.drawable.opening_page_bg, p.x, p.y, Bitmap.Config.RGB_565);

        }

        ErrorReporter.showBitmap(getResources(), backgroundBitmap, backgroundImageView);


        // Resets the room type and takes a snapshot of app state; onDestroy restores this snapshot
        // after the base class is destroyed.
        AppCache.roomType = AppCache.RoomType.Undefined;
        AppCache.savedState = AppUtils.captureState();

        MessageCenter.getInstance().refresh();

        AnalyticsTracker.setUser(this, AccountManager.getInstance().getUserId());

        // For a logged-in user, the server's freeze flag is copied into the profile, and the
        // button handlers check it before opening features. The answer is asynchronous, so until
        // it arrives the stored flag keeps its old value.
        if (AccountManager.getInstance().isLoggedIn()) {
            BlockUserChecker.checkBlocked((r, url) -> {
                if (ResponseChecker.isSuccess((String) r, url)) {
                    AfterLoginResponse response = new Gson().fromJson(((String) r), AfterLoginResponse.class);
                    boolean isFreeze = response.getData().isFreeze();
                    if (isFreeze) {
                        AccountManager.getInstance().getProfile().setFrozen(true);
                    } else {
                        AccountManager.getInstance().getProfile().setFrozen(false);
                    }
                }
            });
        }

        String[] writeAndReadPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.SYSTEM_ALERT_WINDOW};
        // Uses request code 0 and passes no callback object.
        PermissionHelper.requestPermissions(HomeActivity.this,0,null,writeAndReadPermission);

    }

    /**
     * Frozen logged-in users get the blocked dialog, and other logged-in users get the new-design
     * dialog. Guests get a LoginGuard with reason 4, and the dialog action is handed to its
     * runAfterLogin.
     */
    final void onNewDesignClick(View view) {
        if (AccountManager.getInstance().isLoggedIn()) {
            if (AccountManager.getInstance().getProfile().isFrozen()) {
                showBlockedDialog();
            } else {
                AppUtils.showNewDesignDialog((HomeActivity) view.getContext());
            }
        } else {
            LoginGuard loginListener = new LoginGuard() {
                @Override
                public int getLoginReason() {
                    return 4;
                }
            };
            loginListener.runAfterLogin(() -> AppUtils.showNewDesignDialog((HomeActivity) view.getContext()));
            AnalyticsTracker.logEvent("Sign_Up_Screen",
                    "Click_Origin", "New_Design");
        }
    }

    /**
     * The isMaintain extra comes from the splash screen. When it is set, the maintenance notice is
     * added over the content view, passing the class name that MaintainFragment later removes
     * itself by. Otherwise the preference autosave prompt is shown at once.
     */
    private void checkMaintenance() {
        boolean isMaintain = getIntent().getBooleanExtra(SplashScreenActivity.isMaintain, false);
        if (isMaintain) {
            MaintainFragment maintainFragment = MaintainFragment.newInstance();
            ActivityHelper.addFragment(this,
                    ActivityHelper.getContentView(this).getId(), maintainFragment, "maintain", maintainFragment.getClass().getName());
        } else {
            showAutosaveFromPreferences();
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops any queued gallery load so it cannot run after destruction.
        handler.removeCallbacks(galleryRunnable);
        AnalyticsTracker.release(this);

        UpdateManager.unregister();

        AccountManager.getInstance().removeLoginStateListener(this);

        super.onDestroy();

        // Restores the state captured in onCreate; this runs after super.onDestroy.
        AppUtils.restoreState(AppCache.savedState);

        NoticeProvider.getInstance().release();
    }


    @Override
    protected void onResume() {

        // While the intent still carries showFreeze, the blocked dialog appears on every resume.
        if (getIntent().getBooleanExtra("showFreeze", false)) {
            showBlockedDialog();
        }
        refreshUserAvatar();
        // Crash reporting is registered again on every resume.
        registerCrashManager();
        visible = true;
        super.onResume();
        ActivityTracker.trackResume(this);

        TranslateApi.refresh();

        // The first resume skips scheduling because setResult starts the cycle once images arrive;
        // later resumes restart the cycle that onPause cancelled.
        if (firstResume) {
            firstResume = false;
        } else {
            scheduleGalleryRefresh();

        }

        // 1111 is the marker value that opens the new-design flow as if the button had been
        // tapped. The extra is cleared, so it fires only once and not again on each resume.
        if (getIntent().getIntExtra("home show create new design dialog", 0) == 1111) {
            getIntent().removeExtra("home show create new design dialog");
            findViewById(R.id.btnHomeNewDesign).performClick();
        }

    }



    @Override
    public void onStart() {
        super.onStart();
        visible =true;
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);

        // Each extra is logged and the intent is then given to the push handler; intents without
        // extras are ignored.
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Log.d("startAC", "key= " + key + " value= " + intent.getExtras().get(key));
            }
            PushIntentHandler.handle(intent);
        }

    }

    /**
     * Only an autosave item marked as new brings up the prompt. Both buttons clear that mark and
     * save the item, so the prompt appears once per autosave.
     */
    private void showAutosaveDialog() {
        AutosaveItem autosaveItem = AppUtils.loadAutosaveItem(AppUtils.getAutosavePath());
        if (autosaveItem == null || !autosaveItem.isNewAutosave()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        builder.setTitle(R.string.autosave_title);

        builder.setMessage(R.string.autosave_message);

        builder.setPositiveButton(R.string.autosave_resume,
                (dialog, which) -> onAutosaveResumeClick(autosaveItem, dialog, which));

        builder.setNegativeButton(R.string.no_thanks,
                (dialog, which) -> onAutosaveNoThanksClick(autosaveItem, dialog, which));
        builder.create();
        AlertDialog alertDialog = builder.show();
        VdsAgent.showAlertDialogBuilder(builder,alertDialog);
    }

    final void onAutosaveResumeClick(AutosaveItem autosaveItem, DialogInterface dialog, int which) {
        dialog.dismiss();
        autosaveItem.setNewAutosave(false);
        AppUtils.saveAutosaveItem(autosaveItem.getItemID(), this, autosaveItem);
        // After the cleared flag is saved, the design is rebuilt from the item's stored redesign
        // response with the catalog manager.
        autosaveItem.redesignAutosaveDesign(autosaveItem.redesignResponse, CatalogManager.getInstance());
        AnalyticsTracker.logItemEvent("autosave home dialog", "autosave resume",
                autosaveItem.getItemID());
    }

    final void onAutosaveNoThanksClick(AutosaveItem autosaveItem, DialogInterface dialog, int which) {
        dialog.dismiss();
        autosaveItem.setNewAutosave(false);
        AppUtils.saveAutosaveItem(autosaveItem.getItemID(), this, autosaveItem);
        AnalyticsTracker.logItemEvent("autosave home dialog", "autosave no thanks",
                autosaveItem.getItemID());
    }

    /**
     * Needs more than one image URL: with a single URL nothing is scheduled and the background
     * does not rotate. Any exception goes to ErrorReporter and is not rethrown.
     */
    private void scheduleGalleryRefresh() {
        try {
            if (AppSettings.homeImageUrls.size() > 1) {
                handler.removeCallbacks(galleryRunnable);
                handler.postDelayed(galleryRunnable, AppSettings.galleryRefreshDelay);
            }
        } catch (Exception e) {
            ErrorReporter.report(this, e);
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        ActivityTracker.trackPause(this);
        // Cleared so that a load finishing while paused does not reschedule itself.
        visible = false;
        try {
            handler.removeCallbacks(galleryRunnable);
        } catch (Exception e) {
            ErrorReporter.report(this, e);
        }

    }

    /**
     * An empty avatar URL shows the default profile icon; otherwise the URL loads with the face
     * icon as placeholder. Exceptions, such as from a null URL or profile, are only printed, and
     * the view and its click listener stay as they were.
     */
    private void refreshUserAvatar() {
        try {

            String userAvatarUrl = AccountManager.getInstance().getProfile().getAvatarUrl();
            if (userAvatarUrl.isEmpty()) {
                userAvatarView.setImageResource(R.drawable.ic_home_myprofile);
            } else {
                ImageLoader.load(userAvatarView, userAvatarUrl, R.drawable.ic_face);
            }

            userAvatarView.setOnClickListener(this::onProfileClick);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);

        }
    }

    /**
     * Guests go to sign-in with -1 as the argument. Frozen logged-in users get the blocked dialog,
     * and other logged-in users get their profile page.
     */
    final void onProfileClick(View view) {
        if (AccountManager.getInstance().isLoggedIn()) {
            if (AccountManager.getInstance().getProfile().isFrozen()) {
                showBlockedDialog();
            } else {
                openMyProfile();
                AnalyticsTracker.logEvent("Home_Screen", "Click_Option",
                        "User_Profile");
            }
        } else {
            SignInPresenter.start(view.getContext(), -1);
            AnalyticsTracker.logEvent("Sign_Up_Screen", "Click_Origin", "Home_Screen");
        }

    }

    private void openMyProfile() {
        EventTracker.track("eViewMyProfile");
        ProfilePageActivity.start(this, AccountManager.getInstance().getUserId());
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            onMainButtonClick(view);
        }
    };

    /**
     * The community button checks only the frozen flag and not login; it sets the room type to
     * DesignStream and galleryMode to 2, then opens the community with items type "1". The catalog
     * button follows the same login and freeze rules as new design, using LoginGuard reason 6, and
     * logs Load_Catalog on every click.
     */
    final void onMainButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btnHome3D:
                if (AccountManager.getInstance().getProfile().isFrozen()) {
                    showBlockedDialog();
                } else {
                    EventTracker.track("eView");
                    AnalyticsTracker.logEvent("Home_Screen", "Click_Option",
                            "Community");
                    AppCache.roomType = AppCache.RoomType.DesignStream;
                    AppSettings.getInstance().galleryMode = 2;
                    openCommunity("1");
                }
                break;

            case R.id.btnHomeProductCatalog:
                if (AccountManager.getInstance().isLoggedIn()) {
                    if (AccountManager.getInstance().getProfile().isFrozen()) {
                        showBlockedDialog();
                    } else {
                        ProductsCatalogActivity.start(this, true, false, false);
                    }
                } else {
                    LoginGuard loginListener = new LoginGuard() {
                        @Override
                        public int getLoginReason() {
                            return 6;
                        }
                    };
                    loginListener.runAfterLogin(() -> ProductsCatalogActivity.start(HomeActivity.this, true, false, false));
                    AnalyticsTracker.logEvent("Sign_Up_Screen", "Click_Origin", "Catalog");
                }
                AnalyticsTracker.logEvent("Load_Catalog", "Click_Origin", "Home_Screen");
                break;

        }
    }

    /**
     * Two garbage collection requests, with finalization in between, run before CommunityActivity
     * starts; its result comes back with request code 0 through onActivityResult.
     */
    private void openCommunity(String itemsType) {

        System.gc();
        Runtime.getRuntime().runFinalization();
        System.gc();

        Intent intent = new Intent(HomeActivity.this, CommunityActivity.class);
        intent.putExtra("itemsType", itemsType);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to ActivityResultHandler; the base
        // implementation is not called.
        ActivityResultHandler.handle(
                HomeActivity.this, null, requestCode,
                resultCode, data);

    }

    private void registerCrashManager() {

        CrashManager.register(this, BlockStatus.HOCKEY_APP_ID,
                new CrashManagerListener() {

                    @Override
                    public boolean shouldAutoUploadCrashes() {
                        // Crashes upload without asking only when the askBeforeCrashUpload setting
                        // is off.
                        return !AppSettings.getInstance().askBeforeCrashUpload;
                    }

                });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /*
    * ===================================================================
    * LoginStateListener callback implementation
    * ===================================================================
    */
    @Override
    public void handleLogout() {

        // The avatar and its click behaviour follow the login state, so both logout and login
        // refresh it.
        refreshUserAvatar();

    }

    @Override
    public void handleLogin(int reason) {

        refreshUserAvatar();

    }

    @Override
    public void setResult(Object response, String url) {
        // Responses are told apart by the tag passed with each request.
        if ("home images".equals(url)) {
            try {
                // Expects an object with an Images array, and each element with a url key is
                // appended to the shared URL list. For example, two entries with urls add two
                // URLs, and once the list holds more than one the cycle is scheduled. Parse
                // failures are reported, not thrown.
                JSONObject jobject = new JSONObject((String) response);
                if (jobject.has("Images")) {
                    JSONArray jarray = jobject
                            .getJSONArray("Images");
                    JSONObject imageObject;
                    for (int i = 0; i < jarray.length(); i++) {
                        imageObject = (JSONObject) jarray.get(i);
                        if (imageObject.has("url")) {
                            AppSettings.homeImageUrls.add(imageObject.getString("url"));
                        }
                    }
                    if (AppSettings.homeImageUrls.size() > 0) {
                        scheduleGalleryRefresh();
                    }
                }
            } catch (Exception e) {
                ErrorReporter.report(this, e);
            }
        } else if ("get_inviteInfoByUserAdaId".equals(url)) {
            InviteUserInfoResponse inviteUserInfoResponse = new Gson().fromJson((String) response,
                    InviteUserInfoResponse.class);
            // A response without a user id shows nothing.
            if (inviteUserInfoResponse != null && inviteUserInfoResponse.getMiniUser().getUserid() != null) {
                if (inviteDialog == null) {
                    inviteDialog = new InviteUserDialog(this);
                }
                inviteDialog.setUser(inviteUserInfoResponse.getMiniUser());
                inviteDialog.show();
                VdsAgent.showDialog((Dialog) inviteDialog);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back asks for confirmation first; the No button gets no listener.
        AlertDialogHelper.showDialog(
                HomeActivity.this,
                -1,
                R.string.are_you_sure_quit,
                R.string.no,
                null,
                R.string.yes,
                (dialog, which) -> onExitConfirmed(dialog, which));
    }

    final void onExitConfirmed(DialogInterface dialog, int which) {
        // Result code 992 is set for the caller, pending gallery loads are dropped, and the
        // activity finishes.
        HomeActivity.this.setResult(992);
        handler.removeCallbacks(galleryRunnable);
        HomeActivity.this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        /*
        * Workaround for condensed menu titles on API 17 and below
        */
        boolean returnValue;
        // On API 17 and below, a condensed title is replaced with a plain String copy during base
        // handling. The original is put back only if the base handling left the full title
        // unchanged. Other versions go straight to the base class.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1
                && item != null && item.getTitleCondensed() != null) {
            CharSequence condensedTitle = item.getTitleCondensed();
            CharSequence title = item.getTitle();
            item.setTitleCondensed(condensedTitle.toString());
            returnValue = super.onOptionsItemSelected(item);
            if (title != null && title.equals(item.getTitle())) {
                item.setTitleCondensed(condensedTitle);
            }

        } else {

            returnValue = super.onOptionsItemSelected(item);

        }

        return returnValue;
    }

    /**
     * Shows the autosave prompt when the auto_save_bg preference holds a non-empty value.
     */
    private void showAutosaveFromPreferences() {
        String bg_autosave = (String) PrefsUtils.get("auto_save_bg", "");
        if (!TextUtils.isEmpty(bg_autosave)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
            builder.setTitle(R.string.autosave_title);

            builder.setMessage(R.string.autosave_message);

            builder.setPositiveButton(R.string.autosave_resume,
                    (dialog, which) -> onAutosaveOpenClick(dialog, which));

            builder.setNegativeButton(R.string.no_thanks,
                    (dialog, which) -> onBlockedIgnoreClick(dialog, which));
            builder.create();
            AlertDialog alertDialog = builder.show();
            VdsAgent.showAlertDialogBuilder(builder,alertDialog);
        }

    }

    /**
     * Opens ToolActivity with extras telling it to load the autosave into an empty room.
     */
    final void onAutosaveOpenClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent i = new Intent(HomeActivity.this, ToolActivity.class);
        i.putExtra("loadAutoSave", true);
        i.putExtra("empty_room", true);
        HomeActivity.this.startActivity(i);
    }

    /**
     * Clears the stored autosave through AutosaveHelper, so the prompt does not return.
     */
    static final void onBlockedIgnoreClick(DialogInterface dialog, int which) {
        AutosaveHelper.clear();
        dialog.dismiss();
    }


    @Override
    public void goBack() {
        // Called by the appeal fragment; it runs the base back handling directly and skips the
        // quit confirmation.
        super.onBackPressed();
    }

    /**
     * Dispatches the feature event while the activity is visible.
     * @param event feature.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeatureThread(FeatureEvent event){
        // Events that arrive while the screen is not visible are dropped, not queued.
        if (visible) {
            FeatureEventDispatcher.getInstance().dispatch(this, event);
        }
    }

    /**
     * Shows the autosave dialog once the event is confirmed.
     * @param event feature.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureThread(SureEvent event){
        // Posted by the maintenance notice's OK button; it brings up the deferred autosave prompt.
        if (event.isSure()) {
            showAutosaveFromPreferences();
        }
    }

    /**
     * Ignore only dismisses the dialog; Appeal opens the appeal fragment over the content view.
     */
    private void showBlockedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.action_blocked));
        builder.setMessage(R.string.blocked_tip);
        builder.setNegativeButton(R.string.general_ignore,
                (dialog, which) -> onCancelClick(dialog, which));

        builder.setPositiveButton(R.string.appeal,
                (dialog, which) -> onAppealClick(dialog, which));
        builder.create();
        AlertDialog alertDialog = builder.show();
        VdsAgent.showAlertDialogBuilder(builder,alertDialog);
    }

    static final void onCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final void onAppealClick(DialogInterface dialog, int which) {
        AppealFragment appealFragment = AppealFragment.newInstance((Context) this);
        ActivityHelper.replaceFragment(this,
                ActivityHelper.getContentView(this).getId(), appealFragment, "kAppealFragment", this.getClass().getName());
        // The target is set after the fragment is placed, so the fragment's goBack calls come back
        // to this activity.
        appealFragment.setTarget(this);
    }
}
