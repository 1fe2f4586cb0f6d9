/*
 * GET request, version 1.0, to the my-profile update endpoint. It carries six profile values:
 * first name, last name, valrinorId, gender, avatar and description.
 */
package com.valrinor.hsprofile.request;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class UpdateProfileRequest extends BaseTalvarioRequest {

    public String firstName;
    public String lastName;
    public String valrinorId;
    public String gender;
    public String avatar;
    public String description;

    /**
     * All six values are stored as passed, nulls included. There is no shorter overload, so the
     * caller must supply each one, even to change a single field.
     */
    public UpdateProfileRequest(String firstName, String lastName, String valrinorId, String gender, String avatar, String description) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.valrinorId = valrinorId;
        this.gender = gender;
        this.avatar = avatar;
        this.description = description;
    }

    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.user.myprofile.update";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public boolean getNeedEcode() {
        return true;
    }
}
