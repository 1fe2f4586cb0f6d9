/*
 * Keeps one shared instance that shows and hides a modal progress dialog for an Activity and
 * receives server call results through the Changeable callback. startWaiting builds a new dialog
 * when none is showing or when globalProperties.isRedesign is set, and stopWaiting dismisses it
 * and drops the reference. setResult shows a connection error on a null result and, for "edit
 * design meta", stores the "er" field in the static errorCode. finishHandlingError passes an error
 * code to a listener or to the generic handler, on the last context's UI thread when one exists.
 */
package com.evrinex.valrinor.util;

import android.app.Activity;

import com.evrinex.valrinor.dialolgs.AppProgressDialog;
import com.evrinex.valrinor.interfaces.Changeable;
import com.evrinex.valrinor.interfaces.OnErrorListener;

import java.util.Iterator;

import org.json.JSONObject;

public class ServerApiManager implements Changeable {
	//  Attributes
	public static ServerApiManager instance = null;
	public AppProgressDialog m_dlgWait;
	public GlobalProperties globalProperties;

	public static final Object monitorLock = new Object();
	public static String errorCode;

	public ServerApiManager() {
		// Every construction overwrites instance, so building one directly replaces the object
		// getInstance returns.
		instance = this;
		globalProperties = GlobalProperties.getInstance();
	}

	static public ServerApiManager getInstance() {
		if (instance == null) {
			// The null check is repeated under monitorLock so that callers racing past the first
			// check create only one instance.
			synchronized (monitorLock) {
				if (instance == null) {
					instance = new ServerApiManager();
				}
			}
		}
		return instance;
	}

	public void startWaiting(Activity context, String label_text, boolean cancelable) {
		startWaiting(context, label_text, cancelable, false);
	}

	public void startWaiting(Activity context, String label_text, boolean cancelable, boolean extendedProgress) {
		try {
			// A dialog that is already showing is kept unless isRedesign is set; then it is
			// dismissed and rebuilt with the new title, and the flag is cleared after show.
			if (m_dlgWait == null || !m_dlgWait.isShowing() || globalProperties.isRedesign) {
				if (m_dlgWait != null && m_dlgWait.isShowing()) {
					m_dlgWait.dismiss();
				}
				m_dlgWait = new AppProgressDialog(context);
				if (extendedProgress) {
					// enable immersive mode on the dialog
					m_dlgWait.enableImmersiveMode(context);
				}
				if (label_text != null) {
					m_dlgWait.setDialogTitle(label_text);
				}
				m_dlgWait.setCanceledOnTouchOutside(false);
				m_dlgWait.setCancelable(cancelable);
				m_dlgWait.show();
				globalProperties.isRedesign = false;
			}
		} catch (Exception e) {
			// Failures are only printed, so the caller gets no signal that the dialog did not
			// appear.
			e.printStackTrace();
		}
	}

	public void startWaiting(Activity context, boolean extendedProgress) {
		startWaiting(context, null, true, extendedProgress);
	}

	public void startWaiting(Activity context) {
		startWaiting(context, false);
	}

	public void stopWaiting() {
		try {
			if ((m_dlgWait != null)) {
				if (m_dlgWait.isShowing()) {
					m_dlgWait.dismiss();
					m_dlgWait.setDialogTitle("");
				}
				// The reference is cleared even when the dialog was not showing, so the next
				// startWaiting always builds a new dialog.
				m_dlgWait = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setResult(Object result, String method_name) {
		if (result == null) {
			try {
				UITools.showConnectionErrorDialog(GlobalProperties.getLastContext());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}

		if (method_name.equals("edit design meta")) {
			try {
				JSONObject jsonObject = new JSONObject((String) result);
    			
    			Iterator<String> keys = jsonObject.keys();
    			while (keys.hasNext()) {
    				String k = keys.next();
    				String vStr = jsonObject.get(k).toString();
    				// Values whose string form starts with "{" are parsed again and stored back
    				// under the same key as nested objects.
    				if (vStr.startsWith("{")) {
    					jsonObject.put(k, new JSONObject(vStr));
    				}
    			}
				
				// getString throws if "er" is missing; UITools.handle then runs and errorCode
				// keeps its old value.
				errorCode = jsonObject.getString("er");
			} catch (Exception e) {
				UITools.handle(GlobalProperties.getLastContext(), e);
				return;
			}
		}
	}

	public static void finishHandlingError(final String errorCode, final OnErrorListener onErrorListener, final boolean useGenericErrorHandlerIfNoListener) {
		if (onErrorListener == null) {
			// With no listener and the flag false, nothing happens, and the wait dialog stays
			// open.
			if (useGenericErrorHandlerIfNoListener) {
				if (GlobalProperties.getLastContext() == null) {
					getInstance().stopWaiting();
					Log.e("finishHandlingError", "error_processing_request");
				} else {
					GlobalProperties.getLastContext().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							getInstance().stopWaiting();
							Log.e("finishHandlingError", "error_processing_request");
						}
					});
				}
			}
		} else {
			if (GlobalProperties.getLastContext() == null) {
				// With no last context, the listener runs on the calling thread.
				onErrorListener.onError(errorCode);
			} else {
				GlobalProperties.getLastContext().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onErrorListener.onError(errorCode);
					}
				});
			}
		}
	}
}
