/*
 * Turns a failed remote call into one toast, unless a caller-supplied fallback claims the error
 * code first. Throwables that are not TalvarioRemoteException get a fixed code, so they still
 * reach the fallback and otherwise end at the generic message.
 */
package com.allemex.businessimpl.common;

import androidx.annotation.Nullable;

import com.allemex.businessimpl.R;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.network.exception.TalvarioRemoteException;

import mtopsdk.mtop.util.ErrorConstant;

import static com.talvario.appinfo.AppGlobals.getApplication;

/**
 * 远程请求的统一异常处理
 */
@SuppressWarnings("WeakerAccess")
public class HSRemoteExceptionHandler {

    public static HSRemoteExceptionHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private HSRemoteExceptionHandler() {
    }

    public static class InstanceHolder {
        public static final HSRemoteExceptionHandler INSTANCE = new HSRemoteExceptionHandler();
    }

    public void handleException(Throwable throwable, @Nullable IExceptionHandlerFallback fallback) {
        String errorCode;
        if (throwable instanceof TalvarioRemoteException) {
            errorCode = ((TalvarioRemoteException) throwable).getCode();
        } else {
            errorCode = "ANDROID_INVALID_ERROR_CODE";
        }
        // The fallback sees every code before any toast: true suppresses the toast entirely, while
        // false or a null fallback lets the default mapping run.
        if (fallback != null && fallback.handle(errorCode)) {
            return;
        }

        if (ErrorConstant.isNetworkError(errorCode)) {
            CommonWidgetManager
                    .defaultToastKit()
                    .showShort(getApplication().getString(R.string.common_error_no_connection));
        } else if (ErrorConstant.isExpiredRequest(errorCode) ||
                "FAIL_SYS_SERVICE_TIMEOUT".equals(errorCode)) {
            CommonWidgetManager
                    .defaultToastKit()
                    .showShort(getApplication().getString(R.string.common_error_server_wrong_try_again));
        } else {
            CommonWidgetManager
                    .defaultToastKit()
                    .showShort(getApplication().getString(R.string.common_error_server_wrong));
        }
    }

    public interface IExceptionHandlerFallback {
        //返回true表示fallback已处理
        boolean handle(String errorCode);
    }
}
