/*
 * A base ViewModel whose subclasses expose one Flow of PagingData holding non-null UiState items.
 */
package com.talvario.android.mvi

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

abstract class BasePagingViewModel<UiState : Any> : ViewModel() {

    abstract val pagingFlow: Flow<PagingData<UiState>>
}
