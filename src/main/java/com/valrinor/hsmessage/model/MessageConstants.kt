package com.valrinor.hsmessage.model

/** Message categories as the server names them (tab keys and the like list). */
object MessageConstants {
    const val NOTIFICATION = "NOTIFICATION"
    const val ACTIVITY = "ACTIVITY"
    const val LIKE = "LIKE"
}

/** Row styles of the message list; MESSAGE is the default view type 0. */
object MessageCardStyle {
    const val MESSAGE = 0
    const val ENTRANCE_LIKE = 1
}

/** Status of the design a message points to. */
object MessageStatus {
    const val DELETED = -1
}
