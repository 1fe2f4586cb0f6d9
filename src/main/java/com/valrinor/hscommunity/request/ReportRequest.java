/*
 * Describes the report call, whose public fields callers fill before sending. reportedObjectId and
 * reportedId default to empty strings and source defaults to "2". The overrides supply the API
 * name, version 1.0 and a getNeedEcode value of true.
 */
package com.valrinor.hscommunity.request;

import com.talvario.network.BaseTalvarioRequest;

import java.util.List;

public class ReportRequest extends BaseTalvarioRequest {
    public String reportedObjectId = "";

    public String reportedObjectCode;
    public String reportedId = "";
    public List<String> attachList;

    public int type;
    public String description;
    public String source = "2";

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.report";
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
