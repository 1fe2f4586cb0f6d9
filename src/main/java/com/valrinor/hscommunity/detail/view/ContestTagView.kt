package com.valrinor.hscommunity.detail.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrinor.hscommunity.databinding.ViewContestTagBinding
import com.valrinor.hsdesignapi.model.Contest
import com.talvario.utils.NavUtils

/** Label of the contest a design takes part in; a tap opens the contest. */
class ContestTagView(context: Context) : FrameLayout(context) {
    private val binding = ViewContestTagBinding.inflate(LayoutInflater.from(context), this)

    fun setData(contest: Contest) {
        binding.tvContestTag.text = "#${contest.title ?: ""}"
        binding.llContestTag.setOnClickListener { NavUtils.nav(context, "valrinor://m.valrinor.com/contestDetail", "contestId", contest.id) }
    }
}
