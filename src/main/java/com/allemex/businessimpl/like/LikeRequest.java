/*
 * Uploads like changes gathered by StateHub. Each JSON parameter carries a state id and a
 * selection flag; the state id is split into type and id, and LikeService sends an add or cancel
 * request for it. Completion is reported to StateHub right after all requests are started, not
 * when they finish.
 */
package com.allemex.businessimpl.like;

import androidx.core.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.statehub.listener.IRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class LikeRequest implements IRequest {

    @Override
    public void request(ArrayList<Object> params, IRequestCallBack requestBack) {
        // Parameters that are not JSON objects are ignored.
        for (Object param : params) {
            try {
                if (param instanceof JSONObject) {
                    JSONObject map = (JSONObject) param;


                    Pair<String, String> stateTypeAndId = HSLikeManager.getStateTypeAndId(map.getString("stateId"));

                    // A missing or malformed state id, such as one without a colon, skips this
                    // item only.
                    if (stateTypeAndId == null) {
                        continue;
                    }

                    String type = stateTypeAndId.first;
                    String id = stateTypeAndId.second;
                    // getBooleanValue reads an absent "select" as false, which sends a cancel.
                    boolean select = map.getBooleanValue("select");

                    // Both callbacks are empty, so the server's answer does not change the local
                    // state or the result reported below.
                    LikeService.getInstance().handleLikeService(select, id, type, new LikeService.LikeServiceCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailed() {
                        }
                    });


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called once, after every request has been started, with null as the result.
        requestBack.onSuccess(null);
    }

    @Override
    public void requestWithKey(HashMap<String, Object> request, IRequestCallBack requestBack) {

    }


}
