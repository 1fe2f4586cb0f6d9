// Stand-in for the maker's template renderer (not served): one node of a card. Attributes come from the page data by
// name: common layout ones (width, height, margin, padding, backgroundColor, cornerRadius, weight, gravity, visible)
// are kept here, numeric names go to onSet*Attribute, other names set the node's public field of that name.
package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DXWidgetNode implements IDXBuilderWidgetNode<DXWidgetNode> {
    public DXRuntimeContext dXRuntimeContext;
    public final List<DXWidgetNode> children = new ArrayList<>();
    /** dp; -1 fills the parent, -2 wraps the content; an unset width fills, but wraps in a horizontal row. */
    public int layoutWidth = UNSET, layoutHeight = -2;
    public static final int UNSET = Integer.MIN_VALUE;
    public int[] margin = new int[4], padding = new int[4];
    public int backgroundColor;
    public int cornerRadius;
    public float weight;
    public String gravity;
    public boolean visible = true;

    @Override
    public DXWidgetNode build(Object tag) {
        return new DXWidgetNode();
    }

    public DXRuntimeContext getDXRuntimeContext() { return dXRuntimeContext; }

    public void setDXRuntimeContext(DXRuntimeContext c) { dXRuntimeContext = c; }

    /** Corner radius in pixels. */
    public int getCornerRadius() {
        return dp(cornerRadius);
    }

    public static int dp(float v) {
        return Math.round(v * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public void onClone(DXWidgetNode widgetNode, boolean deepClone) {}
    public View onCreateView(Context context) { return new View(context); }
    public void onRenderView(Context context, View view) {}
    public void onBindEvent(Context context, View view, long eventId) {}
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {}
    public void onLayout(boolean changed, int l, int t, int r, int b) {}
    public void onSetIntAttribute(long attrId, int value) {}
    public void onSetLongAttribute(long attrId, long value) {}
    public void onSetDoubleAttribute(long attrId, double value) {}
    public void onSetStringAttribute(long attrId, String value) {}
    public void onSetListAttribute(long attrId, JSONArray value) {}
    public int getDefaultValueForIntAttr(long attrId) { return 0; }
    public double getDefaultValueForDoubleAttr(long attrId) { return 0; }
    public boolean onEvent(DXEvent event) { return false; }

    public void setAttribute(String name, Object v) {
        try {
            long id = Long.parseLong(name);
            if (v instanceof JSONArray) onSetListAttribute(id, (JSONArray) v);
            else if (v instanceof Double || v instanceof Float || v instanceof java.math.BigDecimal) onSetDoubleAttribute(id, ((Number) v).doubleValue());
            else if (v instanceof Number || v instanceof Boolean) onSetIntAttribute(id, toInt(v));
            else onSetStringAttribute(id, v == null ? null : v.toString());
            return;
        } catch (NumberFormatException ignored) {
        }
        switch (name) {
            case "width": layoutWidth = toInt(v); return;
            case "height": layoutHeight = toInt(v); return;
            case "margin": margin = box(v); return;
            case "padding": padding = box(v); return;
            case "backgroundColor": backgroundColor = toInt(v); return;
            case "cornerRadius": cornerRadius = toInt(v); return;
            case "weight": weight = (float) toDouble(v); return;
            case "gravity": gravity = String.valueOf(v); return;
            case "visible": visible = toInt(v) != 0; return;
        }
        for (Class<?> c = getClass(); c != null && c != DXWidgetNode.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && f.getName().equalsIgnoreCase(name)) {
                    try {
                        f.setAccessible(true);
                        Class<?> t = f.getType();
                        if (t == int.class) f.setInt(this, toInt(v));
                        else if (t == long.class) f.setLong(this, (long) toDouble(v));
                        else if (t == boolean.class) f.setBoolean(this, toInt(v) != 0);
                        else if (t == double.class) f.setDouble(this, toDouble(v));
                        else if (t == float.class) f.setFloat(this, (float) toDouble(v));
                        else if (t == String.class) f.set(this, v == null ? null : v.toString());
                        else if (v == null || t.isInstance(v)) f.set(this, v);
                    } catch (Exception ignored) {
                    }
                    return;
                }
            }
        }
    }

    static int[] box(Object v) {
        String[] p = String.valueOf(v).split(",");
        int[] r = new int[4];
        for (int i = 0; i < 4; i++) r[i] = toInt(p[p.length == 4 ? i : 0].trim());
        return r;
    }

    public static int toInt(Object v) {
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        if (v instanceof Number) return ((Number) v).intValue();
        if (v == null) return 0;
        String s = v.toString().trim();
        if (s.startsWith("#")) return Color.parseColor(s);
        if (s.equalsIgnoreCase("true")) return 1;
        if (s.equalsIgnoreCase("false") || s.isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double toDouble(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return toInt(v);
        }
    }
}
