/*
 * Turns a user's design works into a paged list of item UI states for a profile screen, and loads
 * an optional feed list beside it. The uid and source list come from the saved state and feed one
 * UserDesignWorkDataSource, which is the shared state that every action updates. Each DesignBean
 * becomes a UserDesignItemUiState whose callbacks open tools, toggle likes, delete, rerender or
 * start render polling. The source is reloaded on every DesignUpdateEvent on the bus and whenever
 * the own profile reports a different design count. Delete and rerender show a loading dialog,
 * send a request and change the source only when the response confirms success.
 */
package com.valrinor.hsprofile.model

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.DesignUpdateEvent
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.valrinor.hsdesignapi.constants.HSDesignStatusConstants
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesignapi.model.FeedInfoData
import com.valrinor.hsdesignapi.model.HomeFeedListCaseResponse
import com.valrinor.hsdesignapi.model.toSnapshot
import com.valrinor.hsdesigncore.manager.HSLikeManager
import com.valrinor.hsdesigncore.model.LikeStatusModel
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.UserProfileManager
import com.valrinor.hsprofile.datasource.UserDesignWorkDataSource
import com.valrinor.hsprofile.request.D3CaseDeleteRequest
import com.valrinor.hsprofile.request.DeleteDesignRequest
import com.valrinor.hsprofile.request.HomeFeedListCaseRequest
import com.valrinor.hsprofile.request.RerenderDesignRequest
import com.valrinor.hsprofile.state.UserDesignItemContestUiState
import com.valrinor.hsprofile.state.UserDesignItemUiState
import com.valrinor.hsprofile.state.toUiState
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.interf.OnUserProfileUpdateListener
import com.valrinor.hsprofileapi.model.UserProfileModel
import com.valrinor.hstoolapi.IHSToolApi
import com.valrinor.hstoolapi.IHSToolRouter
import com.valrinor.hstoolapi.model.PublishDesignExtras
import com.valrinor.hstoolapi.model.ToolHashTagExtras
import com.valrinor.hstoolapi.model.ToolV1DesignExtras
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.stringRes
import com.talvario.android.mvi.BasePagingViewModel
import com.talvario.android.network.sendRaw
import com.talvario.commonview.CommonWidgetManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

class ProfileDesignWorkViewModelKt(
    savedStateHandle: SavedStateHandle
) : BasePagingViewModel<UserDesignItemUiState>() {

    /**
     * Nullable when the "source" key is absent; loadFeedList dereferences it with !!, so that
     * method needs the key to be set.
     */
    private val sourceList: List<Int>? =
        savedStateHandle.get<ArrayList<Int>>("source")?.toList()

    /**
     * The "uid" key is required: a missing uid makes !! throw while the view model is being
     * constructed. The source list is read again from the same key, so it holds the same values as
     * sourceList.
     */
    private val dataSources =
        UserDesignWorkDataSource(
            savedStateHandle.get<String>("uid")!!,
            savedStateHandle.get<ArrayList<Int>>("source")?.toList(),
            viewModelScope
        )


    /**
     * Stays empty until loadFeedList gets a non-empty response; empty or failed responses leave
     * the previous value in place.
     */
    private val _feedInfoDataList = MutableStateFlow<List<FeedInfoData>>(emptyList())

    val feedInfoDataList: Flow<List<FeedInfoData>> = _feedInfoDataList;

    /**
     * Every page item is mapped as it passes through the flow. The callbacks below capture that
     * item's DesignBean, so they act on the values the bean had when it was mapped.
     */
    override val pagingFlow: Flow<PagingData<UserDesignItemUiState>> =
        dataSources.flow.map { it ->
            it.map {
                // Looked up for each item; the cast throws if no IHSProfileApi is registered in
                // ApiCenter.
                val hsProfileApi = ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
                val isMyself = hsProfileApi.isMyself(it.author?.id)
                // userName always contains the space: firstName "Ana" with lastName null gives
                // "Ana ", and both null give " ".
                UserDesignItemUiState(
                    id = it.id.orEmpty(),
                    caseFrom = it.caseFrom,
                    isMine = isMyself,
                    uid = it.author?.id.orEmpty(),
                    avatar = it.author?.avatar.orEmpty(),
                    userName = "${it.author?.firstName.orEmpty()} ${it.author?.lastName.orEmpty()}",
                    status = it.status,
                    toolVersion = it.toolVersion.orEmpty(),
                    image = it.image.orEmpty(),
                    title = it.title.orEmpty(),
                    description = it.description.orEmpty(),
                    isFeatured = it.isFeatured,
                    commentCount = HSFormatUtils.formatAmount(it.commentCount.toLong()),
                    valrinorId = it.author?.valrinorId,
                    liked = it.liked,
                    likeCount = HSFormatUtils.formatAmount(it.likeCount.toLong()),
                    contestUiState = it.contests?.getOrNull(0)?.let { it ->
                        UserDesignItemContestUiState(
                            id = it.id.orEmpty(),
                            name = it.title.orEmpty(),
                            isAwarded = it.isAwarded,
                            awardType = it.getAwardTypeEnum(),
                            rank = it.rank,
                            status = it.status
                        )
                    },
                    editAvailable = isMyself && HSDesignStatusConstants.isEditAvailable(it),
                    interactOperationAvailable = HSDesignStatusConstants.permittedToView(it.status, it.renderStatus),//是否是comingsoon状态
                    draft = it.draft?.toUiState(),
                    onEditDesignClick = {
                        // open the design in the tool matching its version
                        when (it.toolVersion) {
                            "v1" -> {
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV1Design(
                                    ToolV1DesignExtras(
                                        it.id.orEmpty(),
                                        it.author?.id.orEmpty(),
                                        it.status,
                                        it.tags?.map { hsTag ->
                                            ToolHashTagExtras(hsTag.tagId.toLong(), hsTag.tagName.orEmpty(), hsTag.tagType)
                                        }.orEmpty(),
                                        it.title,
                                        it.description,
                                        it.image,
                                        it.roomTypeId?.toIntOrNull() ?: 0,
                                        !it.contests.isNullOrEmpty()
                                    )
                                )
                            }

                            "v3" -> {
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV3Design(
                                    it.id.orEmpty()
                                )
                            }

                            "v4" -> {
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV4Design(
                                    it.id.orEmpty()
                                )
                            }

                            "v5" -> {
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV5Design(
                                    it.id.orEmpty()
                                )
                            }
                        }
                    },
                    hasDraft = it.draft?.hasDraft,
                    renderStatus = it.renderStatus,
                    onEditMetaClick = {
                        when (it.toolVersion) {
                            "v1" -> {
                                //1.0 编辑需要选择 metadata
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV1EditMeta(
                                    ToolV1DesignExtras(
                                        it.id.orEmpty(),
                                        it.author?.id.orEmpty(),
                                        it.status,
                                        it.tags?.map { hsTag ->
                                            ToolHashTagExtras(hsTag.tagId.toLong(), hsTag.tagName.orEmpty(), hsTag.tagType)
                                        }.orEmpty(),
                                        it.title,
                                        it.description,
                                        it.image,
                                        it.roomTypeId?.toIntOrNull() ?: 0,
                                        !it.contests.isNullOrEmpty()
                                    )
                                )
                            }

                            "v3" -> {
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toEditMeta(
                                    it.id.orEmpty()
                                )
                            }

                            "v4" -> {
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toEditMeta(
                                    it.id.orEmpty()
                                )
                            }
                            "v5" ->{
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toEditMeta(
                                    it.id.orEmpty()
                                )
                            }

                            else -> {
                                // unknown tool version: cases from source 1 are edited on the web
                                if (it.caseFrom == 1) {
                                    (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toEditMetaWeb(
                                        it.id.orEmpty()
                                    )
                                }
                            }
                        }
                    },
                    onPublishClick = {
                        if(isMyself){
                            (ApiCenter.apiMap[IHSToolApi::class.java] as IHSToolApi).fastPublish(
                                PublishDesignExtras(
                                    id = it.id.orEmpty(),
                                    title = it.title,
                                    description = it.description,
                                    tags = it.tags?.map {
                                        // This inner it is the tag, not the design, and the tag id
                                        // is sent as a string.
                                        it.tagId.toString()
                                    },
                                    image = it.image
                                )
                            )
                        }
                    },
                    onLikeClick = {
                        HSLikeManager.toggleLike(
                            LikeStatusModel(
                                id = it.id.orEmpty(),
                                isLiked = it.liked,
                                likeCount = it.likeCount,
                                it.caseFrom
                            )
                        )
                    },
                    onDeleteClick = {
                        deleteDesign(it)
                    },
                    onRerenderClick = {
                        it.id?.let { id ->
                            reRenderDesign(id)
                        }
                    },
                    onAccessed = {
                        pollingRenderResult(it)
                    },
                    toSnapshot = {
                        it.toSnapshot()
                    },
                    onExposure = null,
                    beforeDesignClick = null,
                    beforeContestClick = null,
                    beforeCommentClick = null,
                    beforeLikeClick = null,
                    beforeEditClick = {
                        if(isMyself){
                            // Only clicks on the user's own designs are tracked.
                            AnalyticsUtils.getInstance().trackClickEvent(
                                "profile_self",
                                "click_edit",
                                mapOf("tool_version" to it.toolVersion))
                        }
                    }
                )
            }
        }

    /**
     * Starts the bus listener, registers the profile listener and then asks the data source for
     * drafts, all once per view model instance.
     */
    init {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled; every DesignUpdateEvent reloads the list,
            // with no check of which design changed.
            HSBus.busImpl.bus.filterIsInstance<DesignUpdateEvent>()
                .collect {
                    dataSources.onInvalidate()
                }
        }

        val profileListener = object : OnUserProfileUpdateListener {
            override fun onUpdate(userProfileModel: UserProfileModel) {
                // Repeated updates with an unchanged design count are ignored, so only a real
                // change in count reloads the list. Example: a count of 5 arriving twice reloads
                // once.
                if (dataCount != userProfileModel.designCount) {
                    dataCount = userProfileModel.designCount
                    dataSources.onInvalidate()
                }
            }
        }
        // Registered with a process-wide singleton, so this listener and the data source it
        // reaches stay referenced until the unregister below runs.
        UserProfileManager.getInstance().registerMyProfileUpdateListener(profileListener)
        // Unregistered when the view model is cleared, so the singleton does not keep it.
        viewModelScope.coroutineContext[Job]?.invokeOnCompletion {
            // The completion handler runs when the scope's job finishes, which happens when the
            // view model is cleared.
            UserProfileManager.getInstance().unregisterMyProfileUpdateListener(profileListener)
        }

        // Called with the same source list as the data source, and only once at construction.
        dataSources.draftDesign(sourceList, true)
    }

    /**
     * The last design count seen by the profile listener; it starts at 0, so a first update with
     * any other count triggers a reload.
     */
    private var dataCount: Int = 0


    /**
     * Does nothing unless more than one source is configured. Any failure, whether network, a
     * server error or parsing, is caught by runCatching and leaves feedInfoDataList unchanged.
     */
    fun loadFeedList() {
        if (sourceList!!.size > 1) {
            viewModelScope.launch {
                runCatching {
                    val request = HomeFeedListCaseRequest()
                    // syncStart blocks until the response arrives, so the call has to run on the
                    // IO dispatcher and not on the main thread.
                    withContext(Dispatchers.IO) {
                        // send the request synchronously and report the call to the monitor
                        val monitor = HSMonitor("network", request.apiName)
                        val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                        // Takes the first value of the trace header; if the header is absent the
                        // monitor gets null.
                        val eagleEyeId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
                        // Reports 1 for an API success and 0 otherwise, together with the return
                        // code and message, before the result is checked.
                        monitor.commit(
                            if (wrapper.isApiSuccess) 1 else 0,
                            eagleEyeId,
                            wrapper.retCode,
                            wrapper.mtopResponse.retMsg,
                            null
                        )
                        // Throwing here skips the parse step below; runCatching then drops the
                        // failure.
                        if (!wrapper.isApiSuccess) {
                            throw TalvarioRemoteException(
                                wrapper.mtopResponse,
                                wrapper.mtopResponse.retMsg,
                                wrapper.retCode,
                                wrapper.response
                            )
                        }
                        // Parses the raw data payload into the response type; a parse error is
                        // also caught by runCatching.
                        JSON.parseObject(
                            wrapper.data.toString(),
                            HomeFeedListCaseResponse::class.java,
                        )
                    }?.let { res ->
                        if (!res.data.isNullOrEmpty()) {
                            // An empty or null data list keeps the previously loaded feed rather
                            // than clearing it.
                            _feedInfoDataList.value = res.data!!
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty id returns before any request is sent or any dialog is shown.
     */
    fun deleteDesign(designBean: DesignBean) {
        if (TextUtils.isEmpty(designBean.id)) {
            return
        }

        viewModelScope.launch {
            // Safe to dereference because the empty check above already returned for a null id.
            val designId = designBean.id!!

            try {
                HSLoadingDialog.show()
                // Cases with caseFrom 1 use a different delete endpoint, whose success flag is
                // read from "data" instead of "result".
                if (designBean.caseFrom == 1) {
                    val response = D3CaseDeleteRequest(designId).sendRaw()
                    if (response.isApiSuccess && response.data.getBooleanValue("data")) {
                        // The row is removed only when the call succeeded and the flag is true; a
                        // false flag leaves the list as it is and shows no message.
                        dataSources.onDelete(designId)
                    }
                } else {
                    val response = DeleteDesignRequest(designId).sendRaw()
                    if (response.isApiSuccess && response.data.getBooleanValue("result")) {
                        dataSources.onDelete(designId)
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request shows the same generic retry message.
                CommonWidgetManager.defaultToastKit()
                    .showShort(
                        stringRes(R.string.common_error_server_wrong_try_again)
                    )
            } finally {
                // Runs after success, a rejected response or an exception, so the dialog never
                // stays open.
                HSLoadingDialog.hide()
            }
        }
    }


    /**
     * Follows the same pattern as deleteDesign: dialog, request, a source update only on a
     * confirmed result, a toast on exception, and the dialog hidden in finally.
     */
    fun reRenderDesign(id: String) {
        viewModelScope.launch {
            try {
                HSLoadingDialog.show()
                val response = RerenderDesignRequest(id).sendRaw()

                if (response.isApiSuccess && response.data.getBooleanValue("result")) {
                    // A rejected response (API failure or a false "result") silently leaves the
                    // item unchanged.
                    dataSources.onReRender(id)
                }
            } catch (e: Exception) {
                CommonWidgetManager.defaultToastKit()
                    .showShort(
                        stringRes(R.string.common_error_server_wrong_try_again)
                    )
            } finally {
                // The dialog is hidden on every path, including a thrown exception.
                HSLoadingDialog.hide()
            }
        }
    }

    /**
     * Only a renderStatus of exactly 10 starts polling; other statuses are ignored. A null id is
     * passed on as an empty string.
     */
    fun pollingRenderResult(designBean: DesignBean) {
        if (designBean.renderStatus == 10) {
            dataSources.onStartPolling(designBean.id.orEmpty(), designBean.toolVersion)
        }
    }

}
