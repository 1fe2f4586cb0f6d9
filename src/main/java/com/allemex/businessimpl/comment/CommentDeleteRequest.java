package com.allemex.businessimpl.comment;

import com.talvario.network.BaseTalvarioRequest;

/**
 * Deletes one comment, identified by commentId.
 */
public class CommentDeleteRequest extends BaseTalvarioRequest {
    public static final String REQUEST_NAME = "mtop.valrinor.global.mobile.app.comment.delete";
    public String commentId;

    /**
     * Despite the parameter name, the value is stored as the comment id.
     */
    public void setCommentId(String orderItemId) {
        this.commentId = orderItemId;
    }

    @Override
    public String getApiName() {
        return REQUEST_NAME;
    }

    @Override
    public boolean getNeedEcode() {
        return true;
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }
}
