// Stand-in for the maker's Agoo push SDK (not served): there is no push service here, so registration and aliases report failure.
package com.taobao.agoo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taobao.accs.AccsException;

public class TaobaoRegister {
    public static final String NO_SERVICE = "-1", NO_SERVICE_MSG = "push service not available";
    static volatile String msgReceiveService;
    private static volatile int env;
    private static volatile String configTag;

    public static void setEnv(Context context, int e) { env = e; }
    public static void setAgooMsgReceiveService(String serviceClass) { msgReceiveService = serviceClass; }
    public static String receiveService() { return msgReceiveService; }
    public static void setAccsConfigTag(Context context, String tag) { configTag = tag; }

    /**
     * Unlike the Agoo SDK, which registers the device and reports a token to onSuccess, this stub
     * throws only for a null context and otherwise posts onFailure with NO_SERVICE.
     */
    public static void register(Context context, String tag, String appKey, String appSecret, String ttid, IRegister cb) throws AccsException {
        if (context == null) throw new AccsException("context is null");
        fail(() -> { if (cb != null) cb.onFailure(NO_SERVICE, NO_SERVICE_MSG); });
    }

    public static void setAlias(Context context, String alias, ICallback cb) { fail(() -> { if (cb != null) cb.onFailure(NO_SERVICE, NO_SERVICE_MSG); }); }
    public static void removeAlias(Context context, ICallback cb) { fail(() -> { if (cb != null) cb.onFailure(NO_SERVICE, NO_SERVICE_MSG); }); }
    public static void clickMessage(Context context, String messageId, String extData) { Log.d("Agoo", "clicked " + messageId); }
    public static void dismissMessage(Context context, String messageId, String extData) { Log.d("Agoo", "dismissed " + messageId); }

    private static void fail(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
