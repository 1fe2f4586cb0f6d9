/*
 * Shows a filter dialog pinned to the bottom of the screen, listing filter clusters under a title.
 * newInstance stores the arguments in a Bundle, and SavedStateViewModelFactory passes that Bundle
 * to the view model as its default saved state. Two coroutines tied to the view lifecycle watch
 * the same view-model flow: one updates the title and the other updates the list. Reset and OK
 * hand off to the view model, and OK commits before it closes the dialog.
 */
package com.valrinor.hsdesigncore.widget.filter

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import com.valrinor.hsdesigncore.R
import com.valrinor.hsdesigncore.databinding.HsLayoutFilterDialogBinding
import com.talvario.android.binding.viewBindings2
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp
import com.talvario.utils.ColorUtil
import com.talvario.utils.WindowUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class HSFilterClustersDialog : AppCompatDialogFragment(R.layout.hs_layout_filter_dialog) {
    val binding: HsLayoutFilterDialogBinding by viewBindings2(HsLayoutFilterDialogBinding::bind)
    val viewModel: HSFilterDialogViewModel by viewModels {
        SavedStateViewModelFactory(null, this, arguments)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // setStyle must run before the dialog is created, and onAttach comes early enough for
        // that.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.HSBottomShowDialogTheme)
    }

    val adapter by lazy {
        HSFilterListAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {
            // Without this, the decor view's default padding would keep the MATCH_PARENT width
            // from reaching the screen edges.
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // For example, a y value of 2000 gives a height of 1700.
            layoutParams.height = (WindowUtils.getWindowSize().y * 0.85).toInt()
            layoutParams.gravity = Gravity.BOTTOM
            attributes = layoutParams
        }

        binding.ivFilterClose.onClick {
            dismissAllowingStateLoss()
        }

        binding.tvFilterReset.background = ColorUtil.rectDrawable(0xFFF2F2F2.toInt(), 6.toDp())
        binding.tvFilterOk.background = ColorUtil.rectDrawable(0xFF171C21.toInt(), 6.toDp())

        binding.rvFilter.apply {
            layoutLinear()
            adapter = this@HSFilterClustersDialog.adapter
            // With no item animator, resubmitted lists do not play change animations.
            itemAnimator = null
        }

        binding.tvFilterReset.onClick {
            viewModel.onReset()
        }
        binding.tvFilterOk.onClick {
            viewModel.onCommit()
            // The commit runs first so it happens before the dialog goes away.
            // dismissAllowingStateLoss does not throw if the state is already saved.
            dismissAllowingStateLoss()
        }

        // A change to the clusters alone does not reset the title, because updates are compared by
        // title only.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.multiClusterFilterClusters
                .distinctUntilChangedBy { it.title }
                .collect {
                    binding.tvFilterTitle.text = it.title
                }
        }

        // The list is resubmitted only when the clusters value is unequal to the previous one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.multiClusterFilterClusters
                .distinctUntilChangedBy { it.clusters }
                .collect {
                    adapter.submitList(it.clusters)
                }
        }
    }

    companion object {
        fun newInstance(args: HSMultiClusterFilterArgs): HSFilterClustersDialog {
            return HSFilterClustersDialog().also {
                // The args must be Serializable, and the view model's saved state sees them under
                // this key.
                it.arguments = Bundle().also { bundle ->
                    bundle.putSerializable("__HSFilterArgs", args)
                }
            }
        }
    }
}
