package com.valrinor.hsmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsmodel.model.EditableModelInfo
import com.valrinor.hsmodel.view.adapter.EditableModelListAdapter
import com.valrinor.hsmodel.viewmodel.BoardDetailViewModel
import com.talvario.android.common.layoutWaterfall
import com.talvario.android.common.toDp
import com.taobao.android.nav.Nav

class DetailModelListFragment : BasePagingFragment<EditableModelInfo>() {

    // Shared with the hosting activity
    override val viewModel by createViewModelLazy(BoardDetailViewModel::class, {
        // The store comes from the activity, so this fragment reads the same view model instance
        // as its host and its sibling fragments.
        requireActivity().viewModelStore
    })

    override val pagingAdapter = EditableModelListAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.loadingView.setEmptyUIKit(EmptyUIKit())
        viewBinding.loadingView.setEmptyListener {
            // An empty list offers a jump to the model tab of the index page.
            Nav.from(requireContext()).toUri("valrinor://m.valrinor.com/index?tab=model")
        }
        val recyclerView = viewBinding.recyclerView
        // Item animations are turned off for this list.
        recyclerView.itemAnimator = null
        // Drops the first item decoration the base fragment adds; this throws if the list has
        // none.
        recyclerView.removeItemDecorationAt(0)
        val numColumn = 3
        recyclerView.layoutWaterfall(numColumn)
        recyclerView.setPadding(16.toDp(), 24.toDp(), 16.toDp(), 24.toDp())
        // Pull-to-refresh is off; only paging loads more items.
        viewBinding.smartRefreshLayout.setEnableRefresh(false)

    }
}
