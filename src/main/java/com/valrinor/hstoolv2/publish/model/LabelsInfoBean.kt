/*
 * Holds one label's id, name and business type, all optional strings.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep

@Keep
data class LabelsInfoBean(
    var id: String? = null,
    var labelName: String? = null,
    var bizType: String? = null
)
