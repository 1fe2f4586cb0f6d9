package com.valrinor.hstoolapi.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Represents the configuration for designs stored in
 * version 'v1'.
 *
 * @property designId Design id
 * @property authorId HSUser id of the design's author
 * @property status Current status of design
 * @property tags HashTag details
 * @property title Title given to design
 * @property description Short Description by design author
 * @property image Thumbnail of Design
 * @property roomTypeId Type of room that designed for
 * @property hasContest True if the design has a contest
 *
 */
@Keep
data class ToolV1DesignExtras(

    val designId: String,

    val authorId: String,

    val status: Int,

    val tags: List<ToolHashTagExtras>,

    val title: String?,

    val description: String?,

    val image: String?,

    val roomTypeId: Int,

    val hasContest: Boolean


) : Serializable
