/*
 * Builds the container model for the shared state view and pushes state changes to a layout
 * container. getCommonStateModel wraps one child, rendered as CommonStateRender, whose fields
 * start at loading. updateCommonStateModel writes a new state into a model's fields and asks the
 * container to refresh that model, and getState reads the state back.
 */
package com.talvario.designerdxc.core.commonstate;

import com.alibaba.fastjson.JSONObject;
import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.taobao.android.dxcontainer.DXContainerModel;

import java.util.ArrayList;

public class TalvarioCommonStateModelUtils {
    public static DXContainerModel getCommonStateModel() {

        DXContainerModel commonState = new DXContainerModel();

        ArrayList<DXContainerModel> models = new ArrayList<>();

        DXContainerModel commonStateRender = new DXContainerModel();
        JSONObject commonStateRenderObject = new JSONObject();
        JSONObject commonStateFieldsObject = new JSONObject();
        // A new model always starts in loading, so the loading panel shows until a caller sets
        // another state.
        commonStateFieldsObject.put("state", "loading");
        commonStateRenderObject.put("fields", commonStateFieldsObject);
        commonStateRenderObject.put("id", "container_common_state");
        commonStateRender.setData(commonStateRenderObject);
        commonStateRender.setRenderType("CommonStateRender");
        commonStateRender.setId("container_common_state");
        models.add(commonStateRender);

        commonState.setChildren(models);
        return commonState;
    }

    public static void updateCommonStateModel(TalvarioLayoutContainer layoutContainer, DXContainerModel commonStateModel, String state) {
        if (commonStateModel != null) {
            commonStateModel.getFields().put("state", state);
        }
        layoutContainer.updateMode(commonStateModel);
    }

    public static String getState(DXContainerModel commonState) {
        return commonState.getFields().getString("state");
    }

}
