package com.valrinor.hscommunity.detail.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hscommunity.comment.Comment

/** Comments are the same item when their ids match. */
object CommentDiff : DiffUtil.ItemCallback<Comment>() {
    override fun areItemsTheSame(oldItem: Comment, newItem: Comment) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Comment, newItem: Comment) = oldItem == newItem
}
