package com.talvario.designerbrowser.interf;

import android.content.Context;

import com.talvario.panel.builder.PanelBuilder;

/** App features the browser hands work to. */
public interface IBrowserFeature {
    void initJs();

    /** True when the app opened the url itself, so the page must not load it. */
    boolean routerIntercept(Context context, String url);

    void showPanel(Context context, PanelBuilder panelBuilder);

    void imageGallery(Context context, String[] pics, int num);
}
