/*
 * Configures the network client instance named INNER from the shared launcher map. init reads
 * envIndex, appVersion, ttid and projectId, then sets the cache, app version, domains and a stats
 * listener. It picks the app key for the environment, registers http2 strategies and sessions for
 * that environment's hosts, creates the instance, binds the login bridge, and switches the
 * instance to the matching environment. envIndex drives three separate switches that must stay in
 * step: 0 is online, 1 prepare, 2 daily and 3 sandbox. HSRemoteLoginImpl forwards the client's
 * login requests to the app's login API.
 */
package com.talvario.launcher.init;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import anet.channel.Config;
import anet.channel.SessionCenter;
import anet.channel.SessionInfo;
import anet.channel.entity.ENV;
import anet.channel.entity.SessionType;
import anet.channel.strategy.ConnProtocol;
import anet.channel.strategy.StrategyTemplate;
import anet.channel.util.HttpUrl;

import anetwork.network.cache.AVFSApiCache;

import com.talvario.android.common.ApiCenter;
import com.talvario.android.network.OKMtopFactory;
import com.talvario.appinfo.AppConfig;
import com.talvario.appinfo.AppGlobals;
import com.talvario.hsloginapi.IHSLoginApi;
import com.talvario.hsloginapi.ext.SimpleLoginCallback;
import com.talvario.rxpack.RxSchedulers;
import com.taobao.network.lifecycle.MtopLifecycleManager;
import com.taobao.tao.remotebusiness.login.IRemoteLoginAdapter;
import com.taobao.tao.remotebusiness.login.LoginContext;
import com.taobao.tao.remotebusiness.login.RemoteLogin;
import com.taobao.tao.remotebusiness.login.onLoginListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.config.MtopConfigOrangeListenerImpl;
import mtopsdk.mtop.common.MtopStatsListener;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopSetting;

/**
 * 描述:配置mtop智能域名
 */
public class InitMtopCustomDomain implements Serializable {


    private static final String TAG = "InitMtopCustomDomain";

    /**
     * Host lists per environment. Index 0 and unknown indexes use the online lists, index 1 the
     * pre lists, and daily uses none. Both ACS lists are empty as declared, so the session loop in
     * resistProtocol has nothing to register with them.
     */
    public static List<String> ACS_HOST = Arrays.asList();
    public static List<String> CDN_HOST = Arrays.asList("designs.designapp.example",
            "products.designapp.example",
            "g40.designapp.example",
            "cdn-pad.designapp.example",
            "rs0.designapp.example",
            "avatars.designapp.example",
            "g.alicdn.com",
            "gw.alicdn.com",
            "ossgw.alicdn.com");
    public static List<String> ACS_HOST_PRE = Arrays.asList();
    public static List<String> CDN_HOST_PRE = Arrays.asList("designs.designapp.example",
            "products.designapp.example",
            "g40.designapp.example",
            "cdn-pad.designapp.example",
            "rs0.designapp.example",
            "avatars.designapp.example",
            "g.alicdn.com",
            "gw.alicdn.com",
            "ossgw.alicdn.com");

    /**
     * paramsMap is the LauncherParam map; projectId is used only in the sandbox branch.
     */
    public void init(Application application, HashMap<String, Object> paramsMap) {

        TBSdkLog.setLogAdapter(null);


        // These defaults apply when a key is missing or parsing stops early; envIndex 0 means
        // online.
        int envIndex = 0;
        String appVersion = null;
        String ttid = null;
        String projectId = null;
        try {
            // A missing envIndex unboxes null and throws. The catch logs the error and leaves
            // every later field at its default, so setup falls back to online with a null version
            // and ttid.
            envIndex = (Integer) paramsMap.get("envIndex");
            appVersion = (String) paramsMap.get("appVersion");
            ttid = (String) paramsMap.get("ttid");
            projectId = (String) paramsMap.get("projectId");

            // The full map is logged only when log printing is on.
            if (AppConfig.isPrintLog()) {
                Log.v(TAG, "parse ParamsMap succeed.params=" + paramsMap);
            }

        } catch (Exception e) {
            Log.e(TAG, "parse ParamsMap error.params=" + paramsMap);
        }

        MtopSetting.setMtopConfigListener(new MtopConfigOrangeListenerImpl());

        //1. 注册一个扩展的缓存接口实现，例如AVFSApiCache
        MtopSetting.setCacheImpl("INNER", new AVFSApiCache());

        MtopSetting.setAppKeyIndex("INNER", 0, 2);

        //设置appVersion

        MtopSetting.setAppVersion("INNER", appVersion);

        //2.1 注册domain，包含三个环境的服务端地址
        MtopSetting.setMtopDomain("INNER", "acs-m-us.designapp.example", "acs-wapa-us.designapp.example", "acs-waptest-use.designapp.example");

        // Each finished request's stats are copied into a new HashMap and passed to the lifecycle
        // manager under that request's seqNo; null stats are ignored.
        MtopSetting.addMtopStatisListener("INNER", new MtopStatsListener() {
            @Override
            public void onStats(Map<String, String> statsMap) {
                if (null != statsMap) {
                    HashMap map = new HashMap<>();
                    map.putAll(statsMap);
                    MtopLifecycleManager.instance().onMtopFinished(statsMap.get("seqNo"), map);
                }
            }
        });


        //需要动态配置的字段参数
        String appKey = null;
        //从外界接收初始化环境的值0:online, 1:prepare, 2:daily, 3:sandbox
        switch (envIndex) {
            // Index 3 and any unknown index match no case, so appKey stays null, no key is set on
            // INNER, and the null key is passed to resistProtocol.
            case 0:// 运行环境为线上环境
                appKey = (String) paramsMap.get("onlineAppKey");
                MtopSetting.setAppKey("INNER", appKey);
                break;
            case 1:// 运行环境为prepare环境
                appKey = (String) paramsMap.get("preAppKey");
                MtopSetting.setAppKey("INNER", appKey);
                break;
            case 2:// 运行环境为daily环境
                // Daily sets a key only when the map carries isNextLaunch, which the LauncherParam
                // fill puts; the key then comes from dailyAppkey.
                if (paramsMap.containsKey("isNextLaunch")) {
                    appKey = (String) paramsMap.get("dailyAppkey");
                    MtopSetting.setAppKey("INNER", appKey);
                }
                break;
        }

        //开启通道
        resistProtocol(envIndex, appKey);


        // Created after every INNER setting above is in place; ttid is both passed to the factory
        // and registered on the instance.
        Mtop mtopInstance = Mtop.instance("INNER", application, ttid);
        mtopInstance.registerTtid(ttid);

        // Binds HSRemoteLoginImpl to this instance as its login adapter.
        RemoteLogin.setLoginImpl(mtopInstance, new HSRemoteLoginImpl());


        EnvModeEnum envModeEnum = EnvModeEnum.ONLINE;

        // The current mode is read so that online is switched to only when it differs; the other
        // environments switch every time.
        EnvModeEnum currentEnv = mtopInstance.getMtopConfig().envMode;

        switch (envIndex) {
            case 0:// 运行环境为线上环境
                envModeEnum = EnvModeEnum.ONLINE;
                if (envModeEnum.getEnvMode() != currentEnv.getEnvMode()) {
                    mtopInstance.switchEnvMode(EnvModeEnum.ONLINE);
                }
                break;
            case 1:// 运行环境为prepare环境
                mtopInstance.switchEnvMode(EnvModeEnum.PREPARE);
                break;
            case 2:// 运行环境为daily环境
                mtopInstance.switchEnvMode(EnvModeEnum.TEST);
                break;
            // Sandbox also registers the projectId property, but only when the map supplied a
            // non-empty one; unknown indexes switch nothing.
            case 3:// 运行环境为daily环境使用虚拟环境
                mtopInstance.switchEnvMode(EnvModeEnum.TEST_SANDBOX);
                if (!TextUtils.isEmpty(projectId)) {
                    mtopInstance.getMtopConfig().registerMtopSdkProperty("mtopsdk.tb_eagleeyex_scm_project", projectId);
                }
                break;
        }

        // 设置自定义callFactory实现
        mtopInstance.getMtopConfig().callFactory = new OKMtopFactory();
    }


    /**
     * 通道分别为，accs，cdn
     */
    private void resistProtocol(int envIndex, String appkey) {
        List<String> acsHostList;
        List<String> cdnHostList;
        // Daily gets fresh empty lists, so it registers nothing. Unknown indexes such as 3 fall to
        // default and use the online lists.
        switch (envIndex) {
            case 0:// 运行环境为线上环境
                acsHostList = ACS_HOST;
                cdnHostList = CDN_HOST;
                break;
            case 1:// 运行环境为prepare环境
                acsHostList = ACS_HOST_PRE;
                cdnHostList = CDN_HOST_PRE;
                break;
            case 2:// 运行环境为daily环境
                acsHostList = new ArrayList<>();
                cdnHostList = new ArrayList<>();
                break;
            default:
                acsHostList = ACS_HOST;
                cdnHostList = CDN_HOST;
                break;
        }

        //accs
        for (String host : acsHostList) {
            // Every host gets the http2 protocol with port 0 and the acs or cdn key; see
            // registerConnProtocol for how those values are combined.
            registerConnProtocol(host, "http2", 0, "acs");
        }
        //cdn
        for (String host : cdnHostList) {
            registerConnProtocol(host, "http2", 0, "cdn");
        }

        // The lambda needs an effectively final variable, and acsHostList is assigned in several
        // branches, so it is copied first.
        List<String> finalAcsHostList = acsHostList;
        // Session registration runs on an IO thread, so init returns and goes on to create the
        // instance before registration finishes.
        RxSchedulers.runIO(() -> {
            for (String host : finalAcsHostList) {
                registerSessionInfo(host, appkey, false, ENV.valueOf(envIndex));
            }
        });
    }


    /**
     * The port becomes a string with an rtt suffix, so port 0 gives 0rtt; the parameter named
     * isHttps carries the protocol name, http2 here.
     */
    private static void registerConnProtocol(String host, String isHttps, int port, String publicKey) {
        ConnProtocol connProtocol = ConnProtocol.valueOf(isHttps, port + "rtt", publicKey);
        StrategyTemplate.getInstance().registerConnProtocol(host, connProtocol);
    }

    private static void registerSessionInfo(String host, String appkey, boolean isKeepAlive, ENV env) {

        // keep-alive comes from the caller, which passes false; the remaining arguments are fixed.
        SessionInfo sessionInfo = SessionInfo.create(host, isKeepAlive, false, null, null, null);
        // A config is built for each host from the same appkey and env, and
        // SessionCenter.getInstance receives it both times.
        Config androidAwsUsCfg = new Config.Builder().setAppkey(appkey).setEnv(env).build();
        SessionCenter.getInstance(androidAwsUsCfg).registerSessionInfo(sessionInfo);
        if (AppGlobals.isMainProcess()) {
            SessionCenter.getInstance(androidAwsUsCfg).get(HttpUrl.parse("https://" + host), SessionType.LONG_LINK, 0);
        }
    }


    /**
     * Login adapter for the network client. Each call looks up the app login API from ApiCenter at
     * call time, so no login state is cached here except the reused context object.
     */
    public static class HSRemoteLoginImpl implements IRemoteLoginAdapter {

        /**
         * A single LoginContext reused across calls; getLoginContext overwrites its sid each time
         * and returns the same object.
         */
        public LoginContext loginContext = new LoginContext();

        @Override
        public void login(onLoginListener onLoginListener, boolean loginFlag) {

            // Maps the three login outcomes onto the listener and leaves logout at its empty
            // default; a null listener simply drops the outcome.
            ApiCenter.get(IHSLoginApi.class).login(new SimpleLoginCallback() {

                @Override
                public void onLoginSuccess() {
                    if (onLoginListener != null) {
                        onLoginListener.onLoginSuccess();
                    }
                }

                @Override
                public void onLoginCancel() {
                    if (onLoginListener != null) {
                        onLoginListener.onLoginCancel();
                    }

                }

                @Override
                public void onLoginFailed() {
                    if (onLoginListener != null) {
                        // The listener's failure method is onLoginFail, while the callback it maps
                        // from is onLoginFailed.
                        onLoginListener.onLoginFail();
                    }
                }
            });
        }

        @Override
        public boolean isSessionValid() {
            // Asked of the login API on every call, so the answer follows logins and logouts.
            return ApiCenter.get(IHSLoginApi.class).isSessionValid();
        }

        @Override
        public LoginContext getLoginContext() {

            // The sid is fetched fresh on every call and written into the shared context before it
            // is returned.
            loginContext.sid = ApiCenter.get(IHSLoginApi.class).getSid();

            return loginContext;
        }


        @Override
        public boolean isLogining() {
            return false;
        }

        @Override
        public void setSessionInvalid(Bundle bundle) {

        }
    }

}
