package com.talvario.designerbrowser.interf.impl;

import android.content.Context;

import com.talvario.designerbrowser.interf.IBrowserFeature;
import com.talvario.panel.builder.PanelBuilder;

/** Used until the app sets its own: no plugins, no routing, no panels. */
public class EmptyBrowserFeature implements IBrowserFeature {
    private static final EmptyBrowserFeature INSTANCE = new EmptyBrowserFeature();

    public static EmptyBrowserFeature getInstance() {
        return INSTANCE;
    }

    @Override
    public void initJs() {
    }

    @Override
    public boolean routerIntercept(Context context, String url) {
        return false;
    }

    @Override
    public void showPanel(Context context, PanelBuilder panelBuilder) {
    }

    @Override
    public void imageGallery(Context context, String[] pics, int num) {
    }
}
