/*
 * Sets up the router with a resolver and two preprocessors, then initializes app navigation.
 * CCProcessor intercepts service links: it reads the component, the action and a JSON params
 * query, calls the component manager, and stops the navigation; all other links continue.
 */
package com.talvario.launcher.init;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allemex.businessimpl.common.HSNav;
import com.talvario.cc.CCManager;
import com.talvario.nav.NavHybridPreProcessor;
import com.talvario.nav.NavResolverImpl;
import com.taobao.android.nav.Nav;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述:路由初始化
 */

public class InitNav implements Serializable {
    /**
     * Preprocessors are registered in this order, so the hybrid preprocessor is added before
     * CCProcessor.
     */
    public void init(Application application,HashMap<String,Object> params) {
        Nav.setNavResolver(new NavResolverImpl());
        Nav.registerPreprocessor(new NavHybridPreProcessor());
        Nav.registerPreprocessor(new CCProcessor());
        HSNav.init();

    }

    public static class CCProcessor implements Nav.NavPreprocessor {
        /**
         * The constructor is private, but the enclosing class can still create the instance
         * because a nested class shares access with it.
         */
        private CCProcessor() {

        }
        /**
         * Returns false to consume the link and true to let navigation go on; an intent with no
         * data or an empty URL goes on.
         */
        public boolean beforeNavTo(Intent intent) {
            Uri uri = intent.getData();
            if(uri != null) {
                String url = uri.toString();
                if(!TextUtils.isEmpty(url)) {
                    // The prefix test is on the full URL string, so a path that only starts with
                    // the service prefix, such as service2, also matches.
                    if(url.startsWith("designapp://m.designapp.example/service")) {
                        String paramsJson = uri.getQueryParameter("params");
                        // Without a params query the call gets an empty map; otherwise it gets the
                        // parsed fastjson object, which implements Map, so the raw cast holds.
                        Object params = new HashMap();
                        if(!TextUtils.isEmpty(paramsJson)) {
                            params = JSON.parseObject(paramsJson);
                        }

                        // component or action is null when absent from the query and is passed on
                        // as is.
                        CCManager.call(uri.getQueryParameter("component"), uri.getQueryParameter("action"), (Map)params);
                        return false;
                    }
                }
            }

            return true;
        }
    }
}
