package com.talvario.designerdxc.core.plugins;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.TalvarioClickData;
import com.taobao.android.dxcontainer.DXContainerModel;

/**
 * 设计家通用 dxc 的plugin
 */
public class ITalvarioDxcModelPlugin {

    public TalvarioLayoutContainer talvarioLayoutContainer;

    /**
     * A null container is ignored, so an existing container is never cleared through this setter.
     */
    public void setLayoutContainer(TalvarioLayoutContainer layoutContainer) {
        if (layoutContainer != null) {
            this.talvarioLayoutContainer = layoutContainer;
        }
    }

    public TalvarioLayoutContainer getLayoutContainer() {
        return talvarioLayoutContainer;
    }

    /**
     * Item mount 之前执行；单推模式，tab模式
     *
     * @param position 索引位置
     * @param model    数据Model
     * @param view     视图
     * @param tabIndex tabIndex tab位置，如果不是tab模式，就是 -1
     */
    public void beforeMountView(int position, DXContainerModel model, View view, int tabIndex) {
    }

    /**
     * Item mount 之后执行
     *
     * @param position 索引位置
     * @param model    数据Model
     * @param view     视图
     * @param tabIndex tab位置
     */
    public void afterMountView(int position, DXContainerModel model, View view, int tabIndex) {

    }

    /**
     * Item 回收的时候执行
     */
    public void unMountView(DXContainerModel model, View view, int tabindex) {

    }

    /**
     * 点击事件处理之前执行
     *
     * @param v                 点击的视图
     * @param args              点击事件参数
     * @param talvarioClickData 点击数据
     */
    public void beforeOnClick(View v, Object[] args, TalvarioClickData talvarioClickData) {
    }

    /**
     * @see #beforeOnClick
     */
    public void afterOnClick(View v, Object[] args, TalvarioClickData talvarioClickData) {

    }

    /**
     * @param v 业务model的View
     * @param model 当前Model
     */
    public void onModelClick(View v,DXContainerModel model){

    }


    /**
     * Default hooks do nothing; subclasses override only what they need and should call super.
     */
    public void onScroll(@NonNull RecyclerView recyclerView, int dx, int dy) {

    }

    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {

    }

    public void onPageScrollStateChanged(int state) {

    }


}
