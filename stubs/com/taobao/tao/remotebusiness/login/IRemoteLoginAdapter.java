// Stand-in for the maker's mtop business layer (not served): the app's login, as mtop sees it.
package com.taobao.tao.remotebusiness.login;

import android.os.Bundle;

public interface IRemoteLoginAdapter {
    void login(onLoginListener listener, boolean showLoginUI);

    boolean isSessionValid();

    LoginContext getLoginContext();

    boolean isLogining();

    void setSessionInvalid(Bundle bundle);
}
