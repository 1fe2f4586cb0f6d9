/*
 * Serializable session record holding the ids, a long expiry, the provider, the email, the
 * modified stamp, and the password.
 */
package com.talvario.valrinor.beans;

import java.io.Serializable;

public class HSSessionInfoBean implements Serializable {
    public String sid;
    public String uid;
    public long expired;
    public String provider;
    public String email;
    public String modified;
    public String password;
}
