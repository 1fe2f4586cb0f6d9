// Stand-in for the maker's mtop business layer (not served): outcome of a login asked for by mtop.
package com.taobao.tao.remotebusiness.login;

public interface onLoginListener {
    void onLoginSuccess();

    void onLoginFail();

    void onLoginCancel();
}
