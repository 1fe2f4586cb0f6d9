// Stand-in for the maker's mtop business layer (not served): sends one MtopRequest through Mtop and reports to the listener, callbacks on the main thread.
package com.taobao.tao.remotebusiness;

import android.os.Handler;
import android.os.Looper;

import com.taobao.tao.remotebusiness.login.IRemoteLoginAdapter;
import com.taobao.tao.remotebusiness.login.LoginContext;
import com.taobao.tao.remotebusiness.login.RemoteLogin;
import com.taobao.tao.remotebusiness.login.onLoginListener;

import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class MtopBusiness {
    public final Mtop mtop;
    public final MtopRequest request;
    public final String ttid;
    public MethodEnum method = MethodEnum.GET;
    public Map<String, String> headers;
    public int connTimeout;
    public int socketTimeout;
    public boolean useCache;
    public boolean useWua;
    public String[] customDomain;
    private Handler handler;
    private IRemoteListener listener;
    private volatile boolean canceled;
    private boolean loginTried;

    protected MtopBusiness(Mtop mtop, MtopRequest request, String ttid) {
        this.mtop = mtop;
        this.request = request;
        this.ttid = ttid;
    }

    public static MtopBusiness build(Mtop mtop, MtopRequest request, String ttid) {
        return new MtopBusiness(mtop, request, ttid);
    }

    /**
     * Like the other setters down to setCustomDomain, this only stores a value: syncRequest and
     * startRequest never read method, headers, timeouts, useCache, useWua or customDomain, while
     * the mtop SDK applies them to the request it sends.
     */
    public MtopBusiness reqMethod(MethodEnum method) { if (method != null) this.method = method; return this; }
    public MtopBusiness headers(Map<String, String> headers) { this.headers = headers; return this; }
    public MtopBusiness setConnectionTimeoutMilliSecond(int ms) { connTimeout = ms; return this; }
    public MtopBusiness setSocketTimeoutMilliSecond(int ms) { socketTimeout = ms; return this; }
    /** Callbacks run on this handler's thread; null means the main thread. */
    public MtopBusiness handler(Handler handler) { this.handler = handler; return this; }
    public MtopBusiness useCache() { useCache = true; return this; }
    public MtopBusiness useWua() { useWua = true; return this; }

    public MtopBusiness setCustomDomain(String online, String pre, String daily) {
        customDomain = new String[]{online, pre, daily};
        return this;
    }

    public MtopBusiness registerListener(IRemoteListener listener) {
        this.listener = listener;
        return this;
    }

    public void cancelRequest() { canceled = true; }
    public boolean isTaskCanceled() { return canceled; }

    /** Blocks until the answer is there; no listener is called. */
    public MtopResponse syncRequest() {
        return mtop.syncRequest(request);
    }

    /**
     * Sends at once on the calling thread; parseResponse runs here too, and onSuccess / onError /
     * onSystemError are posted to the handler (main looper by default). A request that needs a
     * session asks the registered login adapter first, and again once if the server says the
     * session expired.
     */
    public void startRequest() {
        // Unlike the mtop SDK, whose startRequest returns at once and sends in the background,
        // this blocks the caller for the network call.
        IRemoteLoginAdapter login = RemoteLogin.getLogin(mtop);
        if (request.isNeedSession() && login != null && !login.isSessionValid()) {
            login(login);
            return;
        }
        MtopResponse response = mtop.syncRequest(request);
        if (response.isSessionInvalid() && request.isNeedSession() && login != null && !loginTried) {
            login.setSessionInvalid(null);
            login(login);
            return;
        }
        finish(response);
    }

    private void login(IRemoteLoginAdapter login) {
        loginTried = true;
        login.login(new onLoginListener() {
            @Override
            public void onLoginSuccess() {
                LoginContext lc = login.getLoginContext();
                if (lc != null && lc.sid != null) mtop.registerSessionInfo(lc.sid, lc.userId);
                finish(mtop.syncRequest(request));
            }

            @Override
            public void onLoginFail() {
                finish(new MtopResponse(request.getApiName(), request.getVersion(), "ANDROID_SYS_LOGIN_FAIL", "login failed"));
            }

            @Override
            public void onLoginCancel() {
                finish(new MtopResponse(request.getApiName(), request.getVersion(), "ANDROID_SYS_LOGIN_CANCEL", "login canceled"));
            }
        }, true);
    }

    private void finish(MtopResponse response) {
        IRemoteListener l = listener;
        if (l == null || canceled) return;
        if (l instanceof IRemoteParserListener) ((IRemoteParserListener) l).parseResponse(response);
        Handler h = handler != null ? handler : new Handler(Looper.getMainLooper());
        h.post(() -> {
            if (canceled) return;
            // Callbacks always get requestType 0 and null outDo and requestContext here, while the
            // mtop SDK can pass onSuccess a parsed output object.
            if (response.isApiSuccess()) {
                l.onSuccess(0, response, null, null);
            } else if (l instanceof IRemoteBaseListener && (response.isSystemError() || response.isNetworkError())) {
                ((IRemoteBaseListener) l).onSystemError(0, response, null);
            } else {
                l.onError(0, response, null);
            }
        });
    }
}
