/*
 * Pairs an award type with one contest's award info.
 */
package com.valrinor.hsdesign.adapter

import com.valrinor.hscontestapi.model.ContestBean
import com.valrinor.hsdesignapi.model.AwardType

data class AwardCard(
    val awardType: AwardType,
    val list : ContestBean.AwardInfo
)
