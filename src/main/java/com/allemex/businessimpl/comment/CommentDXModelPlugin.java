/*
 * Tracks container models that show a comment count, keyed by their "id" field and then by mount
 * position. afterMountView records each qualifying model and registers the shared listener with
 * StateHub under "comment" and that id. On a state update, the listener writes the new count into
 * every stored model for the matching key and asks the layout container to redraw it.
 * PluginCreator supplies a fresh plugin with an empty map.
 */
package com.allemex.businessimpl.comment;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talvario.designerdxc.core.plugins.IPluginCreator;
import com.talvario.designerdxc.core.plugins.ITalvarioDxcModelPlugin;
import com.taobao.android.dxcontainer.DXContainerModel;
import com.taobao.android.statehub.StateHub;
import com.taobao.android.statehub.listener.StateListener;

import java.util.HashMap;
import java.util.Map;

public class CommentDXModelPlugin extends ITalvarioDxcModelPlugin {

    /**
     * The outer key is the model's "id" field and the inner key is its mount position. A later
     * model mounted at the same position for the same id replaces the earlier one.
     */
    public Map<String, Map<Integer, DXContainerModel>> map = new HashMap<>();

    public StateListener listener = new StateListener() {
        @Override
        public void onStateUpdate(String type, final Object data) {
             // The type argument is looked up among the stored ids, and updates for unknown keys
             // are ignored.
             if (map.containsKey(type)) {
                for (Map.Entry<Integer, DXContainerModel> entry : map.get(type).entrySet()) {
                     DXContainerModel model = entry.getValue();
                     // A null model, or one without fields, returns from the whole update, so
                     // entries for this id that come after it in the iteration are not refreshed.
                     if (model == null || model.getFields() == null) {
                        return;
                     }
                     if (data instanceof JSONObject) {
                         // getIntValue gives 0 when "commentCount" is absent. The count is stored
                         // as a string. Data that is not a JSONObject leaves the fields unchanged
                         // but still triggers updateMode.
                         int count = ((JSONObject) data).getIntValue("commentCount");
                        model.getFields().put("commentCount", String.valueOf(count));
                     }
                     getLayoutContainer().updateMode(model);
                 }

             }
        }
    };

    @Override
    public void afterMountView(int parentPos, DXContainerModel model, View childView, int pos) {
        super.afterMountView(parentPos, model, childView, pos);
        // Only models with a template item and an existing "commentCount" field are tracked and
        // listened for.
        if (model.getTemplateItem() != null && model.getFields().containsKey("commentCount")) {
            String id = model.getFields().getString("id");
             if (map.containsKey(id)) {
                Map<Integer, DXContainerModel> childData = map.get(id);
                childData.put(pos, model);
                map.put(id, childData);
            } else {
                Map<Integer, DXContainerModel> childData = new HashMap<>();
                childData.put(pos, model);
                map.put(id, childData);
             }
            StateHub.getInstance().registerListener("comment", id, listener);
         }
    }

    /**
     * Factory the plugin framework calls to get a new plugin, each with its own map and listener.
     */
    public static class PluginCreator implements IPluginCreator {
        @Override
        public ITalvarioDxcModelPlugin createPlugin(Context context) {
            return new CommentDXModelPlugin();
         }
    }
}
