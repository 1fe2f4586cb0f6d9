/*
 * Shows a bottom-anchored survey filter dialog that lists filter clusters and enables a submit
 * button once enough items are selected. Arguments from newInstance reach the view model through
 * its saved state. The view model's cluster flow drives the list, the subtitle and the submit
 * button. Close and submit both ask a parent ISurveyNavController to exit.
 */
package com.valrinor.hsdesigncore.widget.survey

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.transition.Slide
import com.valrinor.hsdesignapi.interf.ISurveyNavController
import com.valrinor.hsdesigncore.R
import com.valrinor.hsdesigncore.databinding.HsLayoutSurveyFilterDialogBinding
import com.valrinor.hsdesigncore.widget.filter.HSFilterItemUiState
import com.valrinor.hsdesigncore.widget.filter.HSMultiClusterFilterArgs
import com.talvario.android.binding.viewBindings2
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.stringRes
import com.talvario.base.KV
import com.talvario.base.utils.FragmentHelper
import com.talvario.utils.WindowUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class HSSurveyFilterClustersDialog :
  AppCompatDialogFragment(R.layout.hs_layout_survey_filter_dialog) {
  private val binding: HsLayoutSurveyFilterDialogBinding by viewBindings2(HsLayoutSurveyFilterDialogBinding::bind)
  /**
   * The factory uses the fragment arguments as default saved state, so the "__HSSurveyFilterArgs"
   * entry put by newInstance becomes available to the view model.
   */
  private val viewModel: HSSurveyFilterDialogViewModel by createViewModelLazy(
    HSSurveyFilterDialogViewModel::class,
    { viewModelStore },
    factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
  )
  /**
   * Looks up a parent implementing ISurveyNavController; when none is found, the close and submit
   * clicks skip navigation.
   */
  private val navController by lazy {
    FragmentHelper.findInstanceParent(this, ISurveyNavController::class.java)
  }
  private val adapter by lazy { HSSurveyFilterListAdapter() }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The style is set in onAttach so it is in place before the dialog is created.
    setStyle(STYLE_NO_TITLE, R.style.HSBottomShowDialogTheme)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.window?.let {
      with(it.decorView) {
        setPadding(0, 0, 0, 0)
      }
      val attr = it.attributes
      attr.width = WindowManager.LayoutParams.MATCH_PARENT
      // Height is 85% of the window height, truncated; a 2000 px window gives 1700 px.
      attr.height = (WindowUtils.getWindowSize().y * 0.85).toInt()
      attr.gravity = Gravity.BOTTOM
      it.attributes = attr
    }
    binding.rvFilter.apply {
      layoutLinear()
      adapter = this@HSSurveyFilterClustersDialog.adapter
      itemAnimator = null
    }
    binding.ivSurveyClose.setOnClickListener {
      // Only closing stores this flag; submitting does not.
      KV.defaultKV().putInt("HS_SURVEY_CLOSE_001", 1)
      navController?.navExit()
    }
    binding.tvSubmit.setOnClickListener {
      // Commits the selection before exiting.
      viewModel.onCommit()
      navController?.navExit()
    }
    viewLifecycleOwner.lifecycleScope.apply {
      launch {
        viewModel.multiClusterFilterClusters.distinctUntilChangedBy {
          it.title
        }
      }
      // Updates run only when the cluster list changes, not on other state changes.
      launch {
        viewModel.multiClusterFilterClusters.distinctUntilChangedBy {
          it.clusters
        }.collect {
          adapter.submitList(it.clusters)
          binding.tvFillSurveySubtitle.text = context?.getString(
            R.string.hs_question_subTitle_tips,
            it.clusters.size
          )
          // Flattens the items of every cluster and keeps the selected ones.
          val selectedItems =
            it.clusters.fold(mutableListOf<HSFilterItemUiState>()) { acc, cluster -> acc += cluster.items; acc }
              .filter { it.selected }
          // Counts selections, not clusters covered: with 3 clusters and 2 selected items the
          // button is gray and disabled and reads "(2/3)".
          if (selectedItems.size < it.clusters.size) {
            binding.tvSubmit.isEnabled = false
            binding.tvSubmit.setBackgroundResource(R.drawable.hs_btn_gray)
          } else {
            binding.tvSubmit.isEnabled = true
            binding.tvSubmit.setBackgroundResource(R.drawable.hs_btn_black)
          }
          binding.tvSubmit.text = stringRes(R.string.hs_question_submit_btn) + "(${selectedItems.size}/${it.clusters.size})"
        }
      }
    }

  }

  companion object {
    fun newInstance(args: HSMultiClusterFilterArgs): HSSurveyFilterClustersDialog {
      return HSSurveyFilterClustersDialog().also {
        it.arguments = Bundle().apply {
          putSerializable("__HSSurveyFilterArgs", args)
        }
        // A single 300 ms Slide is shared by the enter and exit transitions.
        val slide = Slide().apply {
          duration = 300L
        }
        it.enterTransition = slide
        it.exitTransition = slide
      }
    }
  }
}
