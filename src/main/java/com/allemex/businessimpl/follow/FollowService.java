/*
 * Sends follow and unfollow requests and reports the result through FollowCallback.
 * createFollowRequest chooses the API name from isFollow and fills in the parameters. handleFollow
 * sends the request and maps the response to onSuccess or onFailed. A single shared instance is
 * reached through getInstance.
 */
package com.allemex.businessimpl.follow;

import com.allemex.businessimpl.common.HSRemoteExceptionHandler;
import com.talvario.network.BaseTalvarioRequest;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

public class FollowService {
    private FollowService() {

    }

    /**
     * The holder class is loaded on the first call, so INSTANCE is created once and only when
     * first needed.
     */
    public static FollowService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void handleFollow(boolean isFollow, String userId, String from, String refer,
                             FollowCallback callback) {

        BaseTalvarioRequest request = createFollowRequest(isFollow, userId, from, refer);
        TalvarioMtopfit.rawRequest(request, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse iMtopResponse) {
                // Success needs a data object whose boolean result field is true; a missing data
                // object or a false result both count as failure.
                if (iMtopResponse.getData() == null || !iMtopResponse.getData().getBooleanValue("result")) {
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
                // Errors go to the shared exception handler before the callback; a null callback
                // is skipped here, as it is in onSuccess.
                HSRemoteExceptionHandler.getInstance().handleException(throwable, null);
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    public final BaseTalvarioRequest createFollowRequest(boolean isFollow, String userId, String from,
                                                         String refer) {

        FollowMtopRequest request;
        // true selects the follow API and false selects unfollow; the same three parameters are
        // set either way.
        if (isFollow) {
            request = new FollowMtopRequest("mtop.valrinor.global.mobile.app.user.follow");
        } else {
            request = new FollowMtopRequest("mtop.valrinor.global.mobile.app.user.unfollow");
        }

        request.setUserId(userId);
        request.setFrom(from);
        request.setRefer(refer);
        return request;
    }

    public static class InstanceHolder {
        public static final FollowService INSTANCE = new FollowService();
    }

    public interface FollowCallback {
        void onSuccess();

        void onFailed();
    }
}
