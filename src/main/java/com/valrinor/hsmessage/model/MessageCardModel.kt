package com.valrinor.hsmessage.model

/** One list row: style picks the holder, data is a MessageItem or, for ENTRANCE_LIKE, an UnReadInfo. */
data class MessageCardModel(val style: Int = MessageCardStyle.MESSAGE, val data: Any? = null)
