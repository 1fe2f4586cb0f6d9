package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * function：点赞用户（item）
 */
@Keep
data class DesignLikeUserItemBean(val user: UserItemBean?) : Serializable
