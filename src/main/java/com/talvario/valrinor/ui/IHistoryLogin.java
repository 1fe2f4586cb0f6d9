/*
 * History-login screen contract whose only addition is a failure callback.
 */
package com.talvario.valrinor.ui;

import com.talvario.base.IBaseUI;

public interface IHistoryLogin extends IBaseUI {
    void onFail();
}
