/*
 * Holds the state for editing or publishing a web design and sends the edits back. loadInfo takes
 * an id from the saved arguments. queryDetail then fetches the detail and hands it to showInfo,
 * which puts labels, contest, locally cached edits and publish flags into uiFlow; queryDetailEdit
 * separately fills editDataFlow. Edit methods change the current bean in uiFlow and mark
 * changedAfterLoad, saveLocal caches that bean per caseId, and edit builds the update request from
 * it. ifContestChangeDuringLoading is shared by updateContestInfo and queryContestByDraft, so a
 * user's contest pick wins over a late draft lookup.
 */
package com.valrinor.hstoolv2.publish.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.valrinor.hstoolv2.publish.DesignPublishManager
import com.valrinor.hstoolv2.publish.model.LabelResponseBean
import com.valrinor.hstoolv2.publish.model.LabelResult
import com.valrinor.hstoolv2.publish.model.PublishType
import com.valrinor.hstoolv2.publish.model.WebDesignDetailBean
import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState
import com.valrinor.hstoolv2.publish.model.getFloorPlanInfo
import com.valrinor.hstoolv2.publish.model.setDefaultWhenNull
import com.valrinor.hstoolv2.publish.model.toUiState
import com.valrinor.hstoolv2.publish.repo.PublishLabelRepo
import com.valrinor.hstoolv2.publish.request.D3CaseEditRequest
import com.valrinor.hstoolv2.publish.request.DesignLabelRequest
import com.valrinor.hstoolv2.publish.request.DraftContestRequest
import com.valrinor.hstoolv2.publish.request.WebDesignDetailEditRequest
import com.valrinor.hstoolv2.publish.request.WebDesignDetailRequest
import com.talvario.android.network.send
import com.talvario.android.network.sendRaw
import com.talvario.cache.CacheManager
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WebEditViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Second state holder, written only by queryDetailEdit; its other fields keep these starting
     * values.
     */
    private val _uiWebDesignEditFlow = MutableStateFlow(
        WebDesignEditUiState(
            publishInfo = WebDesignDetailBean(),
            publishType = PublishType.Publish,
            canEditContest = true,
            canPublish = false,
            styleLabelBean = null,
            roomLabelBean = null,
            loadError = false,
            showRenderTip = false
        )
    )

    init {
        // Starts the label request as soon as the model is created, independent of loadInfo.
        viewModelScope.launch {
            PublishLabelRepo.INSTANCE.requestLabels()
        }
    }

    /**
     * Main screen state; each setter below replaces it with a copy, so collectors receive a new
     * value for every change.
     */
    private val _uiFlow = MutableStateFlow(
        WebDesignEditUiState(
            publishInfo = WebDesignDetailBean(),
            publishType = PublishType.Publish,
            canEditContest = true,
            canPublish = false,
            styleLabelBean = null,
            roomLabelBean = null,
            loadError = false,
            showRenderTip = false
        )
    )

    val uiFlow = _uiFlow.asStateFlow()
    val editDataFlow = _uiWebDesignEditFlow.asStateFlow()

    /**
     * Bean of the latest uiFlow state; after a later copy this returns the new bean, not one
     * captured earlier.
     */
    val currentInfo: WebDesignDetailBean
        get() = _uiFlow.value.publishInfo


    /**
     * Null until showInfo finishes, false after that, and true once a change is reported;
     * changeAfterLoad ignores changes while it is still null.
     */
    var changedAfterLoad: Boolean? = null
    suspend fun loadInfo() {
        // An "id" argument takes precedence over "data"; when both are missing nothing is loaded.
        if (savedStateHandle.contains("id") && savedStateHandle.get<String>("id") != null) {
            _uiFlow.value = _uiFlow.value.copy(
                publishType = PublishType.EditMeta
            )
            // Runs sequentially: queryDetail, including showInfo, finishes before the edit detail
            // is requested.
            queryDetail(savedStateHandle.get<String>("id")!!)
            queryDetailEdit(savedStateHandle.get<String>("id")!!)

        } else if (savedStateHandle.contains("data") && savedStateHandle.get<String>("data") != null) {
            // The "data" argument is parsed as JSON and only its "id" field is read; a missing
            // "data" and "id" leaves the state unchanged.
            val info = JSON.parseObject(savedStateHandle.get<String>("data")!!)
            val infoId = info.getString("id") ?: return
            _uiFlow.value = _uiFlow.value.copy(
                publishType = PublishType.Publish
            )
            queryDetail(
                infoId
            )

            queryDetailEdit(infoId)
        }
    }

    //whether re-query the contest code, while the contest choice dialog is not dismissed fully
    var ifContestChangeDuringLoading = false

    fun setContest(contest: JSONObject?) {
        viewModelScope.launch {
            // The contest is applied 500 ms later and copied onto whatever bean currentInfo holds
            // at that moment, so edits made during the wait are kept.
            delay(500)
            _uiFlow.value = _uiFlow.value.copy(
                publishInfo = currentInfo.copy(
                    contest = contest
                )
            )
        }
    }

    fun loadError() {
        viewModelScope.launch {
            // Only sets the flag; the rest of the state, including any loaded data, is kept.
            _uiFlow.value = _uiFlow.value.copy(
                loadError = true
            )
        }
    }

    suspend fun queryContestByDraft(id: String) {
        // Cleared before the request; a call to updateContestInfo while the request is in flight
        // sets it again, and the draft's contest is then dropped.
        ifContestChangeDuringLoading = false
        // Failures are swallowed, leaving the contest unchanged.
        runCatching {
            val response = DraftContestRequest(id).sendRaw()
            if (!ifContestChangeDuringLoading) {
                val json = response.data
                val contest = json.getJSONArray("result")
                // Only the first entry of the result array is used; an empty array leaves the
                // contest as it is.
                if (!contest.isEmpty()) {
                    val firstContest = contest.getJSONObject(0)
                    setContest(firstContest)
                }
            }
        }.onFailure {
        }
    }

    /**
     * Suspends until the label request completes, so selections are set before the caller
     * continues; failures are only printed.
     */
    suspend fun queryDesignLabels(designId: String) {
        runCatching {
            val result = DesignLabelRequest(designId).send(LabelResult::class.java)
            // Each label group is matched on bizType. The first label of a room-type or style
            // group becomes the selection, and groups with null or empty lists or other types are
            // skipped; for example, a designStyler group with three labels selects only its first.
            result?.result?.forEach {
                when (it.bizType) {
                    "designRoomType" -> {
                        if (it?.list == null) {
                            return@forEach
                        }
                        if (it.list.size > 0) {
                            chooseRoom(it.list[0])
                        }
                    }
                    "designStyler" -> {
                        if (it?.list == null) {
                            return@forEach
                        }
                        if (it.list.size > 0) {
                            chooseStyle(it.list[0])
                        }
                    }
                    else -> {

                    }
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun showInfo(designPublishInfo: WebDesignDetailBean) {
        //补充默认值
        designPublishInfo.setDefaultWhenNull()

        designPublishInfo.caseId?.let {
            // Runs before the bean is stored, so the chosen room and style labels are in place
            // when the state below is emitted.
            queryDesignLabels(it)
        }

        // A design that already has a contest is marked as not editable in its contest;
        // otherwise the draft's contest is looked up.
        if (designPublishInfo.contest == null) {
            designPublishInfo.caseId?.let {
                // queryContestByDraft returns before its delayed setContest runs, so the delayed
                // copy reads the bean stored below and attaches the contest to it.
                queryContestByDraft(it)
            }
        } else {
            _uiFlow.value = _uiFlow.value.copy(canEditContest = false)
        }

        _uiFlow.value = _uiFlow.value.copy(
            publishInfo = designPublishInfo,
            floorPlanInfo = designPublishInfo.getFloorPlanInfo(),
            roomTypeList = designPublishInfo.spaceDetailDisplayList?.map {
                    it.toUiState()
                }?.toMutableList()
        )

        // Cached local edits then override the name, description, hashtags and room list of the
        // freshly loaded bean.
        withLocalCache()

        checkIfCanPublish()
        // Arms change tracking last, so the state updates made during loading do not count as user
        // changes.
        changedAfterLoad = false
    }

    fun chooseRoom(selected: LabelResponseBean.LabelBean?) {
        _uiFlow.value = _uiFlow.value.copy(
            roomLabelBean = selected
        )
    }

    fun chooseStyle(selected: LabelResponseBean.LabelBean?) {
        _uiFlow.value = _uiFlow.value.copy(
            styleLabelBean = selected
        )
    }


    fun changeAfterLoad() {
        if (changedAfterLoad != null) {
            changedAfterLoad = true
        }
    }


    /**
     * The cache key embeds caseId; a null caseId yields a key ending in "null". Returns true only
     * when a cached bean was found and applied.
     */
    fun withLocalCache(): Boolean {
        val cache =
            CacheManager.getDBCache().getCache("PUBLISH_LOCAL_DESIGN_INFO_V2_ID_${currentInfo.caseId}") as WebDesignDetailBean?
        cache?.let {
            // A cached bean without a room list sets roomTypeList to null.
            _uiFlow.value = _uiFlow.value.copy(
                publishInfo = currentInfo.copy(
                    name = it.name,
                    description = it.description,
                    hashTagInfos = it.hashTagInfos,
                ),
                roomTypeList = it.spaceDetailDisplayList?.map {
                    it.toUiState()
                }?.toMutableList()
            )
            return true
        }
        return false
    }

    /**
     * Writes the field directly on the current bean without emitting a new state, so collectors of
     * uiFlow are not notified; only a differing value counts as a change.
     */
    fun updateDesc(s: String) {
        if (s != currentInfo.description) {
            changeAfterLoad()
        }
        currentInfo.description = s
    }

    /**
     * Same rule as updateDesc, applied to the title.
     */
    fun updateTitle(s: String) {
        if (s != currentInfo.name) {
            changeAfterLoad()
        }
        currentInfo.name = s
    }

    fun updateContestInfo(contest: JSONObject?) {
        // Set before setContest so a pending queryContestByDraft discards its result; also marks
        // the design changed even before loading has finished.
        ifContestChangeDuringLoading = true
        changedAfterLoad = true
        setContest(contest)
    }

    fun saveLocal() {
        // Stores the whole current bean asynchronously under the key that withLocalCache reads
        // back.
        CacheManager.getDBCache()
            .setCacheAsync("PUBLISH_LOCAL_DESIGN_INFO_V2_ID_${currentInfo.caseId}", currentInfo)
    }

    /**
     * When true, both detail queries ignore the given id and use a fixed one; it can only be set
     * from inside this class.
     */
    var DEBUG_MODE = false
        private set

    suspend fun queryDetail(id: String) {
        runCatching {
            val designDetailBean = WebDesignDetailRequest(if (DEBUG_MODE) "65147a8d4c12ba0c44435ecd" else id)
                .send(WebDesignDetailBean::class.java)
            // A null response and a thrown error both end in loadError.
            if (designDetailBean!=null){
                showInfo(designDetailBean)
            }else{
                loadError()
            }
        }.onFailure {
            it.printStackTrace()
            loadError()
        }
    }

    suspend fun queryDetailEdit(id: String) {
        runCatching {
            val designDetailBean = WebDesignDetailEditRequest(if (DEBUG_MODE) "65147a8d4c12ba0c44435ecd" else id)
                .send(WebDesignDetailBean::class.java)

            // Null responses and failures leave editDataFlow unchanged and raise no error flag.
            if (designDetailBean != null) {
                //补充默认值
                designDetailBean.setDefaultWhenNull()
                // Only editDataFlow is updated; uiFlow and its contest state are untouched.
                _uiWebDesignEditFlow.value = _uiWebDesignEditFlow.value.copy(
                    publishInfo = designDetailBean,
                    floorPlanInfo = designDetailBean.getFloorPlanInfo()
                )
            }
        }.onFailure {

        }
    }

    /**
     * Failures from sendRaw propagate to the caller, and DesignPublishManager is then not
     * notified.
     */
    @Throws(TalvarioRemoteException::class)
    suspend fun edit(updateNotification: Boolean = true, isPublish: Boolean? = null) {
        val req = D3CaseEditRequest()
        req.caseId = currentInfo.caseId
        // True publishes the design with its edits; null leaves its published state as it is.
        req.isPublish = isPublish
        req.designId = currentInfo.assetId
        req.contestId = currentInfo.contest?.getString("id")
        // Each hashtag entry is read as a JSONObject and contributes its "tagId"; an empty result,
        // such as a design with no hashtags, is sent as null rather than an empty list.
        req.tagIds = currentInfo.hashTagInfos?.map { (it as JSONObject).getString("tagId") }
        if (req.tagIds.isNullOrEmpty()) {
            req.tagIds = null
        }
        req.title = currentInfo.name
        req.description = currentInfo.description
        // Room and style are sent as single-element lists only when a label is selected; otherwise
        // those fields stay unset.
        _uiFlow.value.roomLabelBean?.let {
            req.roomTypeIds = listOf(it.id)
        }
        _uiFlow.value.styleLabelBean?.let {
            req.styleIds = listOf(it.id)
        }

        req.sendRaw()
        if (updateNotification) {
            DesignPublishManager.onDesignUpdate()
        }
    }

    /**
     * Sets canPublish to true on every call; it does not inspect the bean.
     */
    fun checkIfCanPublish() {
        _uiFlow.value = _uiFlow.value.copy(
            canPublish = true
        )
    }

    companion object
}
