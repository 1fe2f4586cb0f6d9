/*
 * Base ComponentActivity that hands orientation, content-view id and immersive setup to
 * HSActivityCommonHandler. It wires a BasePresenter to itself and listens for
 * ACTION_CLOSE_SYSTEM_DIALOGS broadcasts. onCreate runs the handler setup, then the presenter
 * wiring, then registers the receiver. onDestroy unregisters the receiver. Content set through
 * either setContentView overload goes through the handler so it gets the saved id and immersive
 * flags. Subclasses override isForceLandscapeMode and isFullScreenModeSupport, which are read once
 * during onCreate.
 */
package com.valrinor.talvario.helpers.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.evrinex.valrinor.util.Log;
import com.valrinor.talvario.helpers.Iview.IBaseView;
import com.valrinor.talvario.helpers.presenter.BasePresenter;

/**
 * Base class for all Activities in the application. Contains few behaviors needed by all the Activities.
 */

@SuppressLint("Registered")
public class HSActivity extends ComponentActivity implements IBaseView{

    /**
     * Created as a field initializer, so it already exists when onCreate uses it, and it keeps the
     * content view and its id for this activity.
     */
    public HSActivityCommonHandler mActivityHandler = new HSActivityCommonHandler();

    /**
     * Gets its handler and activity in onCreate, before onStart can forward to it.
     */
    public BasePresenter mBasePresenter = new BasePresenter();

    /**
     * Checked on every onStart. A subclass must clear it before onStart runs to stop the
     * presenter's onStart.
     */
    public boolean isGetBranchData  = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null until onCreate runs.
        currActivity = this;

        // Delegate common task to HSActivityCommonHandler
        mActivityHandler.onCreate(this, savedInstanceState, isForceLandscapeMode(), isFullScreenModeSupport());
        mBasePresenter.setHandler(this);
        mBasePresenter.setActivity(this);
        // Registered once per onCreate and balanced by the unregister in onDestroy.
        registListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(isGetBranchData){
            mBasePresenter.onStart();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Set the content of the view
     */
    public void setContentView(int layoutResID) {
        // Inflates with a null root, so the layout root's XML layout_ attributes are not applied.
        // It then goes through the View overload so the handler sees the view.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    public void setContentView(View v) {
        // super runs first so the view is attached before the handler assigns its id and system UI
        // flags.
        super.setContentView(v);

        // Delegate common task to HSActivityCommonHandler
        mActivityHandler.setContentView(this, v);
    }

    public View getContentView() {
        return mActivityHandler.getContentView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The handler writes "contentViewId", which the next onCreate reads back so the container
        // keeps the same id after the activity is recreated.
        super.onSaveInstanceState(outState);

        // Delegate common task to HSActivityCommonHandler
        mActivityHandler.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public InnerRecevier innerReceiver;
    /**
     * 创建广播接收器
     */
    public static class  InnerRecevier extends BroadcastReceiver{
        public final String SYSTEM_DIALOG_REASON_KEY = "reason";
        public final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        public final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)){
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        //表示按了home键,程序到了后台
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        //表示长按home键,显示最近使用的程序列表
                        Log.e("apps", "apps");
                    }
                }
            }

        }
    }
    /**
     * 初始化广播接收器，并注册
     */
    public final void registListener(){
        innerReceiver = new InnerRecevier();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(innerReceiver, intentFilter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where registListener never assigned the receiver.
        if(innerReceiver!=null){
            unregisterReceiver(innerReceiver);
        }
    }


    /**
     * 返回当前activity的实例
     */
    public Activity currActivity;

    /**
     * Read once in onCreate. Returning true asks the handler for landscape, just as a tablet does.
     */
    public boolean isForceLandscapeMode() {
        return false;
    };

    /**
     * Read once in onCreate. The default of true makes setContentView apply transparent-status-bar
     * and immersive flags.
     */
    public boolean isFullScreenModeSupport() {
        return true;
    };


}
