/*
 * Asks the "toolV2" component to open with a room id and a contest id; null values are still put
 * into the map and passed along.
 */
package com.allemex.businessimpl.toolv2;

import androidx.collection.ArrayMap;

import com.talvario.cc.CCManager;

import java.util.Map;

public class HSToolV2Hub {

    public static void handleOpenToolV2(String roomId, String contestId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("KEY_ROOM_ID", roomId);
        params.put("KEY_CONTEST_ID", contestId);
        CCManager.call("toolV2", "TOOLV2_ACTION_OPEN_TOOL_V2", params);
    }

}
