/*
 * Handles incoming push messages and turns their data payload into in-app navigation while the app
 * is in the foreground. onMessageReceived checks whether push is allowed and whether the app is
 * visible, then reads execType and posts the matching action to the main thread through
 * mainHandler. Each action looks up the current activity from ActivityTracker and does nothing
 * when there is none. The empty-room action first checks for a session; without one, it registers
 * a one-shot login listener, shows the login guide, and opens the room after a login that carries
 * action 7.
 */
package com.valrinor.talvario.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.util.ActivityTracker;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.PushUtils;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valrinor.common.util.CollectionUtils;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.accounts.loginout.LoginStateListener;
import com.valrinor.talvario.accounts.loginout.SignInPresenter;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.catalog.ProductsCatalogActivity;
import com.valrinor.talvario.document.DocumentActionHandler;
import com.valrinor.talvario.emptyroom.EmptyRoomActivity;
import com.valrinor.talvario.helpers.ui.ActivityHelper;

import java.util.Map;

public class HsFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The actions below show fragments or start activities, so they are posted to the main looper
     * rather than run on the thread that delivers the message.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * While true, an incoming data message is handed to scheduleJob instead of being dispatched by
     * execType.
     */
    private boolean jobPending = false;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages are dropped silently when push is not allowed, and also when the app is not in
        // the foreground.
        if (PushUtils.isPushAllowed(ValriNorApplication.getAppContext())) {
            Log.d("HsFbMessagingService", "From: " + remoteMessage.getFrom());
            if (ActivityHelper.isAppInForeground(this)) {

                Map<String, String> datas = remoteMessage.getData();
                // An empty data map skips dispatch, but the notification payload check below still
                // runs.
                if (!CollectionUtils.isEmpty(datas)) {
                    // execType 映射：1→消息列表
                    // execType 映射：2→单独文档，需带上assetId
                    // execType 映射：3→某个分类的列表页，需带上catalogTabId
                    // execType 映射：4→空房间页面

                    Log.d("HsFbMessagingService", "Message data payload: " + remoteMessage.getData());

                    // Comparing with "1".equals(type) means a missing execType matches no branch,
                    // and unknown values are ignored.
                    String type = datas.get("execType");
                    if (jobPending) {
                        scheduleJob();
                    } else if ("1".equals(type)) {
                        mainHandler.post(() -> showNotifyList());
                    } else if ("2".equals(type)) {
                        // String.valueOf turns a missing assetId into the text "null", which is
                        // then passed on as the id. The same happens for catalogTabId below.
                        mainHandler.post(() -> openAsset(String.valueOf(datas.get("assetId"))));
                    } else if ("3".equals(type)) {
                        mainHandler.post(() -> openCatalogTab(String.valueOf(datas.get("catalogTabId"))));
                    } else if ("4".equals(type)) {
                        mainHandler.post(() -> requestEmptyRoom());
                    }
                }

                // Check if message contains a notification payload.
                if (remoteMessage.getNotification() != null) {
                    // The notification body is only logged and starts no action.
                    Log.d("HsFbMessagingService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
                }

            }
        }
    }



    /**
     * Schedule a job using FirebaseJobDispatcher.
     */
    private void scheduleJob() {
        // Builds a job that targets HsJobService under a fixed tag and passes it to the
        // dispatcher's a method.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(HsJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.a(myJob);
    }


    /**
     * 显示消息列表
     */
    private void showNotifyList() {
        Log.d("HsFbMessagingService", "Short lived task is done.");
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            // Nothing is shown when the activity has no container view. The view's id is used as
            // the fragment container.
            View targetView = ActivityHelper.getContainerView(activity);
            if (targetView != null) {
                NotifyListFragment fragment = NotifyListFragment.newInstance();
                // The last argument is the fragment's class name, the same name
                // NotifyListFragment.handleBack passes to removeFragment.
                ActivityHelper.showFragment(activity, targetView.getId(), fragment, "notifylistfragment", fragment.getClass().getName());
            }
        }
    }


    /**
     * 请求某个文档
     *
     * @param assetId assetId
     */
    private void openAsset(String assetId) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            View targetView = ActivityHelper.getContainerView(activity);
            if (targetView != null) {
                // The document opens inside the current activity's container view, with the flag
                // passed as false.
                DocumentActionHandler documentActionHandler = new DocumentActionHandler(null);
                documentActionHandler.openDocument(assetId, targetView, false);
            }

        }
    }


    /**
     * 打开某个分类的列表页
     *
     * @param catalogTabId 分类id
     */
    private void openCatalogTab(String catalogTabId) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            ProductsCatalogActivity.start(activity, false, false, false, catalogTabId);
        }
    }

    /**
     * 打开app在空房间
     */
    private void requestEmptyRoom() {
        //没有登录
        if (!HSProfileData.hasSession()) {
            //引导登录
            AccountManager.getInstance().addLoginListener(new LoginStateListener() {
                // The listener removes itself on the first login callback, whatever the action, so
                // a login for another action cancels the pending room opening.
                @Override
                public void handleLogin(int pendingAction) {
                    AccountManager.getInstance().removeLoginListener(this);
                    if (pendingAction == 7) {
                        // Opens the room 2000 ms after login, and only when the login was started
                        // with action 7, the same code passed to showLoginGuide below.
                        mainHandler.postDelayed(() -> openEmptyRoom(), 2000);
                    }
                }

                @Override
                public void handleLogout() {

                }
            });
            // The listener is registered before the guide is shown, so it is already in place when
            // the login result arrives.
            SignInPresenter.showLoginGuide(ValriNorApplication.getAppContext(), 7);
        } else {
            openEmptyRoom();
        }
    }

    private void openEmptyRoom() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            // Room type and session mode 2 are set in global state before the activity is
            // launched.
            AppCache.roomType = AppCache.RoomType.EmptyRoom;
            AppSettings.getInstance().sessionMode = 2;
            Intent intent = new Intent(activity, EmptyRoomActivity.class);
            activity.startActivity(intent);
        }
    }
}
