/*
 * Triggers the engine's exposure pass on every scroll event, once a layout container has been set.
 * PluginCreator returns a new instance on each call.
 */
package com.talvario.designerdxc.core.plugins;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动时触发曝光
 */
public class IModeTrackPlugin extends ITalvarioDxcModelPlugin {


    @Override
    public void onScroll(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScroll(recyclerView, dx, dy);
        if (getLayoutContainer() != null) {
            getLayoutContainer().getEngine().doExposure(recyclerView);
        }
    }

    public static class PluginCreator implements IPluginCreator {

        @Override
        public ITalvarioDxcModelPlugin createPlugin(Context context) {
            return new IModeTrackPlugin();
        }
    }
}
