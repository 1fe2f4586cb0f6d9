/*
 * Describes a GET request to the remote share configuration API at version 1.0, with getNeedEcode
 * returning true.
 */
package com.valrinor.hsdesigncore.share;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class ShareInfoRequest extends BaseTalvarioRequest {
    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }
    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.config.designShare.get";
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
