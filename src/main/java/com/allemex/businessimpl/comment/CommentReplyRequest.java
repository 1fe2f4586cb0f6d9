/*
 * Request to add a comment to an item, with API version "1.0" and getNeedEcode returning true. It
 * is filled by CommentService.createRequest from a Comment, and optionally targets another comment
 * and its author.
 */
package com.allemex.businessimpl.comment;

import com.talvario.network.BaseTalvarioRequest;

public class CommentReplyRequest extends BaseTalvarioRequest {

    public String itemId;
    public String content;
    /**
     * Set first to the feed owner, then replaced by the replied comment's author when there is
     * one.
     */
    public String replyToUserId;



    /**
     * Stays null for a top-level comment. It is written through setReplyTo.
     */
    public String replyToCommentId;

    public String getReplyToUserId() {
        return replyToUserId;
    }

    public void setReplyToUserId(String replyToUserId) {
        this.replyToUserId = replyToUserId;
    }



    public CommentReplyRequest() {
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyTo(String replyTo) {
        this.replyToCommentId = replyTo;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.comment.add";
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
