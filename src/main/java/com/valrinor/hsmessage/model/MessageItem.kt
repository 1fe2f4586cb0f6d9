package com.valrinor.hsmessage.model

import com.allemex.businessimpl.common.bean.PagingBean

data class MessageItem(
    val id: String? = null,
    val type: String? = null,
    val content: String? = null,
    val time: String? = null,
    val image: String? = null,
    val leftImage: String? = null,
    val jumpUrl: String? = null,
    val button: String? = null,
    val status: Int? = null,
    val designMini: MessageDesignMini? = null,
    val fromUserMini: MessageUserMini? = null,
)

data class MessageDesignMini(
    val id: String? = null,
    val image: String? = null,
    val jumpUrl: String? = null,
    val status: Int? = null,
)

data class MessageUserMini(
    val id: String = "",
    val avatar: String? = null,
    val jumpUrl: String? = null,
    val isFollowed: Boolean = false,
    val blockStatus: Int = 0,
) {
    val isfollowing: Boolean get() = isFollowed
}

/** Unread likes: their number and the newest few, previewed by the like entrance. */
data class UnReadInfo(val totalCount: Int = 0, val list: List<MessageItem> = emptyList())

/** Posted when a category has been marked read on the server. */
data class MessageReadEvent(val category: String?)

/** One page of message.list.get. */
data class MessageListResponse(
    val data: List<MessageItem>? = null,
    val paging: PagingBean? = null,
    val unReadInfo: UnReadInfo? = null,
)

/** message.unread.count.get: the total and the count per category. */
data class MessageCountResponse(val count: Int = 0, val result: Map<String, Int>? = null)
