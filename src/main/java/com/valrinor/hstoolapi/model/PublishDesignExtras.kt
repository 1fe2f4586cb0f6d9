package com.valrinor.hstoolapi.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Extra data used when publishing a design.
 *
 * @property id Design id
 * @property title Title given to design
 * @property description Short description of the design
 * @property tags Tag names
 * @property image Thumbnail of design
 */
@Keep
data class PublishDesignExtras(

    val id: String,


    val title: String?,

    val description: String?,
    val tags: List<String>?,

    val image: String?

) : Serializable
