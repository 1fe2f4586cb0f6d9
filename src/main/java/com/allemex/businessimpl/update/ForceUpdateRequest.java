/*
 * Describes the force-update query for BaseTalvarioRequest: its API name, version 1.0 and
 * getNeedEcode false. HSUpdate.checkForceUpdate sends it.
 */
package com.allemex.businessimpl.update;

import com.talvario.network.BaseTalvarioRequest;

public class ForceUpdateRequest extends BaseTalvarioRequest {
    @Override
    public boolean getNeedEcode() {
        return false;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.force.update.get";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }
}
