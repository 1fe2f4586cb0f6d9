/*
 * Shows a paged list of models in a three-column grid, supplying the view model and paging adapter
 * to a base paging fragment. newInstance stores a model package as a serializable argument. After
 * the base setup, onViewCreated turns off pull-to-refresh, widens a leading package header and the
 * last item to the full row, and adds per-column spacing. Both the span lookup and the decoration
 * peek the adapter's first item to detect the header, so they agree on column positions.
 */
package com.valrinor.hsmodel.view.collection

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.common.mvi.view.BasePagingFragment
import com.valrinor.hsmodel.api.ModelPackagePageListData
import com.valrinor.hsmodel.model.ModelListItemUiState
import com.valrinor.hsmodel.view.adapter.CollectionModelListPagingAdapter
import com.talvario.android.common.toDp

class CollectionModelListFragment : BasePagingFragment<ModelListItemUiState>() {

    override val viewModel by viewModels<CollectionModelListViewModel>()
    /**
     * Created once on first access, so the span lookup and decoration below peek the same
     * instance.
     */
    override val pagingAdapter by lazy { CollectionModelListPagingAdapter() }

    companion object {
        fun newInstance(modelPackage: ModelPackagePageListData): CollectionModelListFragment {
            return CollectionModelListFragment().apply {
                arguments = Bundle().apply {
                    // The package must be Serializable, and it can only be read back under this
                    // exact key.
                    putSerializable("__ModelPackage", modelPackage)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
        viewBinding.recyclerView.run {
            // Disables item animations when pages load or items change.
            itemAnimator = null
            layoutManager = GridLayoutManager(context, 3).apply {
                // The package header and the last item take the full row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Paging's peek does not trigger loading and returns null for an unloaded
                        // item, so the header then takes one cell.
                        return if (position == 0 && pagingAdapter.peek(0) is ModelListItemUiState.ModelPackage) {
                            3
                        } else if (position + 1 == adapter?.itemCount) {
                            3
                        } else {
                            1
                        }
                    }
                }
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    var isHeader = false
                    val peek: ModelListItemUiState? =
                        pagingAdapter.peek(0)
                    if (peek is ModelListItemUiState.ModelPackage) {
                        isHeader = true
                    }
                    when (val viewHolder = parent.findContainingViewHolder(view)) {
                        is CollectionModelListPagingAdapter.ModelPackageItemViewHolder -> {
                            outRect.right = 14.toDp()
                            outRect.left = 14.toDp()
                            outRect.bottom = 16.toDp()
                        }
                        is CollectionModelListPagingAdapter.ModelItemViewHolder -> {
                            // The header is excluded from column counting, so with a header the
                            // model at adapter position 4 gives pos 3, column 0.
                            val pos =
                                if (isHeader) viewHolder.bindingAdapterPosition - 1 else viewHolder.bindingAdapterPosition
                            // Each column loses 17dp in total (14.5+2.5, 8.5+8.5, 2.5+14.5), so
                            // cells stay equal width with 11dp gaps between them.
                            when (pos % 3) {
                                0 -> {
                                    outRect.left = 14.5f.toDp()
                                    outRect.right = 2.5f.toDp()
                                }
                                1 -> {
                                    outRect.left = 8.5f.toDp()
                                    outRect.right = 8.5f.toDp()
                                }
                                2 -> {
                                    outRect.left = 2.5f.toDp()
                                    outRect.right = 14.5f.toDp()
                                }
                            }
                            outRect.bottom = 14.toDp()
                        }
                    }
                }
            })
        }
    }
}
