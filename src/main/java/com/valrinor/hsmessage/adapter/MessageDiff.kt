package com.valrinor.hsmessage.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hsmessage.model.MessageCardModel
import com.valrinor.hsmessage.model.MessageItem

object MessageDiff : DiffUtil.ItemCallback<MessageCardModel>() {
    override fun areItemsTheSame(oldItem: MessageCardModel, newItem: MessageCardModel): Boolean {
        if (oldItem.style != newItem.style) return false
        val o = oldItem.data
        val n = newItem.data
        return if (o is MessageItem && n is MessageItem) o.id == n.id else o !is MessageItem && n !is MessageItem
    }

    override fun areContentsTheSame(oldItem: MessageCardModel, newItem: MessageCardModel): Boolean = oldItem == newItem
}
