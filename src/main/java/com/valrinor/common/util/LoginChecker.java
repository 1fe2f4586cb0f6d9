package com.valrinor.common.util;

import android.text.TextUtils;

import com.talvario.android.common.ApiCenter;
import com.talvario.hsloginapi.IHSLoginApi;

/** The login checks under this package's name, with the current-user tests of the design screens. */
public class LoginChecker extends com.valrinor.common.utils.LoginChecker {
    public static String currentUserId() {
        IHSLoginApi api = ApiCenter.get(IHSLoginApi.class);
        return api != null && api.isSessionValid() ? api.getUid() : null;
    }

    public static boolean isInvalid(String userId) {
        return TextUtils.isEmpty(userId) || "0".equals(userId);
    }

    public static boolean isCurrentUser(String userId) {
        String me = currentUserId();
        return !TextUtils.isEmpty(me) && me.equals(userId);
    }
}
