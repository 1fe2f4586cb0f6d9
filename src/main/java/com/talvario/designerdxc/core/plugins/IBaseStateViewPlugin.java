/*
 * Links item views that contain a DesignerStateView to StateHub updates, so that selection and
 * count values pushed for a state id are written back into the bound models. After each mount the
 * plugin searches the item's view tree for a state view. It then registers the shared listener
 * under the subclass namespace and that view's state id, and records the model by tab index. When
 * an update arrives, every recorded model for that id is patched in place, at top level or inside
 * one element of a nested array. The model is then handed to the layout container's updateMode.
 */
package com.talvario.designerdxc.core.plugins;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvario.designerdxc.widget.view.DesignerStateView;
import com.taobao.android.dxcontainer.DXContainerModel;
import com.taobao.android.statehub.StateHub;
import com.taobao.android.statehub.listener.StateListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class IBaseStateViewPlugin extends ITalvarioDxcModelPlugin {

    /**
     * Maps state id to (tab index to model), so only one model is kept per tab and a later mount
     * on the same tab replaces the earlier one; non-tab mounts arrive with -1 as the key.
     */
    public Map<String, Map<Integer, DXContainerModel>> map = new HashMap<>();
    /**
     * Set by findStateView and cleared before every search, so an item without a state view leaves
     * it null and is not registered.
     */
    public WeakReference<DesignerStateView> stateViewWeakReference;

    /**
     * Namespace under which the listener is registered with StateHub; each subclass supplies its
     * own.
     */
    public abstract String getNameSpace();

    public StateListener listener = new StateListener() {
        @Override
        public void onStateUpdate(String stateId, Object data) {
            // Ids that no mounted model recorded are ignored, and payloads that are not a
            // JSONObject change no fields.
            if (map.containsKey(stateId)) {
                Map<Integer, DXContainerModel> tabModel = map.get(stateId);
                Iterator<Map.Entry<Integer, DXContainerModel>> iterator = tabModel.entrySet().iterator();
                while (iterator.hasNext()) {
                    DXContainerModel model = iterator.next().getValue();
                    if (model != null && model.getFields() != null) {
                        if (data instanceof JSONObject) {
                            JSONObject json = ((JSONObject) data);
                            String select = json.getString("select");
                            String selectKey = json.getString("selectKey");
                            String stateCount = json.containsKey("stateCount") ? json.getString("stateCount") : "";
                            String stateCountKey = json.containsKey("stateCountKey") ? json.getString("stateCountKey") : "";
                            int index = -1;
                            String subDataKey = "";
                            // Nested mode needs both subDataIndex and subDataKey; otherwise the
                            // index stays -1 and the top-level branch runs.
                            if (json.containsKey("subDataIndex") && json.containsKey("subDataKey")) {
                                index = json.getInteger("subDataIndex");
                                subDataKey = json.getString("subDataKey");
                            }
                            // Example: for {subDataIndex:1, subDataKey:"items",
                            // selectKey:"checked", select:"1"}, fields.items[1].checked becomes
                            // "1", but only if "checked" already exists there and 1 is below the
                            // array size.
                            if (index >= 0 && !TextUtils.isEmpty(subDataKey)) {
                                if (model.getFields().containsKey(subDataKey)) {
                                    try {
                                        JSONArray subDataArray = model.getFields().getJSONArray(subDataKey);
                                        if (index < subDataArray.size()) {
                                            JSONObject subData = subDataArray.getJSONObject(index);
                                            if (subData.containsKey(stateCountKey)) {
                                                subData.put(stateCountKey, stateCount);
                                            }
                                            if (subData.containsKey(selectKey)) {
                                                subData.put(selectKey, select);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            } else {
                                // Only keys already present in the fields are overwritten, so an
                                // update can never add a new field.
                                if (model.getFields().containsKey(stateCountKey)) {
                                    model.getFields().put(stateCountKey, stateCount);
                                }
                                if (model.getFields().containsKey(selectKey)) {
                                    model.getFields().put(selectKey, select);
                                }
                            }
                            // Called for each non-null model of the state after patching, even
                            // when no key matched.
                            getLayoutContainer().updateMode(model);
                        }
                    } else {
                        break;
                    }
                }
            }
        }
    };

    @Override
    public void afterMountView(int position, DXContainerModel model, View view, int tabIndex) {
        super.afterMountView(position, model, view, tabIndex);
        //1。找到 StateView。
        this.stateViewWeakReference = null;
        findStateView(view);
        if (stateViewWeakReference != null) {
            //2。 listener 订阅
            String stateId = stateViewWeakReference.get().getStateId();
            StateHub.getInstance().registerListener(getNameSpace(), stateId, listener);
            //3。 记录 DXContainerModel
            if (map.containsKey(stateId)) {
                Map<Integer, DXContainerModel> modelMap = map.get(stateId);
                modelMap.put(tabIndex, model);
                map.put(stateId, modelMap);
            } else {
                Map<Integer, DXContainerModel> modelMap = new HashMap<>();
                modelMap.put(tabIndex, model);
                map.put(stateId, modelMap);
            }
        }
    }

    /**
     * Depth-first walk; if several state views exist, the last one visited wins, because each
     * match overwrites the reference.
     */
    public void findStateView(View view) {
        if (view instanceof DesignerStateView) {
            stateViewWeakReference = new WeakReference<>((DesignerStateView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findStateView(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
