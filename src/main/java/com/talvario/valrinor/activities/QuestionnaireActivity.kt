/*
 * Builds the questionnaire screen from the view model's flows. The title, the answer list, the
 * start button's state and the skip signal are each collected in lifecycleScope. Tapping start
 * sends the selected answer's id to occupationUpdate. The collectors are launched before
 * initQuestionnaire, and on lifecycleScope's immediate main dispatcher each starts collecting at
 * once, so none misses the first values that loading emits.
 */
package com.talvario.valrinor.activities

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.talvario.android.common.layoutLinear
import com.talvario.base.components.BaseActivity
import com.talvario.valrinor.R
import com.talvario.valrinor.apapter.QuestionnaireListAdapter
import com.talvario.valrinor.utils.HSLoginBroadcastUtil
import com.talvario.valrinor.vm.QuestionnaireViewModel
import kotlinx.coroutines.launch

/**
 * Questionnaire shown after activation (valrinor://m.valrinor.com/questionnaire): one question,
 * one answer picked, sent as the user's purpose; skip or a saved answer closes it.
 */
class QuestionnaireActivity : BaseActivity() {
    /**
     * Scoped to this activity's ViewModelStore, so the same view model comes back across
     * configuration changes.
     */
    private val viewModel by ViewModelLazy(
        QuestionnaireViewModel::class, ViewModelStoreProvider(this), DefaultViewModelFactoryProvider(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hs_activity_questionnaire)
        // The account was activated and its session stored before this screen opened.
        HSLoginBroadcastUtil.sendLoginSucceedBroadcast()
        val adapter = QuestionnaireListAdapter()
        requireViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutLinear()
            it.adapter = adapter
        }
        val title = requireViewById<TextView>(R.id.tvTitle)
        val start = requireViewById<TextView>(R.id.btnStart)
        // Skip closes the screen without sending an answer.
        requireViewById<TextView>(R.id.tvSkip).setOnClickListener { finish() }
        start.setOnClickListener {
            // Does nothing when there is no selection or no id; each tap launches a separate
            // update.
            viewModel.selectBean.value?.id?.let { lifecycleScope.launch { viewModel.occupationUpdate(it) } }
        }
        lifecycleScope.launch { viewModel.titleData.collect { title.text = it } }
        lifecycleScope.launch { viewModel.answersBean.collect { adapter.submitList(it) } }
        // Start stays disabled while nothing is selected.
        lifecycleScope.launch { viewModel.selectBean.collect { start.isEnabled = it != null } }
        lifecycleScope.launch { viewModel.skip.collect { if (it == true) finish() } }
        lifecycleScope.launch { viewModel.initQuestionnaire() }
    }
}
