/*
 * Describes the app-config query, version 1.0 with getNeedEcode true; HSUpdate.checkAppUpdate
 * sends it and receives an AppUpdateConfigBean.
 */
package com.allemex.businessimpl.update;

import com.talvario.network.BaseTalvarioRequest;

public class GetAppConfigRequest extends BaseTalvarioRequest {
    @Override
    public boolean getNeedEcode() {
        return true;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.config.get";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }
}
