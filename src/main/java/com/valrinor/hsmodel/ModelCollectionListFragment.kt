/*
 * Lists model packages in a paged two-column waterfall and opens a package list screen when one is
 * tapped. Before that screen starts, the click handler has the view model cache its paging state,
 * then passes the cache key and the tapped item's id.
 */
package com.valrinor.hsmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsmodel.api.ModelPackagePageListData
import com.valrinor.hsmodel.view.collection.ModelPackageListActivity
import com.talvario.android.common.layoutWaterfall
import com.talvario.android.common.toDp
import com.talvario.base.utils.ActivityHelper

class ModelCollectionListFragment : BasePagingFragment<ModelPackagePageListData>() {

    override val viewModel by createViewModelLazy(ModelCollectionListViewModel::class, {
        // The view model is scoped to this fragment, and the factory below seeds its
        // SavedStateHandle from the fragment arguments.
        this.viewModelStore
    }, factoryProducer = {
        SavedStateViewModelFactory(null, this, arguments)
    })
    override val pagingAdapter = ModelCollectionPagingAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = viewBinding.recyclerView
        recyclerView.removeItemDecorationAt(0)
        val numColumn = 2
        recyclerView.layoutWaterfall(numColumn)
        recyclerView.setPadding(21.toDp(), 12.toDp(), 21.toDp(), 12.toDp())
        // setPagingCache runs first, so it still happens when no current activity is found and
        // nothing opens.
        pagingAdapter.clickCallBack = {
            viewModel.setPagingCache()
            ActivityHelper.getCurrentActivity()?.let { currentActivity ->
                ModelPackageListActivity.start(currentActivity, viewModel.cacheKey, it?.id)
            }
        }
    }
}
