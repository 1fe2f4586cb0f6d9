/*
 * Exposes a DesignBannerItem held in saved state under KEY_DESIGN_BANNER_ITEM as a Flow.
 */
package com.valrinor.hsdesign.mvi.view.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import com.valrinor.hsdesign.mvi.data.model.DesignBannerItem
import kotlinx.coroutines.flow.Flow

class DesignBannerItemViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Goes through LiveData, so a collector sees the current value and each later value set under
     * the key.
     */
    private val _bannerItem = savedStateHandle.getLiveData<DesignBannerItem>(
        KEY_DESIGN_BANNER_ITEM
    ).asFlow()
    fun getBannerItem(): Flow<DesignBannerItem> {
        return _bannerItem
    }

    companion object {
        const val KEY_DESIGN_BANNER_ITEM = "DesignBannerItem"
    }
}
