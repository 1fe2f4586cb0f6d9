package com.talvario.launcher.init;

import android.app.Application;

import com.allemex.businessimpl.common.HSApiInterceptor;
import com.allemex.businessimpl.common.HSBodyParamWrapper;
import com.talvario.network.TalvarioMtopGlobalTraffic;

import java.util.HashMap;

/**
 * 描述:网络init: the mtop gateway and its domains, the clientInfo every request body carries, and
 * the interceptor that answers blacklisted APIs locally.
 */
public class InitNetwork {

    public static void init(Application application, HashMap<String, Object> params) {
        new InitMtopCustomDomain().init(application, params);
        TalvarioMtopGlobalTraffic.getInstance().setRequestWrapper(new HSBodyParamWrapper());
        HSApiInterceptor.init();
    }
}
