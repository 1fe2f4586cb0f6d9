/*
 * Offers login operations as the CC component named "login". onCall compares the action name with
 * a fixed set of strings and passes each action to the HSLogin singleton or to HSHistoryLogin.
 * Callbacks, listeners and user info are read from the call by key and cast to their expected
 * types. Each matched branch sends its result with CC.sendCCResult before onCall returns false.
 */
package com.talvario.valrinor;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.talvario.hsloginapi.ILoginCallback;
import com.talvario.hsloginapi.ILoginStateChangeListener;

/**
 * 登录组件
 **/
public class LoginComponent implements IComponent {

    @Override
    public String getName() {
        // Callers reach this component by the name "login".
        return "login";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        if ("LOGIN_ACTION_INIT".equals(actionName)) {//初始化
            HSLogin.getInstance().init();
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if ("LOGIN_ACTION_GET_SID".equals(actionName)) {//获取SID
            // The getter actions return their value through successWithNoKey, which wraps it
            // without a key.
            CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(HSLogin.getInstance().getSid()));
        } else if ("LOGIN_ACTION_GET_UID".equals(actionName)) {
            CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(HSLogin.getInstance().getUid()));
        } else if ("LOGIN_ACTION_GET_SESSION_VALID".equals(actionName)) {
            CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(HSLogin.getInstance().isSessionValid()));
        } else if ("LOGIN_ACTION_LOGIN".equals(actionName)) {//登录
            // The success sent after this call is the same whatever login does later, so any
            // outcome can reach the caller only through the callback it passed in.
            ILoginCallback iLoginCallback = (ILoginCallback) cc.getParamItem("KEY_LOGIN_CALLBACK");
            HSLogin.getInstance().login(iLoginCallback);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if ("LOGIN_ACTION_LOGOUT".equals(actionName)) {//退出登录
            ILoginCallback iLoginCallback = (ILoginCallback) cc.getParamItem("KEY_LOGIN_CALLBACK");
            HSLogin.getInstance().logout(iLoginCallback);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if ("LOGIN_ACTION_REGISTER_LOGIN_STATE_CHANGE".equals(actionName)) {//注册登录监听
            ILoginStateChangeListener iLoginStateChangeListener = (ILoginStateChangeListener) cc.getParamItem("KEY_LOGIN_STATE_CHANGE_LISTENER");
            HSLogin.getInstance().registerLoginListener(iLoginStateChangeListener);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if ("LOGIN_ACTION_UNREGISTER_LOGIN_STATE_CHANGE".equals(actionName)) {//反注册登录监听
            ILoginStateChangeListener iLoginStateChangeListener = (ILoginStateChangeListener) cc.getParamItem("KEY_LOGIN_STATE_CHANGE_LISTENER");
            HSLogin.getInstance().unregisterLoginListener(iLoginStateChangeListener);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if("ACTION_UPDATE_LOGIN_INFO".equals(actionName)) {
            //更新登录用户信息
            String userInfo = (String)cc.getParamItem("KEY_LOGIN_USER_INFO");
            // The user info arrives as a String cast straight from the parameter item, and
            // HSHistoryLogin stores it.
            HSHistoryLogin.updateHistoryLoginUserInfo(userInfo);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
        // Returning false tells CC the result has already been sent within this call, which each
        // matched branch above has done.
        return false;
    }
}
