/*
 * Request to delete one comment, identified by commentId, with API version "1.0" and getNeedEcode
 * returning true.
 */
package com.allemex.businessimpl.comment;

import com.talvario.network.BaseTalvarioRequest;

public class CommentDeleteRequest extends BaseTalvarioRequest {
    public static final String REQUEST_NAME = "mtop.valrinor.global.mobile.app.comment.delete";
    /**
     * Filled from Comment.id by CommentService.createRequest. It stays null when that method is
     * given no comment.
     */
    public String commentId;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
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
