package com.valrinor.talvario.webdesign.api;

import com.talvario.network.BaseTalvarioRequest;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

/**
 * Server checks of the old screens: whether a design's owner blocks the user, whether the user's
 * account is frozen, the maintenance notice, and the push token upload. Callbacks get the reply's
 * data as JSON text and the API name; a failed call calls back with null.
 */
public class BlockUserChecker {
    public interface Callback {
        void onResult(Object body, String api);
    }

    static final String API_PREFIX = "mtop.valrinor.global.mobile.app.";

    /** One request of these checks; only the fields set are sent. */
    public static class CheckRequest extends BaseTalvarioRequest {
        public String userId;
        public String token;

        CheckRequest(String api) {
            API_NAME = API_PREFIX + api;
        }

        @Override
        public String getApiName() {
            return API_NAME;
        }

        @Override
        public String getApiVersion() {
            return "1.0";
        }

        @Override
        public boolean getNeedEcode() {
            return true;
        }
    }

    /** {"user":{"id","blockStatus"}}: blockStatus 1 when userId blocks the signed-in user. */
    public static void checkBlocked(String userId, Callback cb) {
        CheckRequest r = new CheckRequest("user.block.check");
        r.userId = userId;
        send(r, cb);
    }

    /** {"data":{"freeze"}} for the signed-in user. */
    public static void checkBlocked(Callback cb) {
        send(new CheckRequest("user.afterlogin"), cb);
    }

    /** {"content":{"title","description"}}. */
    public static void getMaintenanceInfo(Callback cb) {
        send(new CheckRequest("maintenance.info"), cb);
    }

    public static void updateDeviceToken(String token, String userId, Callback cb) {
        CheckRequest r = new CheckRequest("device.token.update");
        r.token = token;
        r.userId = userId;
        send(r, cb);
    }

    private static void send(final CheckRequest r, final Callback cb) {
        TalvarioMtopfit.rawRequest(r, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                if (cb != null) cb.onResult(response.isApiSuccess() && response.getData() != null ? response.getData().toJSONString() : null, r.API_NAME);
            }

            @Override
            public void onError(Throwable throwable) {
                if (cb != null) cb.onResult(null, r.API_NAME);
            }
        });
    }
}
