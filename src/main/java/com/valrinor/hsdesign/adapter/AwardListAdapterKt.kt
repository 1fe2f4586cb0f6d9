/*
 * Turns a contest's app or web award sections into the card list shown by AwardListAdapter, always
 * in the order TOP, CREATIVE, POP. A section is skipped when it is null or has no winning designs,
 * so the result can be empty; with only the creative section filled, it holds one CREATIVE card.
 */
package com.valrinor.hsdesign.adapter

import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hsdesignapi.model.AwardType

fun ContestInfoModel.getAppAwardInfos(): List<AwardCard> {
    val list = mutableListOf<AwardCard>()

    // Comparing with true treats a null winDesigns the same as an empty one.
    appTopInfo?.takeIf { it.winDesigns?.isNotEmpty() == true }?.let {
        list += AwardCard(AwardType.TOP, it)
    }

    appCreativeInfo?.takeIf { it.winDesigns?.isNotEmpty() == true }?.let {
        list += AwardCard(AwardType.CREATIVE, it)
    }

    appPopularInfo?.takeIf { it.winDesigns?.isNotEmpty() == true }?.let {
        list += AwardCard(AwardType.POP, it)
    }
    return list
}

fun ContestInfoModel.getWebAwardInfo(): List<AwardCard> {
    val list = mutableListOf<AwardCard>()
    webTopInfo?.takeIf { it.winDesigns?.isNotEmpty() == true }?.let {
        list += AwardCard(AwardType.TOP, it)
    }

    webCreativeInfo?.takeIf { it.winDesigns?.isNotEmpty() == true }?.let {
        list += AwardCard(AwardType.CREATIVE, it)
    }

    webPopularInfo?.takeIf { it.winDesigns?.isNotEmpty() == true }?.let {
        list += AwardCard(AwardType.POP, it)
    }
    return list
}
