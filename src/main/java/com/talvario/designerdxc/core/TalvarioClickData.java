/*
 * Mutable carrier for the context of one click: the container model, its JSON data, an optional
 * sub-item with its index, and an Android Context. Each of these is filled through its own setter.
 */
package com.talvario.designerdxc.core;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dxcontainer.DXContainerModel;

public class TalvarioClickData {
    public DXContainerModel weakModel;

    public Context context;
    public JSONObject weakData;
    /**
     * Stays 0 until setSubDataIndex is called.
     */
    public int subDataIndex;
    public Object subData;


    public void setWeakModel(DXContainerModel model) {
        weakModel = model;
    }

    public DXContainerModel getModel() {
        return weakModel;
    }

    public void setSubData(Object subData) {
        this.subData = subData;
    }

    public void setData(JSONObject data) {
        this.weakData = data;
    }

    public void setSubDataIndex(int index) {
        this.subDataIndex = index;
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
