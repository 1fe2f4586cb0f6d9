/*
 * Describes one medal with its classify and type codes, sort order, three image URLs and ownership
 * and read state; every field is nullable, so readers must handle missing values.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MedalListData(
    val id: String?,
    val name: String?,
    val description: String?,
    val medalClassifyCode: String?,
    val medalClassifyName: String?,
    val medalTypesCode: String?,
    val medalTypesName: String?,
    val sort: Int?,
    val acquiredConditionCount: Int?,
    val normalImageUrl: String?,
    val smallImageUrl: String?,
    val grayImageUrl: String?,
    val alreadyHave: Boolean?,
    val readTime: Long?,
    val readFlag: Int?,
    val medalAwardTime: Long?
) : Serializable
