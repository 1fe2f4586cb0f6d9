/*
 * Forgot-password request body that carries only an email string.
 */
package com.talvario.valrinor.beans;

public class HSForgetPasswordVO {
    public String email;
}
