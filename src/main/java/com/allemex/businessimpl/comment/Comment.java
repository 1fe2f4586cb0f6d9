/*
 * Serializable comment. replyToComment nests the comment being answered, whose id and author id
 * become reply fields in CommentService.createRequest.
 */
package com.allemex.businessimpl.comment;

import java.io.Serializable;

public class Comment implements Serializable {
    public Author author;
    public String id;
    public String created;
    public long modified;
    public String feedsId;
    public String content;
    public String feedsUserId;
    public Comment replyToComment;
}
