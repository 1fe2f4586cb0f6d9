/*
 * Describes a request to the shoot-save API at version 1.0 that carries the photo URL passed to
 * the constructor; Ecode is required.
 */
package com.valrinor.hstoolv2.publish.request;

import com.talvario.network.BaseTalvarioRequest;

public class ShootSaveRequest extends BaseTalvarioRequest {

    public String photoUrl;

    public ShootSaveRequest(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.shoot.save";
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
