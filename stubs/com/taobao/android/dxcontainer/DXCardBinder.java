// Stand-in for the maker's feed container (not served): renders one card from its template's node tree. Attribute
// values "$a.b" are read from the card's fields ("${a.b}" inside text is replaced), "@fn{arg,...}" calls the data parser
// named fn; "onTap":[handler, args...] calls the event handler registered under that name with the args.
package com.taobao.android.dxcontainer;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.IDXEventHandler;
import com.taobao.android.dinamicx.expression.event.DXEvent;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;
import com.taobao.android.dinamicx.template.utils.DXHashUtil;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DXCardBinder {
    static final long ON_TAP = DXHashUtil.hash("onTap");
    static final Pattern REF = Pattern.compile("\\$\\{([^}]*)\\}");
    static final Pattern CALL = Pattern.compile("@(\\w+)\\{(.*)\\}");

    static void bind(DXContainerEngine engine, DXRootView root, DXContainerModel m) {
        JSONObject tree = AliDXContainerDataChange.template(m.getTemplateItem());
        List<DXWidgetNode> nodes = new ArrayList<>();
        List<JSONObject> specs = new ArrayList<>();
        DXContainerUserContext uc = new DXContainerUserContext(m, engine);
        DXWidgetNode top = tree == null ? null : build(engine, tree, m.getFields(), root, uc, nodes, specs);
        if (root.nodeViews.size() != nodes.size() || top == null) {
            root.removeAllViews();
            root.nodeViews.clear();
            if (top == null) return;
            root.addView(create(top, root.getContext(), root.nodeViews), params(top, root));
        }
        for (int i = 0; i < nodes.size(); i++) render(engine, nodes.get(i), specs.get(i), root.nodeViews.get(i));
    }

    static DXWidgetNode build(DXContainerEngine engine, JSONObject spec, JSONObject fields, DXRootView root,
                              DXContainerUserContext uc, List<DXWidgetNode> nodes, List<JSONObject> specs) {
        DXWidgetNode n = engine.newNode(spec.getString("widget"));
        if (n == null) return null;
        DXRuntimeContext rc = new DXRuntimeContext();
        rc.context = root.getContext();
        rc.data = fields;
        rc.rootView = root;
        rc.widgetNode = n;
        rc.userContext = uc;
        n.setDXRuntimeContext(rc);
        JSONObject attrs = spec.getJSONObject("attrs");
        if (attrs != null) for (String k : attrs.keySet()) n.setAttribute(k, eval(engine, attrs.get(k), rc));
        nodes.add(n);
        specs.add(spec);
        JSONArray kids = spec.getJSONArray("children");
        for (int i = 0; kids != null && i < kids.size(); i++) {
            DXWidgetNode c = build(engine, kids.getJSONObject(i), fields, root, uc, nodes, specs);
            if (c != null) n.children.add(c);
        }
        return n;
    }

    static View create(DXWidgetNode n, Context context, List<View> views) {
        View v = n.onCreateView(context);
        views.add(v);
        for (DXWidgetNode c : n.children) {
            View cv = create(c, context, views);
            if (v instanceof ViewGroup) ((ViewGroup) v).addView(cv, params(c, (ViewGroup) v));
        }
        return v;
    }

    static ViewGroup.MarginLayoutParams params(DXWidgetNode n, ViewGroup parent) {
        int w = n.layoutWidth != DXWidgetNode.UNSET ? n.layoutWidth : parent instanceof LinearLayout
                && ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL ? -2 : -1;
        w = w < 0 ? w : DXWidgetNode.dp(w);
        int h = n.layoutHeight < 0 ? n.layoutHeight : DXWidgetNode.dp(n.layoutHeight);
        int g = gravity(n.gravity);
        ViewGroup.MarginLayoutParams lp;
        if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(w, h, n.weight);
            l.gravity = g;
            lp = l;
        } else {
            lp = new FrameLayout.LayoutParams(w, h, g);
        }
        lp.setMargins(DXWidgetNode.dp(n.margin[0]), DXWidgetNode.dp(n.margin[1]), DXWidgetNode.dp(n.margin[2]), DXWidgetNode.dp(n.margin[3]));
        return lp;
    }

    static int gravity(String s) {
        int g = 0;
        if (s != null) for (String p : s.split("\\|")) {
            switch (p.trim()) {
                case "left": g |= Gravity.START; break;
                case "right": g |= Gravity.END; break;
                case "top": g |= Gravity.TOP; break;
                case "bottom": g |= Gravity.BOTTOM; break;
                case "center": g |= Gravity.CENTER; break;
                case "center_vertical": g |= Gravity.CENTER_VERTICAL; break;
                case "center_horizontal": g |= Gravity.CENTER_HORIZONTAL; break;
            }
        }
        return g == 0 ? -1 : g;
    }

    static void render(DXContainerEngine engine, DXWidgetNode n, JSONObject spec, View v) {
        DXRuntimeContext rc = n.getDXRuntimeContext();
        rc.nativeView = v;
        if (v.getParent() instanceof ViewGroup) v.setLayoutParams(params(n, (ViewGroup) v.getParent()));
        v.setVisibility(n.visible ? View.VISIBLE : View.GONE);
        JSONObject attrs = spec.getJSONObject("attrs");
        if (attrs != null && attrs.containsKey("padding")) {
            v.setPadding(DXWidgetNode.dp(n.padding[0]), DXWidgetNode.dp(n.padding[1]), DXWidgetNode.dp(n.padding[2]), DXWidgetNode.dp(n.padding[3]));
        }
        final int r = n.getCornerRadius();
        if (n.backgroundColor != 0) {
            GradientDrawable d = new GradientDrawable();
            d.setColor(n.backgroundColor);
            d.setCornerRadius(r);
            v.setBackground(d);
        }
        if (r > 0) {
            v.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), r);
                }
            });
            v.setClipToOutline(true);
        }
        n.onRenderView(rc.context, v);
        JSONArray tap = spec.getJSONArray("onTap");
        if (tap != null && tap.size() > 0) {
            n.onBindEvent(rc.context, v, ON_TAP);
            v.setOnClickListener(x -> {
                IDXEventHandler h = engine.handlers.get(DXHashUtil.hash(String.valueOf(tap.get(0))));
                if (h == null) return;
                Object[] args = new Object[tap.size() - 1];
                for (int i = 1; i < tap.size(); i++) args[i - 1] = eval(engine, tap.get(i), rc);
                rc.nativeView = x;
                h.handleEvent(new DXEvent(ON_TAP), args, rc);
            });
        }
    }

    static Object eval(DXContainerEngine engine, Object raw, DXRuntimeContext rc) {
        Matcher m = raw instanceof String ? CALL.matcher((String) raw) : null;
        if (m == null || !m.matches()) return value(raw, rc.data);
        IDXDataParser p = engine.parserOf(m.group(1));
        if (p == null) return null;
        String[] a = m.group(2).isEmpty() ? new String[0] : m.group(2).split(",");
        Object[] args = new Object[a.length];
        for (int i = 0; i < a.length; i++) {
            Object v = value(a[i].trim(), rc.data);
            args[i] = v instanceof Number || v instanceof Boolean ? String.valueOf(v) : v;
        }
        return p.evalWithArgs(args, rc);
    }

    static Object value(Object raw, JSONObject fields) {
        if (!(raw instanceof String)) return raw;
        String s = (String) raw;
        if (s.startsWith("$") && !s.startsWith("${")) return lookup(s.substring(1), fields);
        if (!s.contains("${")) return s;
        Matcher mt = REF.matcher(s);
        StringBuffer b = new StringBuffer();
        while (mt.find()) {
            Object o = lookup(mt.group(1), fields);
            mt.appendReplacement(b, Matcher.quoteReplacement(o == null ? "" : String.valueOf(o)));
        }
        mt.appendTail(b);
        return b.toString();
    }

    static Object lookup(String path, JSONObject fields) {
        Object o = fields;
        for (String p : path.split("\\.")) {
            if (o instanceof JSONObject) o = ((JSONObject) o).get(p);
            else if (o instanceof JSONArray) {
                try {
                    o = ((JSONArray) o).get(Integer.parseInt(p));
                } catch (RuntimeException e) {
                    return null;
                }
            } else return null;
        }
        return o;
    }
}
