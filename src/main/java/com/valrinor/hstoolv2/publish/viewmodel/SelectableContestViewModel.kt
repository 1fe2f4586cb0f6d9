/*
 * Supplies a paged list of contests in which each item carries a flag saying whether it is the
 * selected one. Pages come from the lazily built repository, and the selection comes from a
 * one-slot replayed flow seeded with the saved "selectedId". combine joins the two, so pagingFlow
 * emits again whenever either side changes, and select replaces the selection without touching the
 * page source.
 */
package com.valrinor.hstoolv2.publish.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.valrinor.hstoolv2.publish.model.SelectableContest
import com.valrinor.hstoolv2.publish.model.SelectableContestPagingSource
import com.talvario.android.mvi.BasePagingViewModel
import com.talvario.android.paging.PagingDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch

class SelectableContestViewModel(savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<SelectableContest>() {

    companion object

    val repository by lazy {
        PagingDataRepository(viewModelScope) {
            SelectableContestPagingSource(
                listOf(
                    "v4",
                    "v3"
                )
            )
        }
    }

    /**
     * replay = 1 keeps the latest id for every new collector, and DROP_OLDEST lets emit replace it
     * without suspending.
     */
    private val selectedFlow = MutableSharedFlow<String?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        viewModelScope.launch {
            // A missing "selectedId" emits null, which matches no item; combine emits nothing
            // until this first value arrives.
            selectedFlow.emit(savedStateHandle.get<String>("selectedId"))
        }
    }

    //带选中状态
    private val combinedPagingFlow: Flow<PagingData<SelectableContest>> =
        combine(
            selectedFlow,
            repository.getPagingFlow(PagingConfig(pageSize = 20))
        ) { selected, pagingData ->
            pagingData.map {
                // Ids are compared as strings, so an item with id 42 is selected only when the
                // selection is "42".
                SelectableContest(it.id.toString() == selected, it)
            }
        }

    fun select(id: String) {
        viewModelScope.launch {
            runCatching {
                selectedFlow.emit(id)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    override val pagingFlow: Flow<PagingData<SelectableContest>> get() = combinedPagingFlow

}
