/*
 * OAuth login result, shaped like the account login bean: user, session, and expiry text.
 */
package com.talvario.valrinor.beans;

import java.io.Serializable;

public class HSOAuthLoginBean implements Serializable {
    public HSAccountLoginBean.User user;
    public String session;
    public String expired;
}
