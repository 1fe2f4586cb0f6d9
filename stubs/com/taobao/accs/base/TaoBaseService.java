// Stand-in for the maker's ACCS push SDK (not served): a service the push channel would deliver data to; there is no channel here.
package com.taobao.accs.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taobao.aranger.exception.IPCException;

import java.util.HashMap;
import java.util.Map;

public abstract class TaoBaseService extends Service {
    public static class ExtraInfo {
        public Map<String, String> extHeader = new HashMap<>();
        public String fromHost, fromPackage;
        @Override public String toString() { return "ExtraInfo" + extHeader; }
    }

    public abstract void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo) throws IPCException;
    public abstract void onBind(String serviceId, int errorCode, ExtraInfo extraInfo) throws IPCException;
    public abstract void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo) throws IPCException;
    public abstract void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) throws IPCException;
    public abstract void onResponse(String serviceId, String dataId, int errorCode, byte[] response, ExtraInfo extraInfo) throws IPCException;

    @Override public IBinder onBind(Intent intent) { return null; }
}
