/*
 * Helpers that pull field JSON out of container data and container models.
 */
package com.talvario.designerdxc.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dxcontainer.DXContainerModel;

import java.util.List;

public class UltronUtils {

    @Nullable
    public static JSONObject getItemSectionData(JSONObject  fields, String section) {
        JSONObject json = null;
        try {
            // Walks data.data.<section>.fields. A missing level or a null input throws inside the
            // try, so the result is null.
            json =  fields.getJSONObject("data").getJSONObject("data").getJSONObject(section).getJSONObject("fields");
        } catch (Exception ignored) {

        }
        return json;
    }


    @NonNull
    public static JSONArray getDXCModelDataArray(@NonNull DXContainerModel containerModel) {
        // Returns an empty array, never null, when there are no children. Children with null
        // fields are skipped.
        JSONArray jsonArray = new JSONArray();
        List<DXContainerModel> childrenList = containerModel.getChildren();
        if (childrenList != null && !childrenList.isEmpty()) {
            for (DXContainerModel model : childrenList) {
                if (model != null && model.getFields() != null) {
                    jsonArray.add(model.getFields());
                }
            }
        }
        return jsonArray;
    }

}
