/*
 * Holds one process-wide instance that stores a login handler and a feature handler given to init
 * and hands them out to callers. The JVM creates the instance the first time getInstance touches
 * the nested holder class. The getters never return null. Before init, or after init with null
 * arguments, they return the shared instances of the empty implementations.
 */
package com.talvario.designerbrowser;

import androidx.annotation.NonNull;

import com.talvario.designerbrowser.interf.IBrowserFeature;
import com.talvario.designerbrowser.interf.IBrowserLogin;
import com.talvario.designerbrowser.interf.impl.EmptyBrowserFeature;
import com.talvario.designerbrowser.interf.impl.EmptyBrowserLogin;

/**
 * @description 设计家跳转方桥类，静态内部类单例
 */
public class TalvarioBrowser {

    /**
     * Public, so a direct read can give null, and only the getters apply the empty fallback.
     */
    public IBrowserLogin browserLogin;
    public IBrowserFeature browserFeature;

    private TalvarioBrowser() {

    }

    public static TalvarioBrowser getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final TalvarioBrowser INSTANCE = new TalvarioBrowser();
    }

    public void init(IBrowserLogin browserLogin, IBrowserFeature browserFeature) {
        this.browserLogin = browserLogin;
        this.browserFeature = browserFeature;
    }

    @NonNull
    public IBrowserLogin getBrowserLogin() {
        if (browserLogin == null) {
            return EmptyBrowserLogin.getInstance();
        }
        return browserLogin;
    }

    @NonNull
    public IBrowserFeature getBrowserFeature() {
        if (browserFeature == null) {
            return EmptyBrowserFeature.getInstance();
        }
        return browserFeature;
    }

}
