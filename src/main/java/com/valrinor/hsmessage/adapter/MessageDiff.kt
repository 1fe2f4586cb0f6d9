/*
 * Matches message list rows for DiffUtil; a matched row is rebound only when its whole card, data
 * included, no longer equals the old one.
 */
package com.valrinor.hsmessage.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hsmessage.model.MessageCardModel
import com.valrinor.hsmessage.model.MessageItem

object MessageDiff : DiffUtil.ItemCallback<MessageCardModel>() {
    override fun areItemsTheSame(oldItem: MessageCardModel, newItem: MessageCardModel): Boolean {
        if (oldItem.style != newItem.style) return false
        val oldData = oldItem.data
        val newData = newItem.data
        // Two messages match by id, and an entrance row, whose data is not a MessageItem, matches
        // another such row of the same style.
        return if (oldData is MessageItem && newData is MessageItem) oldData.id == newData.id else oldData !is MessageItem && newData !is MessageItem
    }

    override fun areContentsTheSame(oldItem: MessageCardModel, newItem: MessageCardModel): Boolean = oldItem == newItem
}
