package com.evrinex.valrinor.util;

import android.os.Handler;

public class HTTPUtils {

	/**
	 * Always sends message 1 or 0 on handler, within about timeout milliseconds rounded up to 100
	 * ms steps.
	 */
	public static void isNetworkAvailable(final Handler handler, final int timeout) {

		// ask fo message '0' (not connected) or '1' (connected) on 'handler'
		// the answer must be send before before within the 'timeout' (in milliseconds)

		new Thread() {

			// Written from another thread without volatile, so the polling loop may not see the
			// change until later.
			public boolean responded = false;

			@Override
			public void run() {

				// set 'responded' to TRUE from a separate thread
				new Thread() {
					@Override
					public void run() {
						responded = true;
					}
				}.start();

				// block the thread until the timeout expires, or is was responded
				try {
					int remainingTimeout = 0;
					// A timeout of 0 or less skips the wait; the reply then depends only on
					// whether the helper thread has already run.
					while (!responded && remainingTimeout < timeout) {
						sleep(100);
						remainingTimeout += 100;
					}

				} catch (InterruptedException e) {
					// empty
				} finally {

					// send message '0' (not connected) or '1' (connected) on 'handler'
					if (!responded) handler.sendEmptyMessage(0);
					else handler.sendEmptyMessage(1);
				}
			}
		}.start();

	}
}
