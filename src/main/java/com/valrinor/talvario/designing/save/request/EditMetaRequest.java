/*
 * Request for the design editmeta API, version "1.0", that carries a design's id, title,
 * description, list of tag ids and integer status; getNeedEcode answers true.
 */
package com.valrinor.talvario.designing.save.request;

import com.talvario.network.BaseTalvarioRequest;

import java.util.List;

public class EditMetaRequest extends BaseTalvarioRequest {
    public String id;
    public String title;
    public String description;
    public List<Integer> tagIds;

    public int status;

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
        return "mtop.valrinor.global.mobile.app.design.editmeta";
    }
}
