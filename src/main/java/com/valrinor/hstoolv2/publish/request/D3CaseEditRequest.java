/*
 * Describes a request to the case edit API at version 1.0, with Ecode required. Callers fill its
 * public fields with a case's title, ids, description, contest, and its tag, style and room-type
 * id lists.
 */
package com.valrinor.hstoolv2.publish.request;

import com.talvario.network.BaseTalvarioRequest;

import java.util.List;

public class D3CaseEditRequest extends BaseTalvarioRequest {

    public String title;
    public String caseId;
    public String designId;
    public String description;
    public List<String> tagIds;
    /**
     * Starts at 1 unless a caller overwrites it.
     */
    public int caseFrom = 1;
    /**
     * Boxed, so it stays null until a caller sets it.
     */
    public Boolean isPublish;
    public String contestId;
    public List<String> styleIds;
    public List<String> roomTypeIds;


    @Override
    public String getApiName() {
        return "mtop.valrinor.global.case.d3case.edit";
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
