// Stand-in for the maker's template renderer (not served): what a widget node or event handler sees of the card it belongs to.
package com.taobao.android.dinamicx;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

public class DXRuntimeContext {
    public Context context;
    public JSONObject data;
    public Object subData;
    public int subdataIndex;
    public View rootView;
    public View nativeView;
    public Object widgetNode;
    public Object userContext;

    public Context getContext() { return context; }
    public JSONObject getData() { return data; }
    public Object getSubData() { return subData; }
    public int getSubdataIndex() { return subdataIndex; }
    public View getRootView() { return rootView; }
    public View getNativeView() { return nativeView; }
    public Object getWidgetNode() { return widgetNode; }
    public Object getUserContext() { return userContext; }
}
