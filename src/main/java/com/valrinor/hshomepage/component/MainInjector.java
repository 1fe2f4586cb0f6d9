package com.valrinor.hshomepage.component;

import com.talvario.android.common.ApiCenter;

import java.util.Map;

import javax.inject.Inject;

/**
 * Made by the singleton component with every API and router its modules provide; registers them
 * in ApiCenter, where the rest of the app looks them up.
 */
public class MainInjector {

    @Inject
    public MainInjector(Map<Class<?>, Object> apis) {
        for (Map.Entry<Class<?>, Object> api : apis.entrySet()) {
            ApiCenter.put(api.getKey(), api.getValue());
        }
    }
}
