package com.valrinor.hstoolapi.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The contest a design is being made for.
 *
 * @property id Id of the contest
 * @property title Title of the contest
 */
@Keep
data class ToolContestExtras(

    val id: String = "",

    val title: String = ""

) : Serializable
