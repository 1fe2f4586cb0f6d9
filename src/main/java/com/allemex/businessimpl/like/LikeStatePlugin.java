/*
 * Registers a state view plugin for the "like" namespace, the same scene used by HSLikeManager and
 * LikeEvent; mounting behavior comes entirely from the base class, and PluginCreator makes a new
 * plugin for each request.
 */
package com.allemex.businessimpl.like;

import android.content.Context;
import android.view.View;

import com.talvario.designerdxc.core.plugins.IBaseStateViewPlugin;
import com.talvario.designerdxc.core.plugins.IPluginCreator;
import com.talvario.designerdxc.core.plugins.ITalvarioDxcModelPlugin;
import com.taobao.android.dxcontainer.DXContainerModel;

public class LikeStatePlugin  extends IBaseStateViewPlugin {


    @Override
    public void afterMountView(int position, DXContainerModel model, View view, int type) {
        // Delegates unchanged to the base class; no like-specific work happens after mounting.
        super.afterMountView(position, model, view, type);
    }

    @Override
    public String getNameSpace() {
        return "like";
    }

    /**
     * Each createPlugin call returns a new instance; the context is not used.
     */
    public static class PluginCreator implements IPluginCreator {
        @Override
        public ITalvarioDxcModelPlugin createPlugin(Context context) {
            return new LikeStatePlugin();
        }
    }

}
