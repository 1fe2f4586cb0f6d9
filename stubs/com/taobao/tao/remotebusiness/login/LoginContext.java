// Stand-in for the maker's mtop business layer (not served): the logged-in session.
package com.taobao.tao.remotebusiness.login;

public class LoginContext {
    public String sid;
    public String userId;
    public String nickname;
}
