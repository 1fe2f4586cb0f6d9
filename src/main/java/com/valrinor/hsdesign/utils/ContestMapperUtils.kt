/*
 * Turns ContestInfoModel fields into display text. The title is passed through unchanged, the
 * start and end times become a date range, and the tool requirement is filled into a template
 * string resource. The object holds no state, and strings are looked up through stringRes.
 */
package com.valrinor.hsdesign.utils

import android.content.Context
import com.valrinor.hscontestapi.model.ContestInfoModel
import com.valrinor.hsdesign.R
import com.talvario.android.common.stringRes
import java.text.SimpleDateFormat
import java.util.Locale

object ContestMapperUtils {

    fun mapContestTitle(context: Context, contestInfoModel: ContestInfoModel): CharSequence {
        return contestInfoModel.title
    }


    fun mapContestTime(contestInfoModel: ContestInfoModel): CharSequence {
        // A new formatter is made on each call rather than shared, since SimpleDateFormat keeps
        // mutable state; the pattern gives a four-digit year with zero-padded month and day.
        val formatter = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val startTime = formatter.format(contestInfoModel.startTime)
        val endTime = formatter.format(contestInfoModel.endTime)
        return "${startTime} - ${endTime}"
    }

    fun mapContestToolRequirements(contestInfoModel: ContestInfoModel): String {
        // A null toolRequirement returns an empty string before any resource lookup.
        val requirement = when (contestInfoModel.toolRequirement ?: return "") {
            ContestInfoModel.ToolRequirement.ONLY_APP -> {
                // Every branch fills the {toolname} placeholder of the same template, and only the
                // inserted tool name differs.
                R.string.contest_toolrequireweb.stringRes().replace(
                    "{toolname}", R.string.contest_apptoolname.stringRes()
                )
            }
            ContestInfoModel.ToolRequirement.ONLY_WEB -> {
                R.string.contest_toolrequireweb.stringRes().replace(
                    "{toolname}", R.string.contest_webtoolname.stringRes()
                )
            }
            ContestInfoModel.ToolRequirement.FIX -> {
                R.string.contest_toolrequireweb.stringRes().replace(
                    "{toolname}", R.string.contest_weborapptool.stringRes()
                )
            }
            // UNKNOWN inserts the same tool name as ONLY_APP.
            ContestInfoModel.ToolRequirement.UNKNOWN -> {
                R.string.contest_toolrequireweb.stringRes().replace(
                    "{toolname}", R.string.contest_apptoolname.stringRes()
                )
            }
        }
        return requirement
    }

}
