/*
 * Opens the community work-detail screen through the CC component bus. It passes the feed list,
 * the tapped item and a source tag as parameters to the "community" component's open-detail
 * action.
 */
package com.allemex.businessimpl.community;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;

public class HSCommunityHub {
    /**
     * Requires a non-null feed array, while item may be null; from is passed on unchanged. The
     * component receives the whole list, so it can show the tapped item within its feed.
     */
    public static void openWorkDetail(@NonNull Context context, @NonNull JSONArray itemArray, @Nullable JSONObject item, String from) {

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("KEY_OPEN_DETAIL_FEEDS", itemArray);
        params.put("KEY_OPEN_DETAIL_DATA", item);
        params.put("KEY_OPEN_DETAIL_FROM", from);
        CC.obtainBuilder("community")
                .setActionName("COMMUNITY_ACTION_OPEN_DETAIL")
                .setContext(context)
                .addParams(params)
                .build()
                .call();
    }
}
