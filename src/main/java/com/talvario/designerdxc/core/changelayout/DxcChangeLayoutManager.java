/*
 * Tracks whether the container shows a linear or waterfall layout. On a switch it tells the
 * optional plugin and rewrites each child model's template name so that the name carries the
 * matching suffix. The starting layout comes from the plugin when one is given; without a plugin
 * it starts as null. Children with no template item are skipped.
 */
package com.talvario.designerdxc.core.changelayout;

import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.plugins.ChangeLayoutPlugin;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;
import com.taobao.android.dxcontainer.DXContainerModel;

public class DxcChangeLayoutManager {

    public TalvarioLayoutContainer container;

    public String currentLayout;
    public ChangeLayoutPlugin changeLayoutPlugin;

    public DxcChangeLayoutManager(TalvarioLayoutContainer container, ChangeLayoutPlugin changeLayoutPlugin) {
        this.container = container;
        this.changeLayoutPlugin = changeLayoutPlugin;
        if (changeLayoutPlugin != null) {
            currentLayout = changeLayoutPlugin.getLayout();
        }
    }

    public String getCurrentLayout() {
        return currentLayout;
    }

    /**
     * mainModel must not be null. layout must not be null once any child has a template item,
     * because layout.equals is called on it. Any value other than "linear" is treated as
     * waterfall.
     */
    public void setCurrentLayout(String layout, DXContainerModel mainModel) {

        currentLayout = layout;
        if (changeLayoutPlugin != null) {
            changeLayoutPlugin.changeLayout(currentLayout);
        }

        if (mainModel.getChildren() == null || mainModel.getChildren().isEmpty()) {
            return;
        }

        // Swap each child's template name suffix to the selected layout
        for (int i = 0; i < mainModel.getChildren().size(); i++) {
            DXContainerModel childModel = (DXContainerModel) mainModel.getChildren().get(i);
            if (childModel == null || childModel.getTemplateItem() == null) {
                continue;
            }
            // A new item is built rather than the old one being changed, and only URL and version
            // are copied over; other fields of the old item are not carried across.
            DXTemplateItem templateItem = new DXTemplateItem();
            templateItem.templateUrl = childModel.getTemplateItem().templateUrl;
            templateItem.version = childModel.getTemplateItem().version;

            String name = childModel.getTemplateItem().name;
            // For example, with "linear" the name "card__waterfall" becomes "card__linear" and
            // "card" becomes "card__linear", while "card__linear" stays as it is; waterfall
            // mirrors this.
            if (layout.equals("linear")) {
                if (name.contains("__waterfall")) {
                    name = name.replace("__waterfall", "__linear");
                } else if (!name.contains("__linear")) {
                    name += "__linear";
                }
            } else {
                if (name.contains("__linear")) {
                    name = name.replace("__linear", "__waterfall");
                } else if (!name.contains("__waterfall")) {
                    name += "__waterfall";
                }
            }
            templateItem.name = name;
            childModel.setTemplateItem(templateItem);
        }
    }
}
