/*
 * A dropdown filter popup that lists the filter items from the view model's filterCluster in a
 * flex-box list. Choosing an item runs that item's own handler and then removes the popup, and
 * tapping the root view removes it too. The callback is told when the view is created (show) and
 * destroyed (dismiss), and is cleared on detach. newInstance stores the args in the arguments
 * bundle, which the saved-state factory passes to the view model as default state.
 */
package com.valrinor.hsdesigncore.widget.filter

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import com.valrinor.hsdesigncore.R
import com.valrinor.hsdesigncore.databinding.HsFragmentDropDownFilterBinding
import com.talvario.android.binding.viewBindings2
import com.talvario.android.common.detachSelf
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp
import com.talvario.layoutmanager.DesignerFlexBoxLayoutManager
import com.talvario.utils.ColorUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class HSDropDownPopFragment : Fragment(R.layout.hs_fragment_drop_down_filter) {

    // View model backed by a saved-state factory seeded with the fragment arguments
    val viewModel by createViewModelLazy(
        HSDropDownPopViewModel::class,
        { this.viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )
    val viewBinding: HsFragmentDropDownFilterBinding by viewBindings2(HsFragmentDropDownFilterBinding::bind)

    /**
     * Kept only as an in-memory field, not in the arguments bundle; it is set by newInstance or
     * setPopCallback.
     */
    private var popCallback: IHSDropDownPopCallback? = null

    val adapter by lazy {
        HSFilterItemsAdapter()
    }

    fun setPopCallback(popCallback: IHSDropDownPopCallback?) {
        this.popCallback = popCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the dismiss call in onDestroyView, so each view created gives one show and
        // one dismiss.
        popCallback?.onDropDownPopShow()

        viewBinding.root.onClick {
            detachSelf()
        }

        viewBinding.rvDropDownFilter.apply {
            // The eight radii are zero for the first two corner pairs and 16dp for the last two,
            // so only two corners are rounded.
            background = ColorUtil.rectDrawable(
                Color.WHITE,
                floatArrayOf(
                    0F, 0F, 0F, 0F,
                    16.toDp().toFloat(), 16.toDp().toFloat(), 16.toDp().toFloat(), 16.toDp().toFloat()
                )
            )
            layoutManager = DesignerFlexBoxLayoutManager(context)
            adapter = this@HSDropDownPopFragment.adapter
            // With no item animator, list updates from submitList are shown without change
            // animations.
            itemAnimator = null
        }

        // Collection runs in the view's lifecycle scope, so it ends when the view is destroyed,
        // and null clusters are skipped until one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filterCluster.filterNotNull().collect {
                // Each item is copied with a wrapped onSelect, so the original handler runs first
                // and then the popup closes itself.
                adapter.submitList(it.items.map { item ->
                    item.copy(onSelect = {
                        item.onSelect.invoke()
                        detachSelf()
                    })
                })
            }
        }

        // The same set is used for both enter and exit: over 300 ms the background fades and the
        // list slides from the top edge.
        val transitions = TransitionSet().apply {
            setDuration(300)
            addTransition(
                Fade().apply {
                    this.addTarget(viewBinding.vDropDownFilterBg)
                }
            )
            addTransition(
                Slide().apply {
                    slideEdge = Gravity.TOP
                    this.addTarget(viewBinding.rvDropDownFilter)
                }
            )
            setInterpolator(AccelerateDecelerateInterpolator())
        }
        enterTransition = transitions
        exitTransition = transitions
    }

    override fun onDestroyView() {
        super.onDestroyView()
        popCallback?.onDropDownPopDismiss()
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment no longer holds the callback once it is
        // detached.
        popCallback = null
        super.onDetach()
    }

    interface IHSDropDownPopCallback {
        fun onDropDownPopShow()

        fun onDropDownPopDismiss()
    }

    companion object {
        fun newInstance(
            args: HSSingleClusterFilterArgs,
            callback: IHSDropDownPopCallback?
        ) = HSDropDownPopFragment().apply {
            this.arguments = Bundle().apply {
                // The saved-state factory receives this bundle as the view model's defaults, so
                // the args are available under this key.
                putSerializable("__DROP_DOWN_POP_ARGS", args)
            }
            this.setPopCallback(callback)
        }
    }

}
