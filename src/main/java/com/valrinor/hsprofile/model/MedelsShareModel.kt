/*
 * Prepares a medal-sharing screen from saved navigation arguments. On creation it copies the medal
 * list into a row list, moves the tail of an incomplete last row of seven into an extra list, then
 * publishes the data and a count description. Both lists are built before medalListFlow is set, so
 * observers of the flow see them filled.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrinor.hsdesignapi.model.MedalClassifyData
import com.valrinor.hsdesignapi.model.MedalListData
import com.valrinor.hsprofile.R
import com.talvario.appinfo.AppGlobals
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MedelsShareModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val args: MedalClassifyData? = savedStateHandle["MEDAL_CLASSIFY_DATA"]
    // 勋章总数量
    val medalTotalSize: Int = savedStateHandle["MEDAL_TOTAL_SIZE"] ?: 0

    val medalListFlow: MutableStateFlow<MedalClassifyData?> = MutableStateFlow(null)

    //勋章描述
    val medelDescription = MutableLiveData<String>()

    val medalListHorizontal = mutableListOf<MedalListData>()

    val medalListHorizontalEx = mutableListOf<MedalListData>()



    /**
     * Returns an empty string for exactly one medal; otherwise the size is formatted into the
     * medal_total_earned resource text.
     */
    fun getMedelDescription(size: Int?): String {
        return if(size != null && size == 1) "" else String.format(AppGlobals.getApplication().getString(R.string.medal_total_earned),"$size")
    }

    init {
        viewModelScope.launch {
            try{
                // An empty list ends the coroutine early, so medalListFlow stays null and no
                // description is posted.
                args?.medalList?.let { list ->
                    if (list.isEmpty()) return@launch

                    medalListHorizontal.addAll(list)
                    // Move the last one or two medals of an incomplete row (rows of 7) into the extra list
                    if(list.size %7 < 3 && list.size > 7){
                        if(list.size %7 > 0){
                            medalListHorizontalEx.add(list.get(list.size -1))
                            medalListHorizontal.remove(list.get(list.size -1))
                        }
                        if(list.size %7 >1){
                            medalListHorizontalEx.add(0,list.get(list.size -2))
                            medalListHorizontal.remove(list.get(list.size -2))
                        }
                    }
                    // The shown count prefers medalTotalSize when above 1, else the list size;
                    // e.g. a total of 0 with 3 medals gives 3.
                    medalListFlow.value = args
                    //勋章数量
                    medelDescription.value = getMedelDescription(if(medalTotalSize>1) medalTotalSize else list.size)
                }
            }catch (throwable: Throwable){
            }
        }
    }
}
