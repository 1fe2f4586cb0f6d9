/*
 * setResult receives the room types as a JSON string. It caches the string to a file, fills the
 * shared room name list from its "lst" array, and then tells the view to show either that remote
 * list or its local one. Call setView and setActivity first, because setResult uses both the view
 * and the activity. getRoomTypes only asks the view for its local list.
 */
package com.valrinor.talvario.designing.presenter;

import android.text.TextUtils;

import com.evrinex.valrinor.interfaces.Changeable;
import com.evrinex.valrinor.util.GlobalProperties;
import com.evrinex.valrinor.util.Log;
import com.evrinex.valrinor.util.UITools;
import com.evrinex.valrinor.util.Utils;
import com.valrinor.talvario.designing.ToolActivity;
import com.valrinor.talvario.designing.iview.IRoomType;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomTypePresenter implements Changeable {

    public IRoomType mIRoomType;
    public ToolActivity mActivity;

    public void getRoomTypes() {
        mIRoomType.setLocalRoomTypeList();
    }

    public RoomTypePresenter setActivity(ToolActivity activity) {
        mActivity = activity;
        return this;
    }

    public RoomTypePresenter setView(IRoomType iRoomType) {
        mIRoomType = iRoomType;
        return this;
    }

    @Override
    public void setResult(final Object data, String error) {
        // Only results tagged "room types" are handled, so the second parameter works as a tag
        // here, not as an error message.
        if ("room types".equals(error)) {

            Log.d("_TESTING_", "parsedRooms");
            // A null or empty payload skips parsing and loads the cached room type file instead.
            if (!TextUtils.isEmpty((String) data)) {
                Utils.saveRoomTypeToFile(mActivity, (String) data);
                try {
                    JSONObject jsonObject = new JSONObject((String) data);

                    // Top-level values whose text starts with "{" are parsed again into nested
                    // JSONObjects.
                    Iterator<String> inner = jsonObject.keys();
                    while (inner.hasNext()) {

                        String key = (String) inner.next();
                        String value = jsonObject.get(key).toString();

                        if (value.startsWith("{")) {
                            jsonObject.put(key, new JSONObject(value));
                        }
                    }

                    // The shared list is cleared before it is refilled, so repeated results do not
                    // pile up duplicates.
                    GlobalProperties.arrayOfRooms.clear();

                    JSONArray array = jsonObject.getJSONArray("lst");
                    for (int i = 0; i < array.length(); i++) {
                        jsonObject = array.getJSONObject(i);

                        Iterator<String> keys = jsonObject.keys();

                        while (keys.hasNext()) {

                            String key = (String) keys.next();
                            String value = jsonObject.get(key).toString();

                            if (value.startsWith("{")) {
                                jsonObject.put(key, new JSONObject(value));
                            }
                        }
                        // Each entry adds its "d" string. If an entry has no "d", getString throws
                        // and the catch below ends the loop, leaving the list partly filled.
                        GlobalProperties.arrayOfRooms.add(jsonObject.getString("d"));
                    }

                    // An empty "lst" array falls back to the view's local list.
                    if (GlobalProperties.arrayOfRooms.size() != 0) {
                        mIRoomType.setRemoteRoomTypeList(GlobalProperties.arrayOfRooms);
                    } else {
                        mIRoomType.setLocalRoomTypeList();
                    }

                } catch (Exception e) {
                    // Parse errors, including a missing "lst" key, go to the activity's handler,
                    // and the view gets no list call.
                    UITools.handle(mActivity, e);
                }
            } else {
                Utils.loadRoomTypeFile(mActivity);
            }
        }
    }

}
