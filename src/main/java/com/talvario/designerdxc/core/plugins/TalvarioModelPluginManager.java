/*
 * Fans out bind, recycle, click, scroll and pager events to an ordered list of model plugins. Each
 * dispatch method walks the list by index in insertion order and skips null entries, so one plugin
 * finishes handling an event before the next plugin sees it. The non-tab bind and recycle variants
 * forward to their tab counterparts with -1 as the tab index. Plugins receive the layout container
 * only through setLayoutContainer, which reaches just the plugins present when it is called.
 */
package com.talvario.designerdxc.core.plugins;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.TalvarioClickData;
import com.taobao.android.dxcontainer.DXContainerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计家管理的插件
 */
public class TalvarioModelPluginManager {

    /**
     * Insertion order is dispatch order; null entries may be stored and are skipped at dispatch.
     */
    public List<ITalvarioDxcModelPlugin> modelPluginList = new ArrayList<>();

    /**
     * Plugins added after this call do not receive the container, so add plugins first; a null
     * container leaves each plugin's existing one in place because of the plugin's own check.
     */
    public void setLayoutContainer(TalvarioLayoutContainer layoutContainer) {
        for (int i = 0; i < modelPluginList.size(); i++) {
            if (modelPluginList.get(i) != null) {
                modelPluginList.get(i).setLayoutContainer(layoutContainer);
            }
        }
    }

    public void onScroll(@NonNull RecyclerView recyclerView, int dx, int dy) {
        for (int i = 0; i < modelPluginList.size(); i++) {
            if (modelPluginList.get(i) != null) {
                modelPluginList.get(i).onScroll(recyclerView, dx, dy);
            }
        }
    }

    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        for (int i = 0; i < modelPluginList.size(); i++) {
            if (modelPluginList.get(i) != null) {
                modelPluginList.get(i).onScrollStateChanged(recyclerView, newState);
            }
        }
    }

    /**
     * 添加plugin
     */
    public void addModelPlugin(ITalvarioDxcModelPlugin plugin) {
        // No null or duplicate check, so a plugin added twice receives every event twice.
        modelPluginList.add(plugin);
    }


    /**
     * 1.每次bindView之前都会通知出去.
     */
    public void beforBindView(DXContainerModel model, int pos, View itemView) {
        // Example: beforBindView(m, 3, v) reaches each plugin as beforeMountView(3, m, v, -1); the
        // argument order changes from model-first to position-first.
        beforeTabBindView(model, pos, itemView, -1);
    }


    /**
     * 2.每次bindView之后会通知,和上面的内容对应，自然成对出现.
     */
    public void afterBindView(DXContainerModel model, int pos, View itemView) {
        afterTabBindView(model, pos, itemView, -1);
    }

    /**
     * 1.每次bindView之前都会通知出去.
     */
    public void beforeTabBindView(DXContainerModel model, int pos, View itemView, int tabIndex) {
        // Size is re-read on each round, so a plugin appended during dispatch is included in the
        // same pass.
        for (int i = 0; i < modelPluginList.size(); i++) {
            if (modelPluginList.get(i) != null) {
                modelPluginList.get(i).beforeMountView(pos, model, itemView, tabIndex);
            }
        }
    }

    /**
     * 2.每次bindView之后会通知,和上面的内容对应，自然成对出现.
     */
    public void afterTabBindView(DXContainerModel model, int pos, View itemView, int tabIndex) {
        // Runs after the item is bound; IBaseStateViewPlugin uses this hook to find its state view
        // and subscribe to updates.
        for (int i = 0; i < modelPluginList.size(); i++) {
            if (modelPluginList.get(i) != null) {
                modelPluginList.get(i).afterMountView(pos, model, itemView, tabIndex);
            }
        }
    }

    /**
     * 每次View回收时都会通知出去.
     */
    public void onViewRecycled(DXContainerModel model, View itemView) {
        // A tab index of -1 marks a recycle outside tab mode.
        onTabViewRecycled(model, itemView, -1);
    }


    /**
     * @param tabindex tab 索引，
     */
    public void onTabViewRecycled(DXContainerModel model, View itemView, int tabindex) {
        for (int i = 0; i < modelPluginList.size(); i++) {
            if (modelPluginList.get(i) != null) {
                modelPluginList.get(i).unMountView(model, itemView, tabindex);
            }
        }
    }

    /**
     * @param v                 事件调用View
     * @param args              点击事件参数
     * @param talvarioClickData 点击数据
     */
    public void beforeClick(View v, Object[] args, TalvarioClickData talvarioClickData) {
        // The same talvarioClickData instance is passed to each plugin in turn, so changes made by
        // an earlier plugin are visible to later ones.
        for (int i = 0; i < modelPluginList.size(); i++) {
            if (modelPluginList.get(i) != null) {
                modelPluginList.get(i).beforeOnClick(v, args, talvarioClickData);
            }
        }
    }

    public void afterClick(View v, Object[] args, TalvarioClickData talvarioClickData) {
        for (int i = 0; i < modelPluginList.size(); i++) {
            if (modelPluginList.get(i) != null) {
                modelPluginList.get(i).afterOnClick(v, args, talvarioClickData);
            }
        }
    }

    /**
     * 点击，插件传递
     */
    public void onModelClick(View v,DXContainerModel clickModel){
        for (int i = 0; i < modelPluginList.size(); i++) {
            if (modelPluginList.get(i) != null) {
                modelPluginList.get(i).onModelClick(v, clickModel);
            }
        }
    }


    /**
     * Pager callbacks are forwarded unchanged; the base plugin ignores them unless a subclass
     * overrides them.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (int i = 0; i < modelPluginList.size(); i++) {
            if (modelPluginList.get(i) != null) {
                modelPluginList.get(i).onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < modelPluginList.size(); i++) {
            if (modelPluginList.get(i) != null) {
                modelPluginList.get(i).onPageSelected(position);
            }
        }
    }

    public void onPageScrollStateChanged(int state) {
        for (int i = 0; i < modelPluginList.size(); i++) {
            if (modelPluginList.get(i) != null) {
                modelPluginList.get(i).onPageScrollStateChanged(state);
            }
        }
    }


}
