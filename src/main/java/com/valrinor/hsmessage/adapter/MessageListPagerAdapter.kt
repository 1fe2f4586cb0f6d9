/*
 * Drives the paged message list with two kinds of rows. Each item's style becomes its view type,
 * which decides between the likes entrance holder and a regular message holder. Binding casts the
 * item's data to the type that holder expects. Clicking the entrance logs an analytics event and
 * then opens the LIKE category through the openCategory callback.
 */
package com.valrinor.hsmessage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsmessage.databinding.HsMessageLikeEntranceBinding
import com.valrinor.hsmessage.databinding.LayoutMessageItemBinding
import com.valrinor.hsmessage.model.MessageCardModel
import com.valrinor.hsmessage.model.MessageCardStyle
import com.valrinor.hsmessage.model.MessageConstants
import com.valrinor.hsmessage.model.MessageItem
import com.valrinor.hsmessage.model.UnReadInfo

class MessageListPagerAdapter(
    val openCategory: (category: String) -> Unit,
) :
    PagingDataAdapter<MessageCardModel, RecyclerView.ViewHolder>(
        diffCallback = MessageDiff
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only ENTRANCE_LIKE gets the entrance holder; every other style value falls through to
        // MessageViewHolder.
        if (viewType == MessageCardStyle.ENTRANCE_LIKE) {
            return LikeEntranceViewHolder(
                HsMessageLikeEntranceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) {
                // The click event is tracked before the category is opened.
                AnalyticsUtils.getInstance().trackClickEvent("message_main","click_message", mapOf())
                openCategory(MessageConstants.LIKE)
            }
        } else {
            return MessageViewHolder(
                LayoutMessageItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a paging placeholder, maps to view type 0.
        return getItem(position)?.style ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe cast turns data of the wrong type into null. For the entrance holder, null
        // hides the row.
        if (holder is LikeEntranceViewHolder) {
            holder.setData(getItem(position)?.data as? UnReadInfo)
        } else if (holder is MessageViewHolder) {
            holder.setData(getItem(position)?.data as? MessageItem)
        }
    }

}
