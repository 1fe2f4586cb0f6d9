// Stand-in for the maker's Agoo push SDK (not served): result of registering for push.
package com.taobao.agoo;

public abstract class IRegister {
    public abstract void onSuccess(String deviceToken);
    public abstract void onFailure(String errorCode, String errorMsg);
}
