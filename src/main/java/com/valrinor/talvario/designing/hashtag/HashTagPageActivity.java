/*
 * Hosts the hashtag page, where a HashTagPagePresenter builds the content view and takes this
 * activity as its view. A caller opens it through start, which puts the contest name and tag id
 * into the intent. While the activity lives it is subscribed to the EventBus. Feature events are
 * passed to the dispatcher only while the activity is resumed. A save-tag event writes the current
 * contest name and tag id to preferences.
 */
package com.valrinor.talvario.designing.hashtag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrinex.valrinor.util.PrefsUtils;
import com.valrinor.common.event.FeatureEvent;
import com.valrinor.common.event.SaveContestTagEvent;
import com.valrinor.sdk.feature.FeatureEventDispatcher;
import com.valrinor.talvario.helpers.ActivityTracker;
import com.valrinor.talvario.helpers.base.BaseActivity2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hashtag 页面
 */

public class HashTagPageActivity extends BaseActivity2 implements HashTagPageView{

	private HashTagPagePresenter presenter;


	private String contestName;

	private String tagId;

	/**
	 * Starts true, so feature events that arrive before the first onResume are still dispatched.
	 */
	private boolean resumed = true;



	public static void start(Context context,String contestName,String tagId){
		Intent intent = new Intent(context, HashTagPageActivity.class);
		intent.putExtra("contestName",contestName);
		intent.putExtra("tagId",tagId);
		context.startActivity(intent);
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so both event handlers work for the
		// activity's whole life.
		EventBus.getDefault().register(this);

		contestName = getContestName(savedInstanceState);
		// Unlike the contest name, the tag id is read only from the intent and never from saved
		// state.
		tagId =getIntent().getStringExtra("tagId");

		presenter = new HashTagPagePresenter(this,contestName,tagId);

		View v= presenter.createView(this);

		// The presenter creates its view with this activity before it is set as the presenter's
		// view.
		presenter.setView(this);
		setContentView(v);

	}

	@Override
	protected void onDestroy() {
		// The presenter is torn down before the event subscription ends.
		presenter.destroy();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.resumed = true;
		ActivityTracker.trackResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.resumed = false;
		ActivityTracker.trackPause(this);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected boolean needsTracking() {
		// Turned off here because onResume and onPause report to ActivityTracker themselves.
		return false;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void close() {

		finish();
	}

	/**
	 * Saved state comes first, then the intent extras. If saved state holds "" or has no key, the
	 * extras are used. If the extras also lack "contestName", getString gives null.
	 */
	private String getContestName(Bundle savedInstanceState) {
		String result = "";
		if (savedInstanceState!=null && savedInstanceState.containsKey("contestName")) {
			result = savedInstanceState.getString("contestName", "");
		}
		Bundle extras = getIntent().getExtras();
		if (extras!=null && result.isEmpty()) {
			result = extras.getString("contestName");
		}
		return result;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFeatureThread(FeatureEvent event) {
		// Events that arrive while paused are dropped, not queued.
		if (resumed) {
			FeatureEventDispatcher.getInstance().dispatch(this, event);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSaveContestTagEventThread(SaveContestTagEvent event) {

		// Saves the name and id held by this activity, so the latest save event overwrites any
		// earlier values.
		PrefsUtils.put("contestName", contestName);
		PrefsUtils.put("tagId", tagId);

	}
}
