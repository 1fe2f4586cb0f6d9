/*
 * Sends one like change to the server through a shared instance. handleLikeService picks the add
 * or cancel API from the selection flag, fills in the item id and type, sends the request raw, and
 * maps the reply to one of two callbacks. The callback may be null, in which case the outcome is
 * dropped.
 */
package com.allemex.businessimpl.like;

import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

public class LikeService {

    public interface LikeServiceCallback {

        /**
         * callback when request successful
         */
        void onSuccess();

        /**
         * callback when request failed
         */
        void onFailed();

    }


    public void handleLikeService(boolean select, String id, String type, LikeServiceCallback callback) {
        LikeMtopRequest request = null;

        // true sends the "add" API and false sends the "cancel" API; both use the same request
        // class and fields.
        if (select) {
            request = new LikeMtopRequest("mtop.valrinor.global.mobile.app.like.add");
        } else {
            request = new LikeMtopRequest("mtop.valrinor.global.mobile.app.like.cancel");
        }


        request.setItemId(id);
        request.setType(type);

        TalvarioMtopfit.rawRequest(request, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse iMtopResponse) {
                // A reply counts as success only when it exists and the API itself reports
                // success; a delivered response with an API error goes to onFailed.
                if(iMtopResponse == null || !iMtopResponse.isApiSuccess()){
                    if (callback != null) {
                        callback.onFailed();
                    }
                    return;
                }

                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Transport errors give the same onFailed as an API failure, so callers cannot
                // tell them apart.
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });

    }


    /**
     * Holder class: the instance is created when getInstance first touches it.
     */
    public static class InstanceHolder {
        public final static LikeService instance = new LikeService();
    }

    public static LikeService getInstance() {
        return InstanceHolder.instance;
    }
}
