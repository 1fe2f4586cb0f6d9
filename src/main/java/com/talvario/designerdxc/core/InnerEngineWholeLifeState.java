/*
 * Adapts the container engine's lifecycle callbacks to a TalvarioModelPluginManager. Bind and
 * recycle events for plain and tab items are forwarded with the model, the view, the position
 * where one is given and, for tabs, the tab index. The four create-view-holder hooks do nothing.
 * The type, uniqueId and exObject arguments are dropped on every forwarded call, and when the
 * manager is null every callback is a no-op.
 */
package com.talvario.designerdxc.core;

import android.view.View;
import android.view.ViewGroup;

import com.talvario.designerdxc.core.plugins.TalvarioModelPluginManager;
import com.taobao.android.dxcontainer.DXContainerModel;
import com.taobao.android.dxcontainer.life.EngineWholeLifeStateListener;

public class InnerEngineWholeLifeState implements EngineWholeLifeStateListener {
    /**
     * Set once by the constructor and may be null; each forwarding method checks it before use.
     */
    public TalvarioModelPluginManager pluginManager;
    public InnerEngineWholeLifeState(TalvarioModelPluginManager pluginManager){
        this.pluginManager = pluginManager;
    }

    @Override
    public void beforeCreateViewHolder(ViewGroup viewGroup, int viewType, String type, String uniqueId, Object exObject) {

    }

    @Override
    public void afterCreateViewHolder(ViewGroup viewGroup, int viewType, String type, String uniqueId, Object exObject) {


    }

    @Override
    public void beforeTabCreateViewHolder(ViewGroup viewGroup, int viewType, String type, String uniqueId, Object exObject, Integer tabIndex) {

    }

    @Override
    public void afterTabCreateViewHolder(ViewGroup viewGroup, int viewType, String type, String uniqueId, Object exObject, Integer tabIndex) {

    }

    @Override
    public void beforeBindViewHolder(View view, int position, DXContainerModel model, String type) {
        if(pluginManager!=null) {
            pluginManager.beforBindView(model, position, view);
        }
    }

    @Override
    public void afterBindViewHolder(View view, int position, DXContainerModel model, String type) {
        if(pluginManager!=null) {
            pluginManager.afterBindView(model, position, view);
        }
    }

    @Override
    public void onViewRecycled(View view, DXContainerModel model, String type, String uniqueId, Object exObject) {
        if(pluginManager!=null) {
            // Recycling passes only the model and view on; no position is available here.
            pluginManager.onViewRecycled(model, view);
        }
    }

    @Override
    public void beforeTabBindViewHolder(View view, int position, DXContainerModel model, String type, int tabIndex) {
        if(pluginManager!=null) {
            // Here tabIndex arrives as an int, while the empty tab create hooks above receive it
            // as an Integer.
            pluginManager.beforeTabBindView(model, position, view,tabIndex);
        }
    }

    @Override
    public void afterTabBindViewHolder(View view, int position, DXContainerModel model, String type, int tabIndex) {
        if(pluginManager!=null) {
            pluginManager.afterTabBindView(model, position, view,tabIndex);
        }
    }

    @Override
    public void onTabViewRecycled(View view, DXContainerModel model, String type, String uniqueId, Object exObject, int tabIndex) {
        if(pluginManager!=null) {
            pluginManager.onTabViewRecycled(model,view,tabIndex);
        }
    }
}
