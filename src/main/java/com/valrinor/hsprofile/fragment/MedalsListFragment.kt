/*
 * Shows a paged list of medal groups and opens a medal detail screen when an item is clicked. The
 * factory gets the fragment's arguments as saved-state defaults, so the values packed by
 * newInstance reach the view model. The click handler reads uid and total size back from there,
 * sends them on with the clicked group and medal, and then notifies the outer clickCallBack.
 */
package com.valrinor.hsprofile.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsdesignapi.model.MedalClassifyData
import com.valrinor.hsdesignapi.model.MedalListSelfData
import com.valrinor.hsprofile.adapter.MedelsListPagingAdapter
import com.valrinor.hsprofile.model.MedelsCollectionListViewModel
import com.talvario.base.utils.ActivityHelper
import com.taobao.android.nav.Nav

class MedalsListFragment : BasePagingFragment<MedalClassifyData>() {

    private val viewModelDelegate = createViewModelLazy(
        MedelsCollectionListViewModel::class,
        { viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )

    override val viewModel: MedelsCollectionListViewModel
        get() = viewModelDelegate.value

    private val pagingAdapterValue: MedelsListPagingAdapter = MedelsListPagingAdapter()

    override val pagingAdapter: MedelsListPagingAdapter
        get() = pagingAdapterValue

    var clickCallBack: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes a decoration is already attached at index 0; if the list has none, this call
        // throws.
        viewBinding.recyclerView.removeItemDecorationAt(0)
        pagingAdapter.clickCallBack = { group, data ->
            val bundle = Bundle()
            bundle.putSerializable("MEDAL_CLASSIFY_DATA", group)
            bundle.putSerializable("MEDAL_LIST_DATA", data)
            bundle.putString("uid", viewModel.uid)
            viewModel.medalTotalSize?.let {
                bundle.putInt("MEDAL_TOTAL_SIZE", it.toInt())
            }

            Nav.from(ActivityHelper.getCurrentActivity())
                .withExtras(bundle)
                .toUri("valrinor://m.valrinor.com/medelsDetail")
            clickCallBack?.invoke()
        }
    }


    companion object {

        fun newInstance(
            medalListSelfData: MedalListSelfData,
            uid: String?,
            medalTotalSize: Int?
        ): MedalsListFragment {
            val fragment = MedalsListFragment()
            val bundle = Bundle()
            bundle.putSerializable("MEDELS_DATA", medalListSelfData)
            bundle.putString("uid", uid)
            // A null total leaves the key out rather than writing a default number.
            medalTotalSize?.let { bundle.putInt("MEDAL_TOTAL_SIZE", it) }
            fragment.arguments = bundle
            return fragment
        }

    }

    fun refresh() {
        // Uses the view's lifecycle, so calling this before the view exists or after it is
        // destroyed throws; the reload waits until that lifecycle is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            pagingAdapter.refresh()
        }
    }
}
