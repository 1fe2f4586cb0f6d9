// Stand-in for the maker's mtop business layer (not served): login adapter per mtop instance.
package com.taobao.tao.remotebusiness.login;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.intf.Mtop;

public class RemoteLogin {
    private static final Map<String, IRemoteLoginAdapter> LOGINS = new ConcurrentHashMap<>();

    public static void setLoginImpl(Mtop mtop, IRemoteLoginAdapter login) {
        if (mtop != null && login != null) LOGINS.put(mtop.getInstanceId(), login);
    }

    public static IRemoteLoginAdapter getLogin(Mtop mtop) {
        return mtop == null ? null : LOGINS.get(mtop.getInstanceId());
    }
}
