/*
 * Builds the selectable label list for one business type by combining the currently chosen label
 * with the repository's label groups, and republishes it whenever either changes; calling select
 * swaps the chosen label, which reruns that combination.
 */
package com.valrinor.hstoolv2.publish.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrinor.hstoolv2.publish.model.LabelResponseBean
import com.valrinor.hstoolv2.publish.model.LabelResponseBean.LabelBean
import com.valrinor.hstoolv2.publish.model.SelectableLabelModel
import com.valrinor.hstoolv2.publish.repo.PublishLabelRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SelectableLabelViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    companion object {

    }

    private val repo = PublishLabelRepo.INSTANCE

    /**
     * Seeded from the saved "selectedId" entry; while it is null, no item is marked selected.
     */
    private val selectedFlow = MutableStateFlow(savedStateHandle.get<LabelBean?>("selectedId"))

    private val _uiFlow = MutableStateFlow<List<SelectableLabelModel>>(emptyList())

    val uiFlow = _uiFlow

    init {
        viewModelScope.launch {
            // Pick the label group whose business type matches the one passed in the saved state
            selectedFlow.combine(repo.flow.map {
                // Only the first group whose bizType equals the saved "bizType" is used; if none
                // matches, the list becomes empty.
                it.find { it.bizType == savedStateHandle.get<String>("bizType") }
            }) { select, current: LabelResponseBean? ->
                current?.list?.map {
                    // Selection compares ids only, so selecting a label with id 5 marks just the
                    // item with id 5, whatever its name.
                    SelectableLabelModel(it.id == select?.id, LabelBean(it.id, it.labelName))
                } ?: emptyList<SelectableLabelModel>()
            }.collect { data ->
                _uiFlow.value = data

            }
        }
    }

    fun select(id: LabelBean) {
        viewModelScope.launch {
            try {
                // A state flow ignores a value equal to its current one, so choosing the same
                // label again does not rebuild the list.
                selectedFlow.emit(id)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
