/*
 * Collects a report reason and an optional description, then sends one ReportRequest built from
 * the route's reportType, reportId and uid. The chosen reason index lives in reason, starts at the
 * first entry, and is sent one-based. The submit button is disabled while the request runs. The
 * screen closes only when the server answers success.
 */
package com.valrinor.hscommunity.report

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.databinding.ActivityCommunityReportBinding
import com.valrinor.hscommunity.request.ReportRequest
import com.talvario.android.network.sendRaw
import com.talvario.commonview.CommonWidgetManager
import com.talvario.utils.NavUtils
import kotlinx.coroutines.launch

/**
 * Host of the route report: reports a design (reportType 4), a comment (3) or a user (1) with a
 * reason and an optional description.
 */
class CommunityReportActivity : AppCompatActivity() {
    lateinit var binding: ActivityCommunityReportBinding
    var reason = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val args = NavUtils.mergeExtrasAndData(intent)
        val reasons = resources.getStringArray(R.array.community_report_reasons)
        binding.tvReason.text = reasons[reason]
        binding.imgBack.setOnClickListener { finish() }
        binding.llReason.setOnClickListener {
            CommonWidgetManager.defaultDialogKit().alertSelection(this, reasons, null) { which ->
                reason = which
                binding.tvReason.text = reasons[which]
            }
        }
        // The counter shows the typed length over 500, so 37 typed characters show 37/500.
        binding.etIssue.doAfterTextChanged { binding.tvCount.text = "${it?.length ?: 0}/500" }
        binding.btnSubmit.setOnClickListener {
            val request = ReportRequest().apply {
                // A missing reportType becomes 0. A value that is not a number makes toInt throw
                // here, outside the runCatching below.
                type = NavUtils.getKeyValueCompatData(args, "reportType", "0")!!.toInt()
                reportedObjectId = NavUtils.getKeyValueCompatData(args, "reportId", "")
                reportedId = NavUtils.getKeyValueCompatData(args, "uid", "")
                // Reason codes are one-based: the third entry, index 2, is sent as "3".
                reportedObjectCode = (reason + 1).toString()
                description = binding.etIssue.text.toString().trim()
            }
            binding.btnSubmit.isEnabled = false
            lifecycleScope.launch {
                // Any exception while sending counts as failure, so the button is re-enabled and
                // the failure toast is shown.
                val ok = runCatching { request.sendRaw().isApiSuccess }.getOrDefault(false)
                binding.btnSubmit.isEnabled = true
                HSToast.showShort(if (ok) R.string.community_report_done else R.string.common_global_failure)
                if (ok) finish()
            }
        }
    }
}
