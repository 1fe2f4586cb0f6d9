// Stand-in for the maker's feed container (not served): turns page data into a model tree.
// Page data (the response, or its "data"): {"hierarchy":{"root":id,"structure":{id:[child ids]}},
// "data":{id:{"type":t,"layout":{"type":"linear"|"waterfall"},"render":r,"fields":{...}}},
// "container":{"data":[{"name":n,"version":v,"url":u,"type":[t...],"tree":node}]}} where a node is
// {"widget":w,"attrs":{name:value|"$path"|"@parser{args}"},"onTap":[handler,args...],"children":[node...]}.
package com.taobao.android.dxcontainer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AliDXContainerDataChange {
    /** Card templates (node trees) seen so far, by template name. */
    static final Map<String, JSONObject> TEMPLATES = new HashMap<>();

    public static DXContainerModel exchange(JSONObject result) {
        if (result == null) return null;
        JSONObject d = result.containsKey("hierarchy") ? result : result.getJSONObject("data");
        if (d == null || d.getJSONObject("hierarchy") == null) return null;
        Map<String, DXTemplateItem> byType = new HashMap<>();
        JSONObject c = d.getJSONObject("container");
        JSONArray ts = c == null ? null : c.getJSONArray("data");
        for (int i = 0; ts != null && i < ts.size(); i++) {
            JSONObject t = ts.getJSONObject(i);
            DXTemplateItem item = new DXTemplateItem();
            item.name = t.getString("name");
            item.version = t.getIntValue("version");
            item.templateUrl = t.getString("url");
            if (t.getJSONObject("tree") != null) TEMPLATES.put(item.name, t.getJSONObject("tree"));
            byType.put(item.name, item);
            JSONArray types = t.getJSONArray("type");
            for (int k = 0; types != null && k < types.size(); k++) byType.put(String.valueOf(types.get(k)), item);
        }
        JSONObject h = d.getJSONObject("hierarchy");
        JSONObject comps = d.getJSONObject("data");
        return build(h.getString("root"), comps == null ? new JSONObject() : comps, h.getJSONObject("structure"), byType);
    }

    static DXContainerModel build(String id, JSONObject comps, JSONObject structure, Map<String, DXTemplateItem> byType) {
        DXContainerModel m = new DXContainerModel();
        JSONObject comp = comps.getJSONObject(id);
        if (comp == null) {
            comp = new JSONObject();
            comp.put("id", id);
        }
        m.setId(id);
        m.setData(comp);
        JSONObject layout = comp.getJSONObject("layout");
        if (layout != null) m.setLayoutType(layout.getString("type"));
        m.setRenderType(comp.getString("render"));
        String type = comp.getString("type");
        if (type != null) m.setTemplateItem(byType.get(type));
        JSONArray kids = structure == null ? null : structure.getJSONArray(id);
        if (kids != null) {
            m.setChildren(new ArrayList<>());
            for (int i = 0; i < kids.size(); i++) m.getChildren().add(build(String.valueOf(kids.get(i)), comps, structure, byType));
        }
        return m;
    }

    /** The node tree of a template; a "name__linear"/"name__waterfall" variant falls back to "name". */
    static JSONObject template(DXTemplateItem item) {
        if (item == null || item.name == null) return null;
        JSONObject t = TEMPLATES.get(item.name);
        int i = item.name.indexOf("__");
        return t != null || i < 0 ? t : TEMPLATES.get(item.name.substring(0, i));
    }
}
