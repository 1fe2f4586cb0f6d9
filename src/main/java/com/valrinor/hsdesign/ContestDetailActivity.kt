/*
 * Builds the contest detail screen around ContestInfoViewModel. It takes the contest id from the
 * link's query or the intent extra, hands it to the view model, then fetches the contest. The
 * observers fill the inflated info header, the status view and both award lists, and show the join
 * bar only for an ongoing contest. The pager holds two tabs. Each contribution success event on
 * the bus closes the submit dialog.
 */
package com.valrinor.hsdesign

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allemex.businessimpl.common.bus.HSBus
import com.talvario.android.common.onClick
import com.valrinor.hsdesign.adapter.AwardListAdapter
import com.valrinor.hsdesign.adapter.getAppAwardInfos
import com.valrinor.hsdesign.adapter.getWebAwardInfo
import com.valrinor.hsdesign.databinding.ActivityContestDetailBinding
import com.valrinor.hsdesign.databinding.FragmentContestInfoBinding
import com.valrinor.hsdesign.fragment.ContestDetailCompetitionFragment
import com.valrinor.hsdesign.fragment.ContestDetailMyFragment
import com.valrinor.hsdesign.model.ContestInfoViewModel
import com.valrinor.hsdesign.model.ContributeSuccessEvent
import com.valrinor.hsdesign.mvi.view.state.ContestTabItemUiState
import com.valrinor.hsdesign.widget.ContestDesignSubmitter
import kotlinx.coroutines.launch

/**
 * Host of the contest detail route (valrinor://m.valrinor.com/contestDetail?contestId=): the contest
 * header with its status and awards, the competition (hot/new) and "my entries" tabs, and the join
 * button that opens the submit dialog while the contest is running.
 */
class ContestDetailActivity : AppCompatActivity() {

    lateinit var binding: ActivityContestDetailBinding
    val viewModel by viewModels<ContestInfoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContestDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The link's contestId query parameter wins over the extra. With neither, an empty id is
        // used.
        val contestId = intent.data?.getQueryParameter("contestId") ?: intent.getStringExtra("contestId") ?: ""
        // The info layout is inflated and attached to the container at once. Its views are filled
        // later by the contest observer.
        val info = FragmentContestInfoBinding.inflate(layoutInflater, binding.flContestDetailContainer, true)
        binding.ivContestDetailBack.onClick { finish() }
        binding.vpContestDetail.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            // Position 0 is the competition list. Position 1 is the user's entries, built from the
            // hot tab state for the same contest.
            override fun createFragment(position: Int): Fragment = if (position == 0) ContestDetailCompetitionFragment.newInstance(contestId)
                else ContestDetailMyFragment.newInstance(ContestTabItemUiState.hotTabItem(contestId))
        }
        binding.llContestDetailWorkTitle.setUpWithViewPager2(binding.vpContestDetail,
            arrayOf(getString(R.string.hs_contest_tab_entries), getString(R.string.hs_contest_tab_mine)))
        binding.tvContestDetailJoin.onClick { ContestDesignSubmitter.show(this, viewModel.contestInfo) }
        // The App / Web switch: the tapped side reads as picked and shows its award list, the other list is hidden.
        fun pickAwards(app: Boolean) {
            info.APP.isSelected = app
            info.WEB.isSelected = !app
            info.appAwards.visibility = if (app) View.VISIBLE else View.GONE
            info.webAwards.visibility = if (app) View.GONE else View.VISIBLE
        }
        info.APP.onClick { pickAwards(true) }
        info.WEB.onClick { pickAwards(false) }
        // The App list is picked at start, so exactly one award list is visible before any contest
        // data arrives.
        pickAwards(true)
        viewModel.contestInfoLoadTypeLiveData.observe(this) { binding.loadingContestDetail.setLoadType(it) }
        viewModel.contestInfoLiveData.observe(this) { contest ->
            binding.tvContestDetailTitle.text = contest.title
            info.tvContestInfoTitle.text = contest.title
            info.tvContestInfoDesc.text = contest.description
            info.tvContestInfoAwardDesc.text = contest.awardDescription
            info.groupContestInfoAwardDesc.visibility = if (contest.awardDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
            info.tvContestInfoRequirement.text = com.valrinor.hsdesign.utils.ContestMapperUtils.mapContestToolRequirements(contest)
            // Shows the start-to-end range with date and year. The contest times are read as epoch
            // milliseconds, as formatDateRange expects.
            info.tvContestInfoTime.text = android.text.format.DateUtils.formatDateRange(this, contest.startTime, contest.endTime, android.text.format.DateUtils.FORMAT_SHOW_DATE or android.text.format.DateUtils.FORMAT_SHOW_YEAR)
            // Only the first image is used as the background. A null image list passes null to
            // setImageUrl.
            info.ivContestBg.setImageUrl(contest.images?.firstOrNull())
            // The status view is bound only when the contest has a status.
            contest.status?.let { info.csContestStatus.bindContest(contest.id, it, contest.startTime, contest.endTime) }
            // New layout managers and adapters are set on each emission, so a refetch rebuilds
            // both award lists.
            info.appAwards.layoutManager = LinearLayoutManager(this)
            info.appAwards.adapter = AwardListAdapter(this, contest.getAppAwardInfos())
            info.webAwards.layoutManager = LinearLayoutManager(this)
            info.webAwards.adapter = AwardListAdapter(this, contest.getWebAwardInfo())
            // The join bar shows only during OnGoing. Every other status, including a missing one,
            // hides it.
            binding.flContestDetailJoinContainer.visibility = if (contest.status == com.valrinor.hscontestapi.model.ContestStatus.OnGoing) View.VISIBLE else View.GONE
        }
        // Collection runs in the activity's lifecycle scope, so each contribution success event
        // hides the submit dialog for as long as the activity lives.
        lifecycleScope.launch { HSBus.of<ContributeSuccessEvent>().collect { ContestDesignSubmitter.hide(this@ContestDetailActivity) } }
        // Both observers are registered before the fetch starts, so the first result and its load
        // states reach them.
        viewModel.initContestId(contestId)
        viewModel.fetchContestInfo()
    }
}
