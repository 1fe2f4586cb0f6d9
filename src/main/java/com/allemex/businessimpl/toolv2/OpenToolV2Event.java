/*
 * Handles a click whose first argument is "openToolV2" and whose second argument is a non-empty
 * room id. It records an analytics click event, then asks the "toolV2" component to open with that
 * room and the contestId field.
 */
package com.allemex.businessimpl.toolv2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.talvario.cc.CCManager;
import com.talvario.designerdxc.core.TalvarioClickData;
import com.talvario.designerdxc.core.click.interfaces.ClickListener;

import java.util.Map;

public class OpenToolV2Event implements ClickListener {


    /**
     * Set by the owner of this listener; when it is null or empty the click counts as a room-list
     * entry, otherwise as a contest room selection.
     */
    public String contestId;

    @Override
    public void onClick(
            @NonNull View view,
            @NonNull Object[] args,
            @NonNull TalvarioClickData clickData) {

        // A missing or null first argument becomes null, which never matches "openToolV2".
        String source = args.length > 0 && args[0] != null ? args[0].toString() : null;
        if ("openToolV2".equals(source)) {
            String roomId = args.length > 1 && args[1] != null ? args[1].toString() : null;
            if (!TextUtils.isEmpty(roomId)) {

                Map<String, String> properties = new ArrayMap<>();
                properties.put("room_id", roomId);
                // For example, room "r1" with no contest gives design_room_list/enter
                // {room_id=r1}, while contest "c9" gives design_contest/join_room_select
                // {room_id=r1, contest_id=c9}.
                if (contestId == null || contestId.isEmpty()){
                    AnalyticsUtils.getInstance().trackClickEvent("design_room_list",
                            "enter",
                            properties);

                } else {
                    properties.put("contest_id", contestId);
                    AnalyticsUtils.getInstance().trackClickEvent("design_contest",
                            "join_room_select",
                            properties);

                }

                Map<String, Object> params = new ArrayMap<>();
                params.put("KEY_ROOM_ID", roomId);
                // The contest id is passed even when null or empty.
                params.put("KEY_CONTEST_ID", contestId);

                // Uses the action "openHZV2Tool", not the "TOOLV2_ACTION_OPEN_TOOL_V2" action used
                // by HSToolV2Hub.
                CCManager.call("toolV2", "openHZV2Tool", params);


            }

        }
    }

}
