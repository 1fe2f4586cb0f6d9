/*
 * Serializable account login result holding the user's uid and modified stamp, a session string,
 * and its expiry as text.
 */
package com.talvario.valrinor.beans;

import java.io.Serializable;

public class HSAccountLoginBean implements Serializable {
    public User user;
    public String session;
    public String expired;

    public static class User implements Serializable {
        public String uid;
        public String modified;
    }
}
