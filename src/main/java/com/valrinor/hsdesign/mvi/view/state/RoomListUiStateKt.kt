/*
 * Converts a RoomBean into card state: the client cover is used over the background image, and a
 * missing author gives empty author strings.
 */
@file:JvmName("RoomListUiStateKt")

package com.valrinor.hsdesign.mvi.view.state

import com.valrinor.hsdesign.bean.RoomBean
import com.talvario.android.common.toJSON
import com.talvario.utils.TimeUtil

fun RoomBean.toUiState(): RoomItemUiState {
    return RoomItemUiState(
        this.id,
        this.clientCoverUrl ?: backgroundImgUrl,
        this.roomName,
        // marked as new when modified within the last 7 days
        this.gmtModified?.let {
            // A null gmtModified gives false; a day gap of 7 still counts as new, while 8 does
            // not.
            TimeUtil.differentDays(it, System.currentTimeMillis()) <= 7
        } ?: false,
        this.sceneAnchorCount,
        this.isMaterialReplace,
        this.type,
        // the whole bean serialized as JSON
        this.toJSON().toString(),
        this.payType,
        this.author?.fullName() ?: "",
        this.author?.avatar ?: "",
        this.author?.id ?: "",
        this.rgbColor,
    )
}
