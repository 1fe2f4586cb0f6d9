/*
 * A two-column picker for model types: parent tiers in a vertical list on the left, and the
 * children of the selected parent in a three-column waterfall. setData builds UI states from the
 * given tiers and the current values of the two flows. Tapping a parent writes treeFilter, and
 * tapping a child calls onChose. Nothing here collects the flows, so the caller must call setData
 * again to show a new parent's children.
 */
package com.valrinor.hsmodel.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrinor.hsmodel.databinding.LayoutFilterModelTypeBinding
import com.valrinor.hsmodel.model.MetaTier
import com.valrinor.hsmodel.model.MetaTierChild
import com.valrinor.hsmodel.view.adapter.MetaTierChildUiState
import com.valrinor.hsmodel.view.adapter.MetaTierUiState
import com.valrinor.hsmodel.view.adapter.ModelSubTypeFilterAdapter
import com.valrinor.hsmodel.view.adapter.ModelTypeFilterAdapter
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.layoutWaterfall
import com.talvario.android.common.toDp
import com.talvario.utils.ColorUtil
import kotlinx.coroutines.flow.MutableStateFlow

// hsModel模块的类型选择过滤器，展示两列，一列是父列表，一列是子列表，可以根据选择的父级展示对应的子级
class ModelTypeFilterView(
    context: Context,
    val onChose: (item: MetaTierChild) -> Unit // 子级的回调
) : FrameLayout(context) {

    val binding = LayoutFilterModelTypeBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )
    val adapter = ModelTypeFilterAdapter()
    val childAdapter = ModelSubTypeFilterAdapter()

    init {
        // 样式
        addView(binding.root, -1, (210 + 210 + 60).toDp()) // 固定高度 480
        binding.parentList.layoutLinear() // 父级列表
        binding.parentList.adapter = adapter
        binding.root.background = ColorUtil.rectDrawable(
            Color.parseColor("#fff2f2f2"),
            // 仅底部两角为圆角
            floatArrayOf(
                0f, 0f, 0f, 0f,
                16.toDp().toFloat(), 16.toDp().toFloat(), 16.toDp().toFloat(), 16.toDp().toFloat()
            )
        )
        binding.childList.layoutWaterfall(3) // 子级列表：流式布局，3列
        binding.childList.adapter = childAdapter
    }

    fun setData(
        value: List<MetaTier>,
        treeFilter: MutableStateFlow<MetaTier?>,
        childTreeFilter: MutableStateFlow<MetaTierChild?>
    ) {
        // An empty list returns at once and leaves both adapters showing their previous lists.
        if (value.isEmpty()) return
        // If there is no current parent or its uuid is not in the list, the first tier is chosen.
        // For example, with tiers A, B, C: a filter of B gives 1, and null gives -1, so 0 is used.
        // treeFilter itself is not changed by this fallback.
        val index = value.indexOfFirst { it.uuid == treeFilter.value?.uuid }.let {
            if (it < 0) 0 else it
        }
        // 父级列表
        val adapter = adapter
        adapter.submitList(value.map {
            MetaTierUiState(
                selected = value[index].uuid == it.uuid,
                data = it,
                onClick = {
                    treeFilter.value = it
                })
        })

        // 根据父级获取的子级列表 index
        val childAdapter = childAdapter
        // A null metaChildTiers passes null to submitList, which clears the child list.
        childAdapter.submitList(value[index].metaChildTiers?.map {
            MetaTierChildUiState(
                selected = it.uuid == childTreeFilter.value?.uuid,
                data = it,
                onClick = onChose // 子级的回调
            )
        })
    }
}
