package com.valrinor.common.login;

import com.valrinor.talvario.appdesign.model.DesignUser;

import java.util.List;

/** The login checks under this package's name, with the liked-by-me test of a design's likers. */
public class LoginChecker extends com.valrinor.common.util.LoginChecker {
    public static boolean containsLoggedInUser(List<DesignUser> users) {
        if (users != null) for (DesignUser u : users) if (u != null && isCurrentUser(u.getUserid())) return true;
        return false;
    }
}
