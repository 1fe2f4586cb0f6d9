/*
 * Loads the favorites list once when the view model is created and publishes it in
 * favoritesListFlow, then sends a reordering whose outcome lands in sortSaveFlow. Both requests
 * run in viewModelScope, so clearing the view model cancels them.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsprofile.request.AppFavoritesListRequest
import com.valrinor.hsprofile.request.AppFavoritesSortSaveRequest
import com.valrinor.hsprofile.utils.send
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class CustomSortViewModel : ViewModel(){
    val favoritesListFlow = MutableStateFlow<List<AppFavoritesData>?>(null)

    val sortSaveFlow = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            try {
                AppFavoritesListRequest().send<AppFavoritesListResponse>().let {
                    // A null response leaves the flow at null, the same as not loaded.
                    favoritesListFlow.value = it?.result
                }
            }catch (e:Throwable){
                // A failed load is only logged; the flow stays null.
                e.printStackTrace()
            }
        }
    }

    fun submit(originalSortList: List<FavoritesSortInfo>?, currentSortList: List<FavoritesSortInfo>?) {
        viewModelScope.launch {
            try {
                if (null == originalSortList || null == currentSortList) {
                    // Either list null skips the request, leaving sortSaveFlow unchanged.
                    return@launch
                }

                AppFavoritesSortSaveRequest(originalSortList, currentSortList).send<FavoritesSortSaveResponse>().let {
                    // Only an explicit true result gives true; a null response or result gives
                    // false.
                    sortSaveFlow.value = it?.result == true
                }
            }catch (e:Throwable){
                HSToast.showShort(e.message)
            }
        }
    }
}
