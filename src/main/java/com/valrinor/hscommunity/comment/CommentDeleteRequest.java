/*
 * Describes the server call that deletes one comment; CommentService.createRequest fills its
 * fields from a Comment before sending it.
 */
package com.valrinor.hscommunity.comment;

import com.talvario.network.BaseTalvarioRequest;

public class CommentDeleteRequest extends BaseTalvarioRequest {

    public static final String REQUEST_NAME = "mtop.valrinor.global.mobile.app.comment.delete";
    public String commentId;
    /**
     * Stays 2 only when createRequest gets a null Comment; otherwise the comment's own caseFrom
     * replaces it.
     */
    public int caseFrom = 2;
    public String itemId;

    public void setCommentId(String id) {
        this.commentId = id;
    }

    @Override
    public String getApiName() {
        return REQUEST_NAME;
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
