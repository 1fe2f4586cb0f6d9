/*
 * Login screen contract: the login callbacks plus success and failure notices for a password
 * reset, with the failure carrying an error code.
 */
package com.talvario.valrinor.ui;

import com.talvario.base.IBaseUI;
import com.talvario.valrinor.presenters.ILoginCallback;

public interface HSAccountLoginUI extends IBaseUI, ILoginCallback{

    void onResetPwdSucceed();
    void onResetPwdFailed(String errorCode);
}
