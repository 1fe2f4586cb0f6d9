/*
 * Activation result; unlike the login beans, it holds expired as a long.
 */
package com.talvario.valrinor.beans;

import java.io.Serializable;

public class HSActiveBean implements Serializable {
    public HSAccountLoginBean.User user;
    public String session;
    public long expired;
}
