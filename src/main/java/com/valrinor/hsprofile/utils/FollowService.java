/*
 * Sends follow and unfollow requests for a target user and reduces each outcome to onSuccess or
 * onFailed on a FollowCallback. handleFollow builds the request with createFollowRequest, sends it
 * through TalvarioMtopfit.rawRequest, and reads the boolean "result" field of the response data.
 * Transport errors go to the shared remote exception handler before the callback is told that the
 * request failed.
 */
package com.valrinor.hsprofile.utils;

import com.allemex.businessimpl.common.HSRemoteExceptionHandler;
import com.valrinor.hsprofile.request.FollowMtopRequest;
import com.talvario.network.BaseTalvarioRequest;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

public class FollowService {
    private FollowService() {
    }

    /**
     * The holder class is loaded only when getInstance first reads INSTANCE, so the single
     * FollowService is created lazily and only once, with the JVM's class initialisation guarding
     * it.
     */
    public static class InstanceHolder {
        public static final FollowService INSTANCE = new FollowService();
    }

    public static FollowService getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * The callback is optional, because each branch checks it for null before calling it. The flag
     * follow picks the endpoint, so the same call serves both follow and unfollow.
     */
    public void handleFollow(boolean follow, String targetUserId, String from, String refer, FollowCallback callback) {
        TalvarioMtopfit.rawRequest(createFollowRequest(follow, targetUserId, from, refer), new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse iMtopResponse) {
                // Success needs response data whose "result" flag is true. Missing data or a false
                // flag ends in onFailed.
                if (iMtopResponse.getData() != null && iMtopResponse.getData().getBooleanValue("result")) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The exception goes to the common handler first, and is passed with a null second
                // argument, so it is handled even when no callback was given.
                HSRemoteExceptionHandler.getInstance().handleException(throwable, null);
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    public final BaseTalvarioRequest createFollowRequest(boolean follow, String targetUserId, String from, String refer) {
        FollowMtopRequest request;
        // Only the endpoint name differs between follow and unfollow. The user id, source and
        // refer fields are set the same way in both cases.
        if (follow) {
            request = new FollowMtopRequest("mtop.valrinor.global.mobile.app.user.follow");
        } else {
            request = new FollowMtopRequest("mtop.valrinor.global.mobile.app.user.unfollow");
        }
        request.setUserId(targetUserId);
        request.setFrom(from);
        request.setRefer(refer);
        return request;
    }


    public interface FollowCallback {

        void onSuccess();

        void onFailed();
    }
}
