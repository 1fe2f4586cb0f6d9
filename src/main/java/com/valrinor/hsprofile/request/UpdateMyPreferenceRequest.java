/*
 * GET request, version 1.0, to the user preference update endpoint. It carries the client's
 * platform, language, country, timezone and version, all taken from HSClientInfo.
 */
package com.valrinor.hsprofile.request;

import com.allemex.businessimpl.common.HSClientInfo;
import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class UpdateMyPreferenceRequest extends BaseTalvarioRequest {

    public UpdateMyPreferenceRequest() {
    }

    /**
     * These are read from HSClientInfo once, when the instance is created. A request built before
     * a locale or timezone change keeps the old values, so build a new instance to pick up current
     * ones.
     */
    public String platform = HSClientInfo.platform();
    public String language = HSClientInfo.language();
    public String country = HSClientInfo.country();
    public String timezone = HSClientInfo.timezone();
    public String version = HSClientInfo.version();

    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.user.preference.update";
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
