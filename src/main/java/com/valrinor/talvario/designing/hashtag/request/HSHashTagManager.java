/*
 * Static helpers for two hashtag network calls and a tag id lookup. getTags sends a recommendation
 * request for a room type and passes the parsed list to its callback. addHashTag sends a creation
 * request and reports the outcome as a flag paired with the new tag. Each call turns a network
 * error into an ordinary callback result, so callers only handle one callback path.
 */
package com.valrinor.talvario.designing.hashtag.request;

import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.talvario.designing.hashtag.HashTagSocialItem;
import com.talvario.interfaces.ICallBack;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

import java.util.ArrayList;
import java.util.List;

public class HSHashTagManager {

    /**
     * designName is never read; only roomTypeId goes into the request.
     */
    public static void getTags(int roomTypeId, String designName, final ICallBack<List<HashTagData>> callBack) {

        RecommendHashTagRequest request = new RecommendHashTagRequest();
        request.roomTypeId = roomTypeId;

        TalvarioMtopfit.rawRequest(request, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                // rawRequest gives back an untyped response, so the "result" array is turned back
                // into a JSON string and then parsed into HashTagData objects.
                List<HashTagData> hashTagList = JSON.parseArray(response.getData().getJSONArray("result").toJSONString(), HashTagData.class);

                callBack.onCallback(hashTagList);
            }

            @Override
            public void onError(Throwable throwable) {
                // On error the callback gets an empty list instead of null, so callers can loop
                // over the result without a null check.
                callBack.onCallback(new ArrayList<HashTagData>());
            }
        });
    }

    /**
     * 添加自定义标签
     *
     * @param tagName
     * @param callback
     */
    public static void addHashTag(String tagName, final ICallBack<Pair<Boolean, HashTagData>> callback) {
        AddHashTagRequest request = new AddHashTagRequest();
        request.tagName = tagName;
        // Unlike rawRequest, this call's callback is typed, so onSuccess receives a HashTagData
        // directly.
        TalvarioMtopfit.request(request, new IRequestCallback<HashTagData>() {
            @Override
            public void onSuccess(HashTagData hashTagData) {
                Pair<Boolean, HashTagData> pairs = new Pair(true, hashTagData);
                callback.onCallback(pairs);
            }

            @Override
            public void onError(Throwable throwable) {
                // Failure is reported as false with a null tag, so callers must check the flag
                // before using the second element.
                Pair<Boolean, HashTagData> pairs = new Pair(false, null);
                callback.onCallback(pairs);
            }
        });
    }

    /**
     * Returns the id the item already holds, narrowed by an int cast; the tag name plays no part.
     */
    public static int getTagIdFromName(HashTagSocialItem hashTagSocialItem) {
        return (int) hashTagSocialItem.getTagId();
    }
}
