/*
 * Request for the design save v1 API, version "1.0", that carries a whole design as strings: name,
 * description, the result, initial, background and mask image fields, design data, status, room
 * type, app version and type, product count, GUID and original design id, plus a list of tag ids.
 * It is the only request here that overrides method(), so it is sent as POST; getNeedEcode answers
 * true.
 */
package com.valrinor.talvario.designing.save.request;

import com.talvario.network.BaseTalvarioRequest;

import java.util.List;

import mtopsdk.mtop.domain.MethodEnum;

public class SaveDesignRequest extends BaseTalvarioRequest {
    public String originalDesignId;
    public String designName;
    public String designDescription;
    public String designResultImage;
    public String designInitialImage;
    public String designBackgroundImage;
    public String designMaskImage;
    public String designData;
    public String designStatus;
    public String roomTypeID;
    public String designAppVer;
    public String appTypeID;
    public String designProductCount;
    public String designGUID;
    public List<Integer> tagIdList;

    public SaveDesignRequest() {
    }

    @Override
    public MethodEnum method() {
        return MethodEnum.POST;
    }

    @Override
    public boolean getNeedEcode() {
        return true;
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.design.save.v1";
    }
}
