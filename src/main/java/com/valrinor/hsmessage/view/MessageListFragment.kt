/*
 * Shows the paged message list for one category. newInstance stores the category in the arguments,
 * and the view model factory passes them on as default saved state. onResume marks that category
 * as read through MessageCenter every time the fragment resumes. Tapping a category in the adapter
 * opens CategoryMessageListActivity. The refresh and scroll-to-top hooks act directly on the
 * binding's refresh layout and recycler view.
 */
package com.valrinor.hsmessage.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.paging.PagingDataAdapter
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsmessage.CategoryMessageListActivity
import com.valrinor.hsmessage.MessageCenter
import com.valrinor.hsmessage.adapter.MessageListPagerAdapter
import com.valrinor.hsmessage.model.MessageCardModel
import com.valrinor.hsmessage.viewmodel.MessageListViewModel
import com.talvario.android.common.toDp
import com.talvario.base.features.IRefreshable

class MessageListFragment : BasePagingFragment<MessageCardModel>(), IRefreshable {

    companion object {
        fun newInstance(category: String): MessageListFragment {
            val bundle = Bundle()
            val fragment = MessageListFragment()
            bundle.putString("category", category)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * The arguments become the SavedStateHandle defaults, so the view model can read "category".
     * No application is passed.
     */
    override val viewModel: MessageListViewModel by createViewModelLazy(
        MessageListViewModel::class,
        { this.viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )

    override val pagingAdapter: PagingDataAdapter<MessageCardModel, *> =
        MessageListPagerAdapter(
            openCategory = { category ->
                activity?.let {
                    CategoryMessageListActivity.start(it, category)
                }
            }
        )

    override fun onResume() {
        super.onResume()
        arguments?.let {
            MessageCenter.readMessage(it.getString("category"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, paging updates show without change animations.
        viewBinding.recyclerView.itemAnimator = null
        pagingAdapter.addOnPagesUpdatedListener(::onUpdate)
        // The extra bottom padding applies only when the fragment is nested inside
        // MessageFragment.
        if (parentFragment != null && parentFragment is MessageFragment) {
            viewBinding.recyclerView.setPadding(0, 0, 0, 72.toDp())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pagingAdapter.removeOnPagesUpdatedListener(::onUpdate)
    }

    fun onUpdate() {
    }

    override fun scrollToTop() {
        viewBinding.recyclerView.scrollToPosition(0)
    }

    override fun refresh() {
        // Starts a refresh from code, just as a pull gesture on the layout would.
        viewBinding.smartRefreshLayout.autoRefresh()
    }
}
