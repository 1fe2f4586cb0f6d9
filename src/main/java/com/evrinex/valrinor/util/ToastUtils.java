/*
 * Shows short toasts through the default toast kit. The Context arguments are not used.
 */
package com.evrinex.valrinor.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.talvario.appinfo.AppConfig;
import com.talvario.appinfo.AppGlobals;
import com.talvario.commonview.CommonWidgetManager;

public class ToastUtils {

	@SuppressLint("ShowToast")
	public static void showToast(Context context, String msg) {
		CommonWidgetManager.defaultToastKit().showShort(msg);
	}

	@SuppressLint("ShowToast")
	public static void showToast(Context context, int msg) {
		// The resource id is resolved through the application object.
		CommonWidgetManager.defaultToastKit().showShort(AppGlobals.getApplication().getString(msg));
	}

	@SuppressLint("ShowToast")
	public static void showDebugToast(Context context, String msg) {
		// Messages appear only when the app config reports a development build.
		if (AppConfig.inDevelop()) {
			CommonWidgetManager.defaultToastKit().showShort(msg);
		}
	}

}
