/*
 * Describes a request to the design editmeta API at version 1.0, with Ecode required. Callers fill
 * its public fields with the design id, new title, description, contest, tool version, and the
 * styler, room-type and tag id lists.
 */
package com.valrinor.hstoolv2.publish.request;

import com.talvario.network.BaseTalvarioRequest;

import java.util.List;

public class EditMetaRequest extends BaseTalvarioRequest {

    public String id;
    public String title;
    public String description;
    public String contestId;
    public String toolVersion;
    public List<String> stylerIds;
    public List<String> roomTypeIds;
    public List<String> tagIds;

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.design.editmeta";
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
