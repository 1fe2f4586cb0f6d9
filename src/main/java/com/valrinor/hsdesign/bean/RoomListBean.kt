package com.valrinor.hsdesign.bean

/** One page of empty rooms as the room list APIs answer it. */
data class RoomListBean(val data: List<RoomBean>? = null, val pagingData: Paging? = null)
