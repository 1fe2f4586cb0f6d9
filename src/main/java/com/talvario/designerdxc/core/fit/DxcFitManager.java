/*
 * Rewrites page JSON in place for a pad layout and returns the same object. For each fit model
 * with a layoutModel key, transFromFitData sets the type and style of that model's layout under
 * data.data. It then looks up a template map for the same key in mapTemplate and rewrites matching
 * entries of data.container.data with the mapped template name, url and version. When fitModel is
 * null or empty, or mapTemplate has no entry for the key, that step does nothing.
 */
package com.talvario.designerdxc.core.fit;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.fit.model.DxcFitModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * iPad容错管理类
 */
public class DxcFitManager {

    /**
     * Each entry names a key under data.data through layoutModel and may carry a pad layout; null
     * entries and entries with an empty key are skipped.
     */
    public List<DxcFitModel> fitModel;

    public TalvarioLayoutContainer talvarioLayoutContainer;

    //page 以及所有映射的模板
    public Map<String, Map<String, DxcFitModel.DxcFitTemplateList.TemplateItem>> mapTemplate;


    public DxcFitManager(TalvarioLayoutContainer talvarioLayoutContainer) {
        this.talvarioLayoutContainer = talvarioLayoutContainer;
        // Starts empty, so no template is rewritten until entries are added, keyed first by
        // layoutModel and then by the original template name.
        this.mapTemplate = new HashMap<>();

    }


    /**
     * 新数据字段翻译成旧dxc支持
     *
     * @param originalData
     * @return
     */
    public JSONObject transFromFitData(JSONObject originalData) {
        if (originalData != null && originalData.get("data") != null) {
            JSONObject data = originalData.getJSONObject("data");
            // Nothing changes unless data.data exists and at least one fit model is set; the input
            // object is still returned.
            if (data.get("data") != null && fitModel != null && fitModel.size() > 0) {
                if (checkDeviceIsPad()) {
                    //ipad 转化
                    for (int i = 0; i < fitModel.size(); i++) {
                        DxcFitModel fitM = fitModel.get(i);
                        if (fitM != null && !TextUtils.isEmpty(fitM.layoutModel)) {
                            // needData and realData are the same objects for every fit model, so
                            // edits made for one model remain in place for the later ones.
                            JSONObject needData = originalData.getJSONObject("data");
                            JSONObject realData = needData.getJSONObject("data");
                            // The pad layout overrides only "type" and "style"; a model without a
                            // "layout" object is left as it is.
                            if (realData.containsKey(fitM.layoutModel)) {
                                JSONObject model = realData.getJSONObject(fitM.layoutModel);
                                if (model != null) {
                                    JSONObject layout = model.getJSONObject("layout");
                                    if (fitM.padLayout != null && layout != null) {
                                        layout.put("type", fitM.padLayout.layoutType);
                                        layout.put("style", fitM.padLayout.style);
                                    }
                                }
                            }
                            // Template rewriting runs even when the layout key is absent from
                            // data.data. For example, mapTemplate {"home": {"card": item}} with
                            // layoutModel "home" turns the container entry {name: "card"} into
                            // item's name, url and version.
                            Map<String, DxcFitModel.DxcFitTemplateList.TemplateItem> mapTemplateChild = mapTemplate.get(fitM.layoutModel);
                            if (mapTemplateChild != null) {
                                JSONObject container = needData.getJSONObject("container");
                                if (container != null) {
                                    // A container without a "data" array has no templates to map.
                                    JSONArray datas = container.getJSONArray("data");
                                    if (datas != null && datas.size() > 0) {
                                        for (int k = 0; k < datas.size(); k++) {
                                            JSONObject templateObj = datas.getJSONObject(k);
                                            if (templateObj != null && templateObj.containsKey("name")) {
                                                String name = templateObj.getString("name");
                                                // An entry whose name has no mapping, or maps to
                                                // null, keeps its original fields.
                                                if (mapTemplateChild.containsKey(name)) {
                                                    DxcFitModel.DxcFitTemplateList.TemplateItem templateItem = mapTemplateChild.get(name);
                                                    if (templateItem != null) {
                                                        templateObj.put("name", templateItem.templateName);
                                                        templateObj.put("url", templateItem.templateUrl);
                                                        templateObj.put("version", templateItem.templateVersion);
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }

                }
            }
        }
        return originalData;
    }

    public boolean checkDeviceIsPad() {
        // Always reports a pad, so the pad rewrite runs whenever the other conditions hold.
        return true;
    }
}
