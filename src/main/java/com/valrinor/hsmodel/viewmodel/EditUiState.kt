package com.valrinor.hsmodel.viewmodel

import com.valrinor.hsmodel.model.ModelBoardInfo
import com.valrinor.hsmodel.model.ModelInfo

/**
 * 模型编辑界面 UI 状态
 */
data class EditUiState(
    // 是否处于可编辑状态
    val editable: Boolean,
    // 当前已选择的模型列表
    val selectedItem: List<ModelInfo>,
    // 模型板块信息
    val info: ModelBoardInfo,

    // 模型收起状态
    val collapsed: Boolean
)
