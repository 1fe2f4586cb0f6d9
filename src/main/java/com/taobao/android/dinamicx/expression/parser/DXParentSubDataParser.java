/*
 * Finds the sub data of the nearest ancestor layout that handles list data, and can walk a
 * property path into it. evalWithArgs gets that data through getParentData. With no arguments it
 * returns the data whole. It returns null for more than one argument or a non-String argument.
 * Otherwise it splits the path on spaces, dots and brackets and feeds each token in turn to
 * getValue.
 */
package com.taobao.android.dinamicx.expression.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.log.DXLog;
import com.taobao.android.dinamicx.widget.DXLayout;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.util.StringTokenizer;

public class DXParentSubDataParser extends DXAbsDinamicDataParser{

    @Override
    public Object evalWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        Object datas = getParentData(dxRuntimeContext);
        if(datas == null){
            return null;
        }

        if(params == null || params.length == 0){
            return datas;
        }

        if(params.length > 1){
            return null;
        }


        if(!(params[0] instanceof String)){
            return null;
        }

        // For "items[2].name" the tokens are items, 2 and name. Each step narrows the current
        // value, and a null at any step stays null through the remaining tokens.
        StringTokenizer subPropertys = new StringTokenizer((String)params[0], " .[]", false);
        while (subPropertys.hasMoreTokens()){
            datas = getValue(datas,subPropertys.nextToken());
        }
        return datas;
    }

    public final Object getParentData(DXRuntimeContext context){
        if(context == null){
            return null;
        }
        DXWidgetNode widgetNode = context.getWidgetNode();
        if(widgetNode == null){
            return null;
        }

        DXWidgetNode parent = widgetNode.getParentWidget();
        if(parent == null){
            return null;
        }

        // The cast requires the parent to be a DXLayout. Lookup recurses upward through each
        // parent's own runtime context until it reaches a list-handling layout or a missing
        // context, node or parent.
        DXLayout parent1 = (DXLayout) parent;
        if(parent1.isHandleListData()){
            return parent1.getDXRuntimeContext().getSubData();
        }else {
            return getParentData(parent1.getDXRuntimeContext());
        }

    }

    public final Object getValue(Object object, String key) {
        if (object == null || key == null) {
            return null;
        }
        if (object instanceof JSONObject) {
            return ((JSONObject) object).get(key);
        } else if (object instanceof JSONArray) {
            try {
                // An array is indexed by the token parsed as an int. A non-numeric token or an
                // out-of-range index is caught, logged and returns null.
                return ((JSONArray) object).get(Integer.parseInt(key));
            }catch (Exception e){
                DXLog.print("DXExpressionParser list index is not number");
            }
        }
        return null;
    }
}
