/*
 * Screen state that pairs the collection list with the loading view's current load type.
 */
package com.valrinor.hsmodel.model

import androidx.annotation.Keep

import com.talvario.commonview.LoadingView

@Keep
data class ModelPackageUiState(
    val modelPackageList: List<ModelCollectionInfo>,
    val loadingState: LoadingView.LoadType,
)
