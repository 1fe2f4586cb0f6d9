/*
 * Runs as a started service that cannot be bound. On creation it starts a Timer that periodically
 * calls TimerHelper.sendCount, and it registers a receiver for network and auto-save broadcasts.
 * Count messages reach a main-thread Handler, which shows a notification when the app is in the
 * background and otherwise posts a FeatureEvent on EventBus. Network changes and the auto-save
 * broadcast call resumeDesign, which, for a logged-in user, builds a DesignManager that reports
 * back through the DesignCallback methods. onDestroy cancels the timer and unregisters the
 * receiver.
 */
package com.valrinor.sdk.timer;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.valrinor.common.bean.DesignNotice;
import com.valrinor.common.provider.NoticeProvider;
import com.valrinor.common.event.FeatureEvent;
import com.valrinor.common.system.IntentHelper;
import com.valrinor.common.system.NoticeNotifier;
import com.valrinor.sdk.timer.bean.CountNotice;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.designing.callback.DesignCallback;
import com.valrinor.talvario.designing.manager.DesignManager;
import com.valrinor.talvario.helpers.app.ActivityHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class TimerService extends Service implements DesignCallback {

    public interface TimerCallback {
        void onTimeout();
    }

    private NetworkChangeReceiver networkReceiver;

    private Timer timer;

    private DesignManager designManager;
    /**
     * The flag is static, so every instance shares it. onDesignNotice sets it, and resumeDesign
     * skips all work while it is true.
     */
    public static boolean running = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startCountTimer();
        registerNetworkReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Lets the VdsAgent library see each start before the platform's default result is
        // returned.
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 定时发送计数消息
     */
    private void startCountTimer() {
        // The Handler is bound to the main looper, so handleMessage runs on the UI thread even
        // though the Timer task hands the Handler over from the Timer thread.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only messages whose what equals 1110 are acted on; any other message is ignored.
                if (msg.what == 1110) {
                    CountNotice countNotice = TimerHelper.toCountNotice(msg.obj);
                    if (ActivityHelper.isInBackground(TimerService.this)) {
                       NoticeNotifier.showNotice(TimerService.this, countNotice);
                    } else {
                        EventBus.getDefault().post(new FeatureEvent(countNotice));
                    }
                }
            }
        };

        // The first tick comes after 1 s and then repeats every 18 s (1000 * 3 * 6 = 18000 ms).
        // The Timer thread is cancelled in onDestroy.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                TimerHelper.sendCount(handler);
            }
        }, 1000, 1000 * 3 * 6);
    }

    @Override
    public void onDesignEvent(String event, int idx) {
        // designManager is assigned only in resumeDesign, so this forwards to the manager created
        // by the latest resume.
        designManager.handleEvent(event, idx);
    }

    @Override
    public void onDesignNotice(DesignNotice data) {
        running = true;
        TimerHelper.showDesignNotice(this, data);
    }

    @Override
    public void onIdle() {
    }

    /***
     * 检查并恢复设计
     */
    public synchronized void resumeDesign() {
        // Work happens only for a logged-in user while running is false. synchronized keeps two
        // callers from building managers at the same time.
        if (AccountManager.getInstance().isLoggedIn() && !running) {
            designManager = new DesignManager(this);
            DesignNotice data = NoticeProvider.getInstance().loadNotice(designManager);
            // When no saved notice exists, the new manager stays assigned but nothing is handled.
            if (data == null) return;
            designManager.handleNotice(data);
        }
    }

    private void registerNetworkReceiver() {
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Seven actions are registered, but onReceive acts only on CONNECTIVITY_ACTION and the
        // auto-save action and ignores the rest. The literal
        // "android.net.conn.CONNECTIVITY_CHANGE" is the same action as CONNECTIVITY_ACTION, so the
        // first branch handles it.
        intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        intentFilter.addAction("android.net.ethernet.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("com.evrinex.valrinor.auto_save_action");
        registerReceiver(networkReceiver, intentFilter);
    }

    /***
     * 网络状态监听
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

                // resumeDesign runs after checkNetwork whatever that check finds; the callback
                // only writes a log line.
                IntentHelper.checkNetwork(intent, () -> Log.e("网络状态监听", "sdfsad"));
                resumeDesign();
            } else if ("com.evrinex.valrinor.auto_save_action".equals(intent.getAction())) {
                resumeDesign();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }
}
