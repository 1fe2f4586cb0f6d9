/*
 * Loads a questionnaire from a remote API and exposes its first question as a title and a list of
 * answer states through StateFlows, then submits the chosen purposes. initQuestionnaire fills
 * titleData and answersBean, and each answer carries a callback that rewrites answersBean and sets
 * selectBean. occupationUpdate is a separate call, and skip turns true only when the server
 * confirms it. A null answersBean means loading failed, while an empty list is only the initial
 * value.
 */
package com.talvario.valrinor.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.talvario.android.common.stringRes
import com.talvario.android.network.sendRaw
import com.talvario.commonview.CommonWidgetManager
import com.talvario.valrinor.R
import com.talvario.valrinor.beans.AnswersClusterUiState
import com.talvario.valrinor.beans.QuestionnaireResponse
import com.talvario.valrinor.requests.OccupationUpdate2Request
import com.talvario.valrinor.requests.QuestionnaireRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import com.talvario.network.interf.IMtopResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class QuestionnaireViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Starts as an empty string and becomes null when the response has no question.
     */
    private val _titleData = MutableStateFlow<String?>("")
    val titleData: StateFlow<String?> = _titleData.asStateFlow()

    /**
     * Null is set only on a failed load, so observers can tell failure from the initial empty
     * list.
     */
    private val _answersBean = MutableStateFlow<List<AnswersClusterUiState>?>(emptyList())
    val answersBean: StateFlow<List<AnswersClusterUiState>?> = _answersBean.asStateFlow()

    private val _selectBean = MutableStateFlow<AnswersClusterUiState?>(null)
    var selectBean: StateFlow<AnswersClusterUiState?> = _selectBean.asStateFlow()
        private set

    /**
     * Only occupationUpdate sets this, and nothing sets it back to false.
     */
    private val _skip = MutableStateFlow<Boolean>(false)
    var skip: StateFlow<Boolean?> = _skip.asStateFlow()
        private set


    suspend fun initQuestionnaire() {
        try {
            val baseTalvarioRequest = QuestionnaireRequest()

            // The synchronous network call runs off the caller's thread; its parsed result becomes
            // the receiver of the run block below.
            withContext(Dispatchers.IO) {
                val monitor =
                    HSMonitor("network", baseTalvarioRequest.apiName)
                val syncResponse = TalvarioMtopStation.syncStart(baseTalvarioRequest)

                val mtopResponseWrapper = MtopResponseWrapper(syncResponse)
                // Reports 1 or 0 for success along with the first x-eagleeye-id header value, the
                // ret code and the message.
                monitor.commit(
                    if (mtopResponseWrapper.isApiSuccess) 1 else 0,
                    mtopResponseWrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0),
                    mtopResponseWrapper.retCode,
                    mtopResponseWrapper.mtopResponse.retMsg,
                    null
                )
                if (mtopResponseWrapper.isApiSuccess) {
                    JSON.parseObject(
                        mtopResponseWrapper.data.toString(),
                        QuestionnaireResponse::class.java
                    )
                } else {
                    // This throw reaches the catch below, which leaves answersBean null.
                    throw TalvarioRemoteException(
                        mtopResponseWrapper.mtopResponse,
                        mtopResponseWrapper.mtopResponse.retMsg,
                        mtopResponseWrapper.retCode,
                        mtopResponseWrapper.response
                    )
                }
            }.run {
                // Only the first data entry's first question is used; a null at any level gives
                // null, while an empty list throws and lands in the catch.
                var questionsBean = this?.data?.get(0)?.resourceContent?.questions?.get(0)
                _titleData.value = questionsBean?.questionMdsKeyValue
                _answersBean.value =
                    questionsBean?.answers?.map {
                        // Every answer starts unselected and keeps its raw item; the trailing
                        // lambda receives the state that was picked.
                        AnswersClusterUiState(
                            id = it.value,
                            name = it.labelMdsKeyValue,
                            bgImage = it.bgImage,
                            selectedBgImage = it.selectedBgImage,
                            selected = false,
                            item = it
                        ) { state ->
                            // Mark only the tapped answer as selected and publish it
                            _answersBean.value =
                                _answersBean.value?.map { item ->
                                    item.copy(selected = item.id == state.id)
                                }
                            // For ids A, B and C with B picked, the list becomes false, true,
                            // false, and this finds B in the new list, so selected is true; with
                            // duplicate ids, all matches are marked and the first is returned.
                            _selectBean.value =
                                _answersBean.value?.find { it.id == state.id }
                        }
                    }
            }
        } catch (e: Exception) {
            _answersBean.value = null
        }
    }

    /**
     * Shows a loading dialog while the update request is sent.
     */
    suspend fun occupationUpdate(purposes: String) {
        HSLoadingDialog.show()
        try {
            val baseTalvarioRequest = OccupationUpdate2Request(purposes)
            val result = (baseTalvarioRequest.sendRaw() as IMtopResponse)

            // Both API success and a true "result" field in the data are required; otherwise skip
            // stays unchanged and no toast is shown.
            if (result.isApiSuccess && result.data.getBooleanValue("result")) {
                _skip.value = true
            }
        } catch (e: Exception) {
            // Any exception, including a failed cast of the sendRaw result, ends here with a
            // generic server error toast.
            CommonWidgetManager.defaultToastKit().showShort(
                stringRes(R.string.common_error_server_wrong_try_again)
            )
        } finally {
            // Running in finally hides the dialog on success, on a rejected result and after an
            // exception.
            HSLoadingDialog.hide()
        }
    }
}
