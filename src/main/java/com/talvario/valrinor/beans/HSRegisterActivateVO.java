/*
 * Activation request that carries a token and a code, both strings.
 */
package com.talvario.valrinor.beans;

public class HSRegisterActivateVO {
    public String token;
    public String code;
}
