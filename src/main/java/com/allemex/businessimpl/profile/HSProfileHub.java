/*
 * Static entry points to the "myProfile" component. The string getters read data items through
 * CCManager, while the guide-type lookup and feedback build CC calls directly. isMySelf compares a
 * user id with the component's user id. getDesignStatusHandler falls back to
 * CommonDesignStatusHandler when the component returns none. toMyProfile navigates to the index
 * page with the profile tab and a refresh flag.
 */
package com.allemex.businessimpl.profile;

import android.content.Context;
import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.talvario.cc.CCManager;
import com.talvario.interfaces.ICallBack;
import com.talvario.utils.NavUtils;

public class HSProfileHub {

    public static String getMyProfileUserId() {
        return (String) CCManager.callDataItem("myProfile", "MY_PROFILE_ACTION_GET_USER_ID", null, null);
    }

    public static String getMyProfileAvatar() {
        return (String) CCManager.callDataItem("myProfile", "MY_PROFILE_ACTION_GET_AVATAR", null, null);
    }

    public static String getMyProfileFirstName() {
        return (String) CCManager.callDataItem("myProfile", "MY_PROFILE_ACTION_GET_FIRST_NAME", null, null);
    }

    public static String getMyProfileLastName() {
        return (String) CCManager.callDataItem("myProfile", "MY_PROFILE_ACTION_GET_LAST_NAME", null, null);
    }

    public static boolean isMySelf(String userId) {
        // An empty or null id is never treated as self, even if the profile id is also empty.
        return !TextUtils.isEmpty(userId) && TextUtils.equals(userId, getMyProfileUserId());
    }

    public static void onGuideFinish() {
        CCManager.call("myProfile", "MY_PROFILE_ACTION_UPDATE_NEW_USER_GUIDE", null);
    }

    public static void getGuideType(ICallBack<Integer> callBack) {
        CC.obtainBuilder("myProfile")
                .setActionName("MY_PROFILE_ACTION_GET_GUIDE_TYPE")
                .build()
                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        if (callBack != null) {
                            callBack.onCallback(result.getDataItemWithNoKey());
                        }

                    }
                });
    }

    public static void toMyProfile(Context context, boolean forceRefresh) {
        // forceRefresh is passed as the string "true" or "false".
        NavUtils.nav(context,
                "valrinor://m.valrinor.com/index?needLogin=true", "tab", "myProfile", "forceRefresh", String.valueOf(forceRefresh));
    }

    public static IDesignStatusHandler getDesignStatusHandler() {
        IDesignStatusHandler designStatusHandler = (IDesignStatusHandler) CCManager.callDataItem("myProfile", "MY_PROFILE_ACTION_GET_DESIGN_STATUS_HANDLER", null, null);
        // A null result from the component selects the shared default handler, so callers always
        // get a handler object.
        return designStatusHandler != null ? designStatusHandler : CommonDesignStatusHandler.getInstance();
    }

    /**
     * 调反馈接口
     *
     * @param context
     */
    public static void feedback(Context context) {
        // A synchronous call carrying the caller's context; its result is ignored.
        CC.obtainBuilder("myProfile")
                .setActionName("MY_PROFILE_ACTION_FEEDBACK")
                .setContext(context)
                .build()
                .call();
    }
}
