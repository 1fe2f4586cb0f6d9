/*
 * Describes a single mtop call by appending the API name to a shared prefix and holding the
 * optional parameters; callers set fields, optionally chain page, then call send.
 */
package com.valrinor.talvario.webdesign.api;

import com.talvario.network.BaseTalvarioRequest;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

/**
 * One mtop call of the design detail, like and comment screens; only the fields set are sent.
 */
public class DesignApiRequest extends BaseTalvarioRequest {
    public static final String API_PREFIX = "mtop.valrinor.global.mobile.app.";
    public String itemId;
    public String userId;
    public String queryUid;
    public String content;
    public String replyToCommentId;
    public String commentId;
    public Integer pageNo;
    public Integer pageSize;

    public DesignApiRequest(String api) {
        // API_NAME is inherited from BaseTalvarioRequest and holds the prefix plus api, so
        // "user.block.check" becomes mtop.valrinor.global.mobile.app.user.block.check.
        API_NAME = API_PREFIX + api;
    }

    public DesignApiRequest page(int no, int size) {
        // Both Integer fields stay null until page is called; returning this lets the call chain
        // into send.
        pageNo = no;
        pageSize = size;
        return this;
    }

    public void send(IRequestCallback<IMtopResponse> callback) {
        TalvarioMtopfit.rawRequest(this, callback);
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
        return API_NAME;
    }
}
