package com.valrinor.hsprofile.model;

import java.io.Serializable;

/** The answer of user.preference.update: the preferences the server stored. */
public class UserPreference implements Serializable {
    public String language, country;
}
