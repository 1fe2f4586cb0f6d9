/*
 * Lets the user reorder favorites by dragging and then save the new order. The view model's
 * favoritesListFlow supplies the list, and each non-empty emission rebuilds the adapter, a
 * DragCallBack holding its own copy of the items, and an ItemTouchHelper. A move reported by the
 * adapter enables the Done button. Done sends the old and new id/sort pairs to the view model, and
 * the screen closes once sortSaveFlow emits true.
 */
package com.valrinor.hsprofile.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.adapter.DragAdapter
import com.valrinor.hsprofile.databinding.ActivityCustomSortBinding
import com.valrinor.hsprofile.model.AppFavoritesData
import com.valrinor.hsprofile.model.CustomSortViewModel
import com.valrinor.hsprofile.model.FavoritesSortInfo
import com.valrinor.hsprofile.widget.DragCallBack
import com.valrinor.hsprofile.widget.GridSpaceItemDecoration
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp
import com.talvario.base.components.BaseActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CustomSortActivity : BaseActivity() {
    val binding: ActivityCustomSortBinding by lazy {
        ActivityCustomSortBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    val viewModel: CustomSortViewModel by viewModels()

    lateinit var mAdapter: DragAdapter
    lateinit var mGridItemDecoration: GridSpaceItemDecoration
    lateinit var dragCallBack: DragCallBack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.ivClose.onClick {
            finish()
        }

        binding.tvDone.onClick {
            // oldSort is null when the view model holds no list; newSort is read from the
            // callback's list, copied with toList before mapping.
            val oldSort = viewModel.favoritesListFlow.value?.map { FavoritesSortInfo(it.id, it.sort) }
            val newSort = dragCallBack.data.toList().map { FavoritesSortInfo(it.id, it.sort) }
            viewModel.submit(oldSort, newSort)
        }
        lifecycleScope.launch {
            viewModel.favoritesListFlow.collect {
                if (it.isNullOrEmpty().not()) {
                    initRecycleView(it)
                    setListener()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.sortSaveFlow.collect {
                if (it) { finish() }
            }
        }
    }

    fun initRecycleView(datas: List<AppFavoritesData>?) {
        if (datas.isNullOrEmpty()) return
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        // The decoration is added only once, at index 0, so later list emissions do not stack
        // extra spacing.
        if (!::mGridItemDecoration.isInitialized) {
            mGridItemDecoration = GridSpaceItemDecoration(SPAN_COUNT, 8.toDp())
            binding.recycleView.addItemDecoration(mGridItemDecoration, 0)
        }
        mAdapter = DragAdapter(this, datas)
        binding.recycleView.adapter = mAdapter

        // The callback receives a separate ArrayList copy of datas rather than the same list given
        // to the adapter.
        dragCallBack = DragCallBack(mAdapter, ArrayList<AppFavoritesData>().apply {
            this.addAll(datas)
        })
        val itemTouchHelper = ItemTouchHelper(dragCallBack)
        itemTouchHelper.attachToRecyclerView(binding.recycleView)
        mAdapter.setOnItemClickListener(object : DragAdapter.OnItemClickListener {
            override fun onItemLongClick(viewHolder: DragAdapter.ViewHolder) {
                // A long press starts a drag unless the row sits at the adapter's fixedPosition,
                // which cannot be dragged this way.
                if (viewHolder.adapterPosition != mAdapter.fixedPosition)
                    itemTouchHelper.startDrag(viewHolder)
            }
        })
    }

    fun setListener() {
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                // The enabled check makes the background swap happen only once, on the first move
                // the adapter reports.
                if (!binding.tvDone.isEnabled) {
                    binding.tvDone.isEnabled = true
                    binding.tvDone.setBackgroundResource(R.drawable.bg_custom_sort_done_enabled_btn)
                }
            }

        })
    }

    companion object {
        /**
         * JvmField exposes SPAN_COUNT as a plain static field; its value is the column count given
         * to the spacing decoration.
         */
        @JvmField
        var SPAN_COUNT = 4
    }
}
