/*
 * Receives push-channel callbacks from TaoBaseService for incoming data, bind and unbind results,
 * send acknowledgements and responses, and does nothing with them but pass them to debugPrint.
 * Byte payloads are decoded as UTF-8 text first. debugPrint acts only in development builds, where
 * it writes to the debug log and shows a long toast.
 */
package com.allemex.businessimpl.accs;

import android.text.TextUtils;
import android.util.Log;

import com.talvario.appinfo.AppConfig;
import com.talvario.commonview.CommonWidgetManager;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.aranger.exception.IPCException;

import java.nio.charset.StandardCharsets;

public class HSAccsService extends TaoBaseService {

    @Override
    public void onData(String serviceId, String dataId, String host, byte[] data, ExtraInfo extraInfo) throws IPCException {
        debugPrint("<onData>", serviceId, dataId, host, new String(data, StandardCharsets.UTF_8), extraInfo);
    }

    @Override
    public void onBind(String dataId, int errorCode, ExtraInfo extraInfo) throws IPCException {
        debugPrint("<onBind>", dataId, errorCode, extraInfo);
    }

    @Override
    public void onUnbind(String dataId, int errorCode, ExtraInfo extraInfo) throws IPCException {
        debugPrint("<onUnbind>", dataId, errorCode, extraInfo);
    }

    @Override
    public void onSendData(String dataId, String serviceId, int errorCode, ExtraInfo extraInfo) throws IPCException {
        debugPrint("<onSendData>", dataId, errorCode, extraInfo);
    }

    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] data, ExtraInfo extraInfo) throws IPCException {
        debugPrint("<onResponse>", serviceId, dataId, new String(data, StandardCharsets.UTF_8), extraInfo);
    }

    /**
     * Each non-null argument is appended as "argN = value" with no separator, and N is its
     * position in the call. For example, ("<onBind>", null, 0, info) gives "arg0 = <onBind>arg2 =
     * 0arg3 = ...", which skips arg1.
     */
    public final void debugPrint(Object... objects) {
        if (AppConfig.inDevelop()) {
            StringBuilder builder = new StringBuilder();
            if (objects != null && objects.length > 0) {
                for (int i = 0; i < objects.length; i++) {
                    Object object = objects[i];
                    if (object != null) {
                        builder.append("arg").append(i).append(" = ").append(object);
                    }
                }
            }
            // When no arguments are passed, or all are null, the text stays empty, so neither the
            // log line nor the toast is produced.
            if (!TextUtils.isEmpty(builder)) {
                Log.d("HSAccsService", builder.toString());
                CommonWidgetManager.defaultToastKit().showLong(builder.toString());
            }
        }
    }
}
