/*
 * Writes the current layout value into each mounted model's fields under "layout" just before the
 * item mounts, so the bound template can read it. changeLayout swaps the value at runtime, and
 * only items mounted afterwards pick up the new one.
 */
package com.talvario.designerdxc.core.plugins;

import android.view.View;

import com.taobao.android.dxcontainer.DXContainerModel;

public class ChangeLayoutPlugin extends ITalvarioDxcModelPlugin {

    public String layout;

    public ChangeLayoutPlugin(String layout) {
        this.layout = layout;
    }

    /**
     * 这个是动态设置，布局
     */
    public void changeLayout(String layout) {
        this.layout = layout;
    }

    public String getLayout() {
        return layout;
    }

    @Override
    public void beforeMountView(int position, DXContainerModel model, View view, int tabIndex) {
        super.beforeMountView(position, model, view, tabIndex);
        if (model != null && model.getFields() != null) {
            model.getFields().put("layout", layout);
        }
    }
}
