/*
 * Static entry points that forward requests to the "toolV1" component, putting arguments into an
 * ArrayMap under the keys that component reads. Most calls go through CCManager and return
 * nothing. getRoomTypeList, getDesignNotContributionContestInfo and needHidePublic read values
 * back from the CCResult. observeDesignUpdate does not call the component; it attaches a
 * V1DesignChangeWatcher to a lifecycle.
 */
package com.allemex.businessimpl.toolv1;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.talvario.cc.CCManager;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

import java.util.List;

public class HSToolV1Hub {


    /**
     * Builds the CC call directly so the activity can be set as its context.
     */
    public static void checkToolV1AutoSave(Activity activity) {
        CC.obtainBuilder("toolV1")
                .setActionName("TOOLV1_ACTION_AUTO_SAVE")
                .setContext(activity)
                .build()
                .call();
    }


    public static void toEmpty(String roomId) {
        // The contest keys are still put into the map, with null values.
        toEmpty(roomId, null, null);
    }

    public static void toEmpty(String roomId, String contextId , String contestTitle) {
        ArrayMap<String, Object> stringObjectArrayMap = new ArrayMap<>();
        stringObjectArrayMap.put("id", roomId);
        // The parameter named contextId is stored under the "contestId" key.
        stringObjectArrayMap.put("contestId", contextId);
        stringObjectArrayMap.put("contestTitle", contestTitle);
        CCManager.call("toolV1", "emptyRoom", stringObjectArrayMap);
    }

    public static void startWithPhoto() {
        startWithPhoto(null, null);
    }

    public static void startWithPhoto(String contextId , String contestTitle) {
        ArrayMap<String, Object> stringObjectArrayMap = new ArrayMap<>();
        stringObjectArrayMap.put("contestId", contextId);
        stringObjectArrayMap.put("contestTitle", contestTitle);
        CCManager.call("toolV1", "homeDecor", stringObjectArrayMap);
    }

    public static void reDesignFromDetail(JSONObject designItem) {
        // Marks the request as coming from "detail".
        reDesign(designItem, "detail");
    }

    /**
     * Unlike the other map-building methods here, this one uses an untyped ArrayMap.
     */
    public static void reDesign(JSONObject designItem, String from) {
        ArrayMap map = new ArrayMap();
        map.put("REDESIGN_WITH_ITEM", designItem);
        map.put("REDESIGN_FROM", from);
        CCManager.call("toolV1", "TOOLV1_ACTION_REDESIGN", map);
    }

    public static void reEdit(JSONObject itemData) {
        ArrayMap<String, Object> stringObjectArrayMap = new ArrayMap<>();
        stringObjectArrayMap.put("REDESIGN_WITH_ITEM", itemData);
        CCManager.call("toolV1", "ACTION_REEDIT", stringObjectArrayMap);
    }


    public static List<String> getRoomTypeList() {
        CCResult cc = CCManager.call("toolV1", "getRoomTypeList", null);
        // Returns null when the call is not successful; on success the "data" item is returned as
        // a List of Strings without any check.
        if (cc.isSuccess()){
            return cc.getDataItem("data");
        }
        return null;
    }

    public static void observeDesignUpdate(LifecycleOwner lifecycleOwner, Runnable runnable) {
        // The watcher adds itself to its static list in its constructor and removes itself on the
        // owner's onDestroy.
        lifecycleOwner.getLifecycle().addObserver(new V1DesignChangeWatcher(runnable));
    }


    public static void contribution(String contestId, String designId, IRequestCallback<IMtopResponse> callback) {
        ArrayMap<String, Object> stringObjectArrayMap = new ArrayMap<>();
        stringObjectArrayMap.put("contestId", contestId);
        stringObjectArrayMap.put("designId", designId);
        // The callback travels inside the map, so results arrive through it, not as a return
        // value.
        stringObjectArrayMap.put("callback", callback);
        CCManager.call("toolV1", "contribution", stringObjectArrayMap);
    }


    public static String getDesignNotContributionContestInfo(String designId) {
        ArrayMap<String, Object> stringObjectArrayMap = new ArrayMap<>();
        stringObjectArrayMap.put("designId", designId);
        CCResult cc = CCManager.call("toolV1", "getDesignNotContributionContestInfo", stringObjectArrayMap);
        // The "contestInfo" item is cast to String.
        return (String)cc.getDataItem("contestInfo");
    }


    public static void clearDesignWithContestCache(String designId) {
        ArrayMap<String, Object> stringObjectArrayMap = new ArrayMap<>();
        stringObjectArrayMap.put("designId", designId);
        CCManager.call("toolV1", "ACTION_CLEAR_DESIGN_WITH_CONTEST_CACHE", stringObjectArrayMap);
    }


    public static boolean needHidePublic() {
        CCResult cc = CCManager.call("toolV1", "ACTION_NEED_HIDE_PUBLIC", null);
        // The "KEY_NEED_HIDE_PUBLIC" item is cast to boolean and unboxed.
        return (boolean) cc.getDataItem("KEY_NEED_HIDE_PUBLIC");
    }
}
