/*
 * A label paired with a mutable flag marking whether it is selected.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SelectableLabelModel(
    var selected: Boolean,
    val labelBean: LabelResponseBean.LabelBean
) : Serializable
