/*
 * Network interceptor that stops requests whose URL contains a listed API name and answers them
 * locally with an empty 200 response. Every other request goes on down the chain. init registers
 * the single shared instance with the interceptor manager, and intercept asks isBlackApi about
 * each request.
 */
package com.allemex.businessimpl.common;

import android.text.TextUtils;
import android.util.Log;

import anet.channel.bytes.ByteArray;
import anet.channel.request.Request;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.interceptor.Callback;
import anetwork.channel.interceptor.Interceptor;
import anetwork.channel.interceptor.InterceptorManager;

import com.talvario.appinfo.AppConfig;

import java.util.HashMap;
import java.util.concurrent.Future;

public class HSApiInterceptor implements Interceptor {

    public static final String[] BLACK_API_HOST_LIST = {"acs-m-us.service.example", "acs-wapa-us.service.example", "acs-waptest-use.service.example"};
    /**
     * Entries are lowercase because isBlackApi lowercases the URL before matching.
     */
    public static final String[] BLACK_API_LIST = {"mtop.sys.newdeviceid", "mtop.user.getusersimple"};

    private HSApiInterceptor() {

    }

    public static HSApiInterceptor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The contains check keeps repeated init calls from registering the interceptor twice.
     */
    public static void init() {
        if (!InterceptorManager.contains(getInstance())) {
            InterceptorManager.addInterceptor(getInstance());
        }
    }

    @Override
    public Future intercept(Chain chain) {
        boolean interceptDegradation = false;
        Request request = chain.request();
        Callback callback = chain.callback();
        if (request != null) {
            String host = request.getHost();
            String api = request.getUrlString();
            // matching black api
            if (isBlackApi(host, api)) {
                interceptDegradation = true;
            }
            if (interceptDegradation) {
                if (AppConfig.isPrintLog()) {
                    Log.d("HSApiInterceptor", "intercept: urlString = " + api);
                }
                // The fake reply sends code 200 with empty headers, then a zero-length data chunk,
                // then a finish event with 200, so callers see a completed empty success.
                // Returning null gives no Future, since no real request is running.
                callback.onResponseCode(200, new HashMap());
                callback.onDataReceiveSize(0, 0, ByteArray.create(0));
                callback.onFinish(new DefaultFinishEvent(200));
                return null;
            }
        }
        return chain.proceed(request, callback);
    }

    /**
     * Matching uses only the URL and ignores host. For example, a URL containing
     * "mtop.User.GetUserSimple" lowercases to include "mtop.user.getusersimple" and returns true.
     * An empty or null URL returns false.
     */
    public final boolean isBlackApi(String host, String api) {
        if (TextUtils.isEmpty(api)) {
            return false;
        }
        for (String url : BLACK_API_LIST) {
            if (api.toLowerCase().contains(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holder class: INSTANCE is created when getInstance first touches this class.
     */
    public static class InstanceHolder {
        public static final HSApiInterceptor INSTANCE = new HSApiInterceptor();
    }
}
