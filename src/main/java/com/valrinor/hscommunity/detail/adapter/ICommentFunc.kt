/*
 * Callbacks for replying to or deleting a comment, plus getters for the ids it needs.
 */
package com.valrinor.hscommunity.detail.adapter

import com.valrinor.hscommunity.comment.Comment

interface ICommentFunc {
    fun onReply(comment: Comment)
    fun onDelete(comment: Comment)
    fun getCaseFrom(): Int
    fun getAuthorId():String
    fun getFeedsId() : String
}
