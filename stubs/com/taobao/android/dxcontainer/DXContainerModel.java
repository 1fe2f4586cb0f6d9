// Stand-in for the maker's feed container (not served): one node of a page (page, section or card) with its data.
package com.taobao.android.dxcontainer;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.List;

public class DXContainerModel {
    public String id;
    public JSONObject data;
    public String layoutType;
    public String renderType;
    public DXTemplateItem templateItem;
    public List<DXContainerModel> children;
    public boolean exposed;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public JSONObject getData() { return data; }
    public void setData(JSONObject data) { this.data = data; }

    /** The data's "fields" object, made when missing. */
    public JSONObject getFields() {
        if (data == null) data = new JSONObject();
        JSONObject f = data.getJSONObject("fields");
        if (f == null) {
            f = new JSONObject();
            data.put("fields", f);
        }
        return f;
    }

    public String getLayoutType() { return layoutType; }
    public void setLayoutType(String layoutType) { this.layoutType = layoutType; }
    public String getRenderType() { return renderType; }
    public void setRenderType(String renderType) { this.renderType = renderType; }
    public DXTemplateItem getTemplateItem() { return templateItem; }
    public void setTemplateItem(DXTemplateItem templateItem) { this.templateItem = templateItem; }
    public List<DXContainerModel> getChildren() { return children; }
    public void setChildren(List<DXContainerModel> children) { this.children = children; }
    public boolean isExposed() { return exposed; }
    public void saveExposeState() { exposed = true; }
}
