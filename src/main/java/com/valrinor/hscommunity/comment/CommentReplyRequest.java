/*
 * Describes the server call that adds a comment or a reply. CommentService.createRequest copies
 * the text and the feed id from a Comment, and for a reply it also sets replyToCommentId and
 * points replyToUserId at the author of the comment being answered.
 */
package com.valrinor.hscommunity.comment;

import com.talvario.network.BaseTalvarioRequest;

public class CommentReplyRequest extends BaseTalvarioRequest {



    public String getReplyToUserId() {
        return replyToUserId;
    }

    public void setReplyToUserId(String replyToUserId) {
        this.replyToUserId = replyToUserId;
    }

    public String content;//评论内容
    public String itemId;//回复的id
    public String replyToCommentId;//回复到某条评论
    /**
     * Starts as the feed owner's id; createRequest replaces it with the replied-to author's id
     * when the comment is a reply.
     */
    public String replyToUserId;
    public int caseFrom = 2;

    public void setItemId(String id) {
        this.itemId = id;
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
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public boolean getNeedEcode() {
        return true;
    }
}
