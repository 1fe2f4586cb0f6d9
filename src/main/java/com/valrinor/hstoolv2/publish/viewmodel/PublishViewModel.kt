/*
 * Backs a design publish/edit screen by turning launch arguments, MTOP responses and user edits
 * into one PublishUiState exposed as a StateFlow. loadInfo has to run first: it picks edit or
 * publish mode and calls queryDetail, which hands the parsed design to showInfo. showInfo then
 * fetches labels and the draft contest, applies locally cached text, sets the render tip and
 * finally arms change tracking. User edits either mutate currentInfo in place or copy it into the
 * flow. edit, saveDraft and publish build their requests from that shared state.
 */
package com.valrinor.hstoolv2.publish.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.DesignUpdateEvent
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.valrinor.hstoolv2.publish.DesignPublishManager
import com.valrinor.hstoolv2.publish.model.DesignPublishInfo
import com.valrinor.hstoolv2.publish.model.LabelResponseBean
import com.valrinor.hstoolv2.publish.model.LabelResult
import com.valrinor.hstoolv2.publish.model.PublishType
import com.valrinor.hstoolv2.publish.model.PublishUiState
import com.valrinor.hstoolv2.publish.model.setDefaultWhenNull
import com.valrinor.hstoolv2.publish.request.DesignDetailRequest
import com.valrinor.hstoolv2.publish.request.DesignLabelRequest
import com.valrinor.hstoolv2.publish.request.DraftContestRequest
import com.valrinor.hstoolv2.publish.request.EditMetaRequest
import com.valrinor.hstoolv2.publish.request.PublishRequest
import com.valrinor.hstoolv2.publish.repo.PublishLabelRepo
import com.talvario.android.network.sendRaw
import com.talvario.cache.CacheManager
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import com.talvario.network.interf.IMtopResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PublishViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * This flag has three states: null until showInfo finishes, false just after loading, and true
     * once a title, description or contest change is seen. Before loading ends, changeAfterLoad
     * leaves it null, so early edits are not tracked.
     */
    var changedAfterLoad: Boolean? = null

    /**
     * Set by updateContestInfo and cleared at the start of queryContestByDraft, so a slow
     * draft-contest reply cannot overwrite a contest the user picked meanwhile.
     */
    private var ifContestChangeDuringLoading = false

    /**
     * Starts in Publish mode with an empty design; publishing stays disabled until
     * checkIfCanPublish runs.
     */
    private val _uiFlow = MutableStateFlow(
        PublishUiState(
            publishInfo = DesignPublishInfo(),
            publishType = PublishType.Publish,
            canEditContest = true,
            canPublish = false,
            styleLabelBean = null,
            roomLabelBean = null,
            loadError = false,
            showRenderTip = false
        )
    )

    val uiFlow: StateFlow<PublishUiState> = _uiFlow.asStateFlow()

    init {
        // The label fetch runs once per view model and its result is not awaited here.
        viewModelScope.launch {
            PublishLabelRepo.INSTANCE.requestLabels()  // background request label json data
        }
    }

    /**
     * This reads the flow on every access, so it always returns the latest copied publishInfo.
     */
    val currentInfo
        get() = _uiFlow.value.publishInfo

    /**
     * 设计标签
     */
    suspend fun queryDesignLabels(designId: String) {

        try {
            val request = DesignLabelRequest(designId)
            withContext(Dispatchers.IO) {
                // The call is recorded as success 1 or failure 0, with the trace id header, before
                // the failure check, so failed calls are recorded too.
                val monitor = HSMonitor("network", request.apiName)
                val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                val traceId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                monitor.commit(
                    if (wrapper.isApiSuccess()) 1 else 0,
                    traceId,
                    wrapper.retCode,
                    wrapper.mtopResponse.retMsg,
                    null
                )
                if (!wrapper.isApiSuccess()) {
                    throw TalvarioRemoteException(
                        wrapper.mtopResponse,
                        wrapper.mtopResponse.retMsg,
                        wrapper.retCode,
                        wrapper.response
                    )
                }
                // When the query succeeds, only the first entry of each label list is used.
                // "designStyler" sets the style and "designRoomType" sets the room. Other bizTypes
                // and empty lists leave the current choice unchanged.
                JSON.parseObject(wrapper.data.toString(), LabelResult::class.java)
            }
                ?.let { result ->
                    result.result?.forEach { designLabel ->
                        when (designLabel.bizType) {
                            "designStyler" -> designLabel.list?.run {
                                if (size > 0) {
                                    chooseStyle(this[0])
                                }
                            }

                            "designRoomType" -> designLabel.list?.run {
                                if (size > 0) {
                                    chooseRoom(this[0])
                                }
                            }
                        }
                    }
                }
        } catch (e: Throwable) {
            // A failure here is only printed: the labels keep their previous values and loadError
            // is not set.
            e.printStackTrace()
        }
    }

    /**
     * This uses the same request, monitor and throw pattern as queryDesignLabels. A null parse
     * result and any thrown error (a failed call, a remote error, bad JSON) both end in loadError.
     */
    suspend fun queryDetail(id: String, toolVersion: String = "") {
        try {
            val request = DesignDetailRequest(id)
            val info = withContext(Dispatchers.IO) {
                val monitor = HSMonitor("network", request.apiName)
                val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                val traceId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                monitor.commit(
                    if (wrapper.isApiSuccess()) 1 else 0,
                    traceId,
                    wrapper.retCode,
                    wrapper.mtopResponse.retMsg,
                    null
                )
                if (!wrapper.isApiSuccess()) {
                    throw TalvarioRemoteException(
                        wrapper.mtopResponse,
                        wrapper.mtopResponse.retMsg,
                        wrapper.retCode,
                        wrapper.response
                    )
                }
                JSON.parseObject(wrapper.data.toString(), DesignPublishInfo::class.java)
            }
            if (info != null) {
                showInfo(info, toolVersion)
            } else {
                loadError()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            loadError()
        }
    }

    /**
     * Only marks a change once loading has finished; while the flag is null the run block is
     * skipped.
     */
    fun changeAfterLoad() {
        changedAfterLoad?.run {
            changedAfterLoad = true
        }
    }

    //edit or publish
    suspend fun loadInfo() {

        // An "id" entry means editing an existing design; otherwise "data" holds JSON with "id"
        // and "toolVersion" for a first publish. With neither, nothing loads.
        if (savedStateHandle.contains("id") && savedStateHandle.get<String>("id") != null) {
            // The edit path passes no toolVersion, so it defaults to "" and showRenderTip then
            // depends only on the image comparison.
            _uiFlow.value = _uiFlow.value.copy(publishType = PublishType.EditMeta)
            queryDetail(savedStateHandle["id"]!!)

        } else if (savedStateHandle.contains("data") && savedStateHandle.get<String>("data") != null) {

            val data = savedStateHandle.get<String>("data")
            val jsonObject = JSON.parseObject(data)
            _uiFlow.value = _uiFlow.value.copy(publishType = PublishType.Publish)
            queryDetail(jsonObject.getString("id"), jsonObject.getString("toolVersion"))
        }

    }

    /**
     * The cache key is the prefix plus the current id, the same key saveLocal writes. A hit
     * replaces title, description and tags and keeps every other loaded field. The return value
     * reports whether a cached entry existed.
     */
    fun withLocalCache(): Boolean {

        (CacheManager.getDBCache()
            .getCache("$PUBLISH_LOCAL_DESIGN_INFO_V2_ID_${currentInfo.id}") as DesignPublishInfo?)?.run {
            _uiFlow.value = _uiFlow.value.copy(
                publishInfo = currentInfo.copy(
                    title = this.title,
                    description = this.description,
                    tags = this.tags
                )
            )
            return true
        }

        return false
    }

    suspend fun showInfo(designPublishInfo: DesignPublishInfo, toolVersion: String) {

        designPublishInfo.setDefaultWhenNull()

        // These calls run one after another: labels first, then the contest lookup.
        designPublishInfo.id?.run {
            queryDesignLabels(this)
        }

        // A design that already has a contest is marked as not editable in its contest;
        // otherwise the draft's contest is looked up.
        if (designPublishInfo.contest == null) {
            designPublishInfo.id?.run {
                queryContestByDraft(this)
            }
        } else {
            _uiFlow.value = _uiFlow.value.copy(canEditContest = false)
        }

        // True whenever image differs from files' "resultImageUrl". Example: image "a.jpg" and
        // result "b.jpg" gives true, and a tip unless toolVersion is "v5". It is also true when
        // files is null but image is not.
        val hasChangedImage =
            designPublishInfo.image != designPublishInfo.files?.getString("resultImageUrl")

        _uiFlow.value = _uiFlow.value.copy(
            publishInfo = designPublishInfo,

            showRenderTip = "v5" != toolVersion && hasChangedImage
        )

        // This must run after publishInfo is set. withLocalCache copies currentInfo, so running it
        // earlier would let the loaded info overwrite the cached text.
        withLocalCache()

        checkIfCanPublish()

        // From here on, changeAfterLoad can record edits.
        changedAfterLoad = false
    }

    suspend fun queryContestByDraft(id: String) {
        ifContestChangeDuringLoading = false

        try {
            val request = DraftContestRequest(id)
            val mtopResponse = request.sendRaw()

            // The check happens after the network call, so a contest chosen during the request
            // takes precedence.
            if (ifContestChangeDuringLoading) return
            // Only the first result is applied. An empty array or any error leaves the contest as
            // it is, and the catch discards the error silently.
            with(mtopResponse.data.getJSONArray("result")) {
                if (!isEmpty()) {
                    setContest(getJSONObject(0))
                }
            }

        } catch (e: Throwable) {
        }
    }

    fun chooseRoom(selected: LabelResponseBean.LabelBean?) {
        _uiFlow.value = _uiFlow.value.copy(roomLabelBean = selected)
    }

    fun chooseStyle(selected: LabelResponseBean.LabelBean?) {
        _uiFlow.value = _uiFlow.value.copy(styleLabelBean = selected)
    }

    /**
     * The shared info object is changed in place and no new state is emitted. Collectors see the
     * new text only after a later copy, and requests read it through currentInfo.
     */
    fun updateDesc(s: String) {
        s.run {
            if (this != currentInfo.description) {
                changeAfterLoad()
            }
            currentInfo.description = this
        }
    }

    /**
     * This works like updateDesc, but for the title.
     */
    fun updateTitle(s: String) {
        s.run {
            if (this != currentInfo.title) {
                changeAfterLoad()
            }
            currentInfo.title = this
        }
    }

    /**
     * A user-chosen contest always counts as a change and blocks a pending draft lookup from
     * replacing it.
     */
    fun updateContestInfo(contest: JSONObject?) {
        ifContestChangeDuringLoading = true
        changedAfterLoad = true
        setContest(contest)
    }

    fun setContest(contest: JSONObject?) {
        viewModelScope.launch {
            // After 500 ms the contest is copied onto whatever currentInfo holds then, so edits
            // made during the wait are kept. If this is called several times, the last coroutine
            // to finish wins.
            delay(500)
            _uiFlow.value = _uiFlow.value.copy(publishInfo = currentInfo.copy(contest = contest))
        }
    }

    suspend fun saveDraft(photoUrl: String?) {

        val id = currentInfo.id
        // Nothing is saved unless both id and version are non-empty.
        if (id.isNullOrEmpty()) return
        val version = currentInfo.version
        if (version.isNullOrEmpty()) return

        // Passing false skips DesignPublishManager's notification; the HSBus DesignUpdateEvent is
        // posted instead.
        edit(false)
        HSBus.post(DesignUpdateEvent())

    }

    /**
     * The write is asynchronous under the key withLocalCache reads, so a reload shortly after may
     * not see it yet.
     */
    fun saveLocal() {
        CacheManager.getDBCache()
            .setCacheAsync("$PUBLISH_LOCAL_DESIGN_INFO_V2_ID_${currentInfo.id}", currentInfo)

    }

    suspend fun publish() {
        // 发表或者更改状态
        val request = buildRequest("publish")
        request.sendRaw()
        DesignPublishManager.onDesignUpdate()
        DesignPublishManager.showSuccess(currentInfo.contest, currentInfo.image)
    }

    /**
     * edit/save
     */
    suspend fun edit(updateNotification: Boolean = true) {


        // Each tag is cast to JSONObject and its "tagId" is read. An empty list is sent as null.
        // The chosen room and style labels become one-element id lists.
        EditMetaRequest().also {
            it.id = currentInfo.id
            it.contestId = currentInfo.contest?.getString("id")
            it.tagIds = currentInfo.tags?.map { tag -> (tag as JSONObject).getString("tagId") }
            if (it.tagIds.isNullOrEmpty()) {
                it.tagIds = null
            }
            it.title = currentInfo.title
            it.description = currentInfo.description
            it.toolVersion = currentInfo.toolVersion
            _uiFlow.value.roomLabelBean?.run {
                it.roomTypeIds = listOf(id)
            }
            _uiFlow.value.styleLabelBean?.run {
                it.stylerIds = listOf(id)
            }

            it.sendRaw()

            if (updateNotification) {
                DesignPublishManager.onDesignUpdate()
            }
        }
    }

    /**
     * This builds a PublishRequest from currentInfo. saveType is passed through unchanged, for
     * example "publish".
     */
    fun buildRequest(saveType: String): BaseTalvarioRequest {

        val currentData = currentInfo

        val contestId = currentData.contest?.getString("id")

        val collectedTagIds: ArrayList<String> = ArrayList(10)

        // Tags without a "tagId" are dropped. Example: [{tagId:"7"},{}] yields ["7"], and an empty
        // or absent list yields null.
        val tagIdList: List<String>? = currentData.tags?.run {
            forEach {
                (it as JSONObject).getString("tagId")?.let { tagId ->
                    collectedTagIds.add(tagId)
                }
            }
            collectedTagIds.filter {
                it != null
            }.toList()
        }

        val tagIds =
            if (tagIdList.isNullOrEmpty()) null else tagIdList

        return PublishRequest(
            currentData.id,
            currentData.title,
            currentData.description,
            tagIds,
            contestId,
            saveType
        ).also {
            // The chosen labels are attached after construction, in the same way as in edit.
            _uiFlow.value.roomLabelBean?.run {
                it.roomTypeIds = listOf(id)
            }
            _uiFlow.value.styleLabelBean?.run {
                it.stylerIds = listOf(id)
            }
        }
    }

    /**
     * This enables publishing without checking any field.
     */
    fun checkIfCanPublish() {
        _uiFlow.value = _uiFlow.value.copy(canPublish = true)
    }

    fun loadError() {
        // The flag is set inside a coroutine on viewModelScope rather than directly.
        viewModelScope.launch {
            _uiFlow.value = _uiFlow.value.copy(loadError = true)
        }
    }

    companion object {
        private const val PUBLISH_LOCAL_DESIGN_INFO_V2_ID_ = "PUBLISH_LOCAL_DESIGN_INFO_V2_ID_"
    }
}
