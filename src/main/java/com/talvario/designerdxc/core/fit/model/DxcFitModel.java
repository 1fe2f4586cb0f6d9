/*
 * Serializable data holder for width-fit settings, read and written through public fields. A
 * layout descriptor pairs a layout type with free-form JSON style, and each template entry pairs a
 * pad template with a phone template, each given by name, URL and version.
 */
package com.talvario.designerdxc.core.fit.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * 宽度适配信息。
 */
public class DxcFitModel implements Serializable {
    public String layoutModel;

    public DxcLayoutItem padLayout;

    /**
     * 渲染模版列表
     */
    public List<DxcFitTemplateList> templateList;

    /**
     * layout样式类
     */
    public static class DxcLayoutItem implements Serializable {
        public String layoutType;
        public JSONObject style;
    }

    /**
     * 渲染模版信息（手机，pad都有）
     */
    public static class DxcFitTemplateList implements Serializable {
        public TemplateItem padTemplate;
        public TemplateItem phoneTemplate;

        public static class TemplateItem implements Serializable {
            public String templateName;
            public String templateUrl;
            public String templateVersion;
        }
    }
}
