/*
 * Registration request holding the code, first and last names, email, and password as plain
 * strings.
 */
package com.talvario.valrinor.beans;

public class HSRegisterVO {
    public String registerCode;
    public String firstName;
    public String lastName;
    public String email;
    public String password;
}
