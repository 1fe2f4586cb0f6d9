/*
 * Converts a network contest bean into the contest model. Start and end times are parsed with Joda
 * DateTime into epoch milliseconds. A tool requirement is derived from the tool limit codes, and
 * missing display fields get defaults.
 */
package com.valrinor.hscontestapi.utils

import com.valrinor.hscontestapi.model.ContestBean
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hscontestapi.model.ContestStatus
import org.joda.time.DateTime

/**
 * Null or empty start and end times become 0 and are not parsed. A non-empty string that DateTime
 * cannot parse makes the whole mapping throw. A null fontColor and a null award description fall
 * back to the defaults below.
 */
fun ContestBean.toModel(mode: Int) = ContestInfoModel(
    id.toString(),
    title,
    description,
    if (startTime.isNullOrEmpty()) 0 else DateTime(startTime).millis,
    if (endTime.isNullOrEmpty()) 0 else DateTime(endTime).millis,
    images,
    ContestStatus.from(status),
    designCount,
    appTopInfo,
    appCreativeInfo,
    appPopularInfo,
    webTopInfo,
    webCreativeInfo,
    webPopularInfo,
    toolLimits.let {
        // Example: with toolLimits holding "2" and "4", both flags are true and the result is FIX.
        // Holding only "4" gives ONLY_APP, and null gives UNKNOWN.
        val webToolSupport = it != null && (it.contains("1") || it.contains("2"))
        val appToolSupport = it != null && it.contains("4")

        when {
            // Both supports give FIX; a single web support maps to ONLY_WEB and a single app
            // support to ONLY_APP.
            webToolSupport && appToolSupport -> ContestInfoModel.ToolRequirement.FIX
            webToolSupport -> ContestInfoModel.ToolRequirement.ONLY_WEB
            appToolSupport -> ContestInfoModel.ToolRequirement.ONLY_APP
            else -> ContestInfoModel.ToolRequirement.UNKNOWN
        }
    },
    fontColor ?: "255,255,255",
    awardDescription ?: "",
    mode,
    contestShareUrl
)

/**
 * Convenience overload that maps with mode 0.
 */
fun ContestBean.toModel() = toModel(0)
