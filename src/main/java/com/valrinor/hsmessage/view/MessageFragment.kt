package com.valrinor.hsmessage.view

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.globalization.GlobalTextUtils
import com.valrinor.hsmessage.MessageCenter
import com.valrinor.hsmessage.R
import com.valrinor.hsmessage.adapter.MessageTabAdapter
import com.valrinor.hsmessage.databinding.FragmentMessageBinding
import com.valrinor.hsmessage.model.MessageConstants
import com.valrinor.hsmessage.viewmodel.MessageViewModel
import com.talvario.android.common.onClick
import com.talvario.base.KV
import com.talvario.base.features.IRefreshable
import kotlinx.coroutines.launch

/**
 * The main screen's message tab: one list per category from the tab config, a red dot on each
 * category with unread messages, and a tip asking for notification permission.
 */
class MessageFragment : Fragment(), IRefreshable {

    lateinit var binding: FragmentMessageBinding
    val viewModel: MessageViewModel by viewModels()
    var tabAdapter: MessageTabAdapter? = null
    var categories: List<String> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(R.string.hs_message_title)
        binding.tvTip.setText(R.string.hs_message_permission_push_tip)
        binding.tvNotify.setText(R.string.hs_message_permission_push_notify_me)
        binding.tvCloseTip.onClick {
            // Closing counts as a tip shown, so it stays away for the next 7 days.
            KV.defaultKV().putLong("push_permission_last_tip_time", System.currentTimeMillis())
            binding.rlNotify.isVisible = false
        }
        binding.tvNotify.onClick {
            try {
                startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiFlow.collect { render(it) }
        }
        MessageCenter.unReadCounts.observe(viewLifecycleOwner) { showRedDots(it) }
        viewModel.requestTabConfig()
    }

    override fun onResume() {
        super.onResume()
        MessageCenter.updateUnReadCount(false)
    }

    fun render(state: MessageViewModel.UIState) {
        binding.rlNotify.isVisible = state.showPermissionTip
        val config = state.tabConfig ?: return
        val keys = config.keys.toList()
        if (keys == categories) return
        categories = keys
        // Each value names a string resource holding the tab's title.
        val titles = keys.map { GlobalTextUtils.get(config.getString(it)) as CharSequence }.toTypedArray()
        tabAdapter = MessageTabAdapter(this, keys)
        binding.viewPager.adapter = tabAdapter
        binding.tabLayout.setUpWithViewPager2(binding.viewPager, titles)
        MessageCenter.unReadCounts.value?.let { showRedDots(it) }
    }

    /** Unread likes show under the activity tab, whose list holds the like entrance. */
    fun showRedDots(counts: Map<String, Int>) {
        categories.forEachIndexed { i, category ->
            val unread = (counts[category] ?: 0) + if (category == MessageConstants.ACTIVITY) counts[MessageConstants.LIKE] ?: 0 else 0
            binding.tabLayout.setRedDot(i, unread > 0)
        }
    }

    override fun refresh() {
        tabAdapter?.refresh(binding.viewPager.currentItem)
    }

    override fun silentRefresh() {
        viewModel.requestTabConfig()
        MessageCenter.updateUnReadCount(false)
    }

    override fun scrollToTop() {
        tabAdapter?.scrollToTop(binding.viewPager.currentItem)
    }
}
