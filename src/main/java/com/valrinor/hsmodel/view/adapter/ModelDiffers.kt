/*
 * DiffUtil callbacks for the model screens' lists. Each one matches rows by an id or a uuid. A
 * matched row counts as unchanged only when its compared content is equal; otherwise DiffUtil
 * reports it as changed and it is rebound in place.
 */
package com.valrinor.hsmodel.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valrinor.hsmodel.api.ModelPackagePageListData
import com.valrinor.hsmodel.model.ModelBand
import com.valrinor.hsmodel.model.ModelBoardUiState
import com.valrinor.hsmodel.model.ModelColor
import com.valrinor.hsmodel.model.ModelInfo

/**
 * Collection pages match by id and change on any difference found by equals.
 */
object ModelCollectionInfoDiff : DiffUtil.ItemCallback<ModelPackagePageListData>() {
    override fun areItemsTheSame(o: ModelPackagePageListData, n: ModelPackagePageListData) = o.id == n.id
    override fun areContentsTheSame(o: ModelPackagePageListData, n: ModelPackagePageListData) = o == n
}

/**
 * Only the wrapped data decides content; other fields of the board state change nothing in the
 * diff.
 */
object ModelBoardInfoDiffer : DiffUtil.ItemCallback<ModelBoardUiState>() {
    override fun areItemsTheSame(o: ModelBoardUiState, n: ModelBoardUiState) = o.data.id == n.data.id
    override fun areContentsTheSame(o: ModelBoardUiState, n: ModelBoardUiState) = o.data == n.data
}

object ModelDiff : DiffUtil.ItemCallback<ModelInfo>() {
    override fun areItemsTheSame(o: ModelInfo, n: ModelInfo) = o.id == n.id
    override fun areContentsTheSame(o: ModelInfo, n: ModelInfo) = o == n
}

object ModelColorDiffer : DiffUtil.ItemCallback<ModelColor>() {
    override fun areItemsTheSame(o: ModelColor, n: ModelColor) = o.id == n.id
    override fun areContentsTheSame(o: ModelColor, n: ModelColor) = o == n
}

object ModelBandDiffer : DiffUtil.ItemCallback<ModelBand>() {
    override fun areItemsTheSame(o: ModelBand, n: ModelBand) = o.id == n.id
    override fun areContentsTheSame(o: ModelBand, n: ModelBand) = o == n
}

/**
 * Tier rows use uuid as their identity and also redraw when only the selection changes.
 */
object MetaTierDiffer : DiffUtil.ItemCallback<MetaTierUiState>() {
    override fun areItemsTheSame(o: MetaTierUiState, n: MetaTierUiState) = o.data.uuid == n.data.uuid
    override fun areContentsTheSame(o: MetaTierUiState, n: MetaTierUiState) = o.selected == n.selected && o.data == n.data
}

/**
 * Child rows follow the same rule as MetaTierDiffer: uuid for identity, and selection plus data
 * for content.
 */
object MetaTierChildDiffer : DiffUtil.ItemCallback<MetaTierChildUiState>() {
    override fun areItemsTheSame(o: MetaTierChildUiState, n: MetaTierChildUiState) = o.data.uuid == n.data.uuid
    override fun areContentsTheSame(o: MetaTierChildUiState, n: MetaTierChildUiState) = o.selected == n.selected && o.data == n.data
}
