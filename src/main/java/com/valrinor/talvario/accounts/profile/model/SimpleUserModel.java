package com.valrinor.talvario.accounts.profile.model;

import androidx.annotation.Keep;

/** The few fields of a user shown next to content: id, names and avatar. */
@Keep
public class SimpleUserModel {
    private String userid;
    private String firstname;
    private String lastname;
    private String avatar;

    public SimpleUserModel(String userid, String firstname, String lastname, String avatar) {
        this.userid = userid;
        this.firstname = firstname;
        this.lastname = lastname;
        this.avatar = avatar;
    }

    public String getUserid() {
        return userid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFullName() {
        return firstname + " " + lastname;
    }
}
