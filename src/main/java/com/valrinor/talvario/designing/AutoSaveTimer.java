/*
 * Repeats a save callback on the main thread at a fixed interval. start posts one delayed message,
 * the handler calls save and posts the next one, and stop removes whatever message is pending. The
 * callback must be set before start, because start schedules nothing without it.
 */
package com.valrinor.talvario.designing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

/*目标：实现自动保存倒计时定时过后的定时保存
*     思路是使用handler的延时发送消息接口进行
* */

public class AutoSaveTimer {

	/**
	 * 保存时的回调接口，通过它可以触发调用保存的函数
	 * */
	public interface Callback {
		void save();
	}

	// 单位是毫秒
	public long autoSaveInterval;
	/**
	 * This flag guards start and stop, so repeated calls neither post a second message chain nor
	 * remove messages twice.
	 */
	public volatile boolean started = false;
	public Callback callback;


	public AutoSaveTimer(long autoSaveInterval) {
		super();
		this.autoSaveInterval = autoSaveInterval;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}
	/*
	* 开始对handle发送消息调用接口
	* */
	public void start() {
		if (started)
			return;
		started = true;
		// If the interval is zero or negative, or no callback is set, started is still set to true
		// but no save is scheduled, and later calls to start return early.
		if (autoSaveInterval > 0 && callback!= null)
			handler.sendEmptyMessageDelayed(0x12b5, autoSaveInterval);
	}
	/*
	* 停止对handle发送消息，即调用接口的事件
	* */

	public void stop() {
		if (!started)
			return;
		started = false;
		handler.removeMessages(0x12b5);
	}

	public void release(){
		stop();
		callback = null;
	}

	/**
	 * The handler runs on the main looper, so save always executes on the UI thread. Each handled
	 * message reschedules the next one, and that pending message is what removeMessages in stop
	 * cancels.
	 */
	public Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			Log.d("AutoSaveTimer", "handleMessage: callback = " + callback);
			if (callback != null) {
				callback.save();
				if (autoSaveInterval > 0) {
					handler.sendEmptyMessageDelayed(0x12b5, autoSaveInterval);
				}
			}
		}
	};

}
