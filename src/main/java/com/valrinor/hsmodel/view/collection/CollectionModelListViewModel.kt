/*
 * Reads a model package from saved state, pages its models through ModelListPagingSource and
 * exposes them as list UI states. Collect events from ModelManager are merged into each loaded
 * page, so items show the latest collected state and favorites id. Each model gets a callback that
 * collects it, and the package itself becomes a header item when present.
 */
package com.valrinor.hsmodel.view.collection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.valrinor.hsmodel.ModelManager
import com.valrinor.hsmodel.api.ModelPackagePageListData
import com.valrinor.hsmodel.model.ModelInfo
import com.valrinor.hsmodel.model.ModelListItemUiState
import com.talvario.android.common.appScope
import com.talvario.android.mvi.BasePagingViewModel
import com.talvario.android.paging.PagingDataRepository
import com.talvario.android.paging.inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CollectionModelListViewModel(savedStateHandle: SavedStateHandle) : BasePagingViewModel<ModelListItemUiState>() {

    /**
     * Null when the key is missing; the paging source then gets an empty id and no header is
     * added.
     */
    val modelPackage = savedStateHandle.get<ModelPackagePageListData>("__ModelPackage")

    val repository: PagingDataRepository<ModelInfo> by lazy {
        PagingDataRepository(viewModelScope) {
            ModelListPagingSource(
                modelPackage?.id ?: ""
            )
        }
    }

    override val pagingFlow: Flow<PagingData<ModelListItemUiState>> by lazy {
        // Merge collect events into the loaded pages so the collected state stays current
        repository.getPagingFlow(PagingConfig(pageSize = 20)).inject(
            viewModelScope,
            repository.invalidateFlow,
            ModelManager.modelCollectEventFlow
        ) { data, events ->
            data.map {
                // Only the first event with a matching id is used, and null events are skipped.
                // For example, item id 7 with event {id 7, collected true} becomes a copy with
                // collected true.
                val event = events.firstOrNull { event -> event?.id == it.id }
                if (event != null) {
                    it.copy(collected = event.collected, favoritesId = event.favoritesId)
                } else {
                    it
                }
            }
        }.map { data ->
            data.map<ModelInfo, ModelListItemUiState> {
                // The click callback launches collectModel in appScope with the source tag
                // "collection".
                ModelListItemUiState.Model(it) { model ->
                    appScope.launch { ModelManager.collectModel(model, null, "collection") }
                }
            }.run {
                // With no package, the page is returned as it is, without a header.
                if (modelPackage == null) {
                    return@run this
                }
                insertHeaderItem(item = ModelListItemUiState.ModelPackage(modelPackage))
            }
        }
    }

    companion object

}
