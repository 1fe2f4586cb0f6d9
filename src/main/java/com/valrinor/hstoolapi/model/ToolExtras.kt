package com.valrinor.hstoolapi.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Holder class for extra data associated with a design.
 *
 * @property contestExtras Extra data associated with contests
 */
@Keep
data class ToolExtras(

    val contestExtras: ToolContestExtras?

) : Serializable
