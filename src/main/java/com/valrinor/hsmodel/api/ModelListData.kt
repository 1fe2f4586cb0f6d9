/*
 * A serializable model entry; every field, including needPay and collected, may be null.
 */
package com.valrinor.hsmodel.api

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ModelListData(
    val id: String?,
    val name: String?,
    val image: String?,
    val needPay: Boolean?,
    val collected: Boolean?,
) : Serializable
