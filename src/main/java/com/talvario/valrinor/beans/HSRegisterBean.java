/*
 * Registration result; it holds only a token string.
 */
package com.talvario.valrinor.beans;

import java.io.Serializable;

public class HSRegisterBean implements Serializable {
    public String token;
}
