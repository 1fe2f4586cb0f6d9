package com.valrinor.hscommunity.detail.bean;

import com.valrinor.hscommunity.comment.Comment;

import java.io.Serializable;

/** One entry of a comment page. */
public class DesignCommentInfo implements Serializable {
    public Comment comment;
}
