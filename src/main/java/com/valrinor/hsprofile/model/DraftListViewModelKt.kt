/*
 * Turns one user's paged list of design beans into UserDesignItemUiState items whose callbacks
 * handle likes, editing, publishing, deletion and re-rendering. Design beans come from
 * DraftListWorkDataSource through pagingFlow and are converted item by item as pages arrive.
 * Actions that change the list on the server send a request and, on success, report the change
 * back to the same data source. Bus events and render polling also feed into that data source, so
 * it is the one piece of state that every path writes to.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.DesignUpdateEvent
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.valrinor.hsdesignapi.constants.HSDesignStatusConstants
import com.valrinor.hsdesignapi.model.DesignBean
import com.valrinor.hsdesignapi.model.toSnapshot
import com.valrinor.hsdesigncore.manager.HSLikeManager
import com.valrinor.hsdesigncore.model.LikeStatusModel
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.datasource.DraftListWorkDataSource
import com.valrinor.hsprofile.request.DeleteDesignRequest
import com.valrinor.hsprofile.request.RerenderDesignRequest
import com.valrinor.hsprofile.state.UserDesignItemContestUiState
import com.valrinor.hsprofile.state.UserDesignItemUiState
import com.valrinor.hsprofile.state.toUiState
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hstoolapi.IHSToolApi
import com.valrinor.hstoolapi.IHSToolRouter
import com.valrinor.hstoolapi.model.PublishDesignExtras
import com.valrinor.hstoolapi.model.ToolHashTagExtras
import com.valrinor.hstoolapi.model.ToolV1DesignExtras
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.stringRes
import com.talvario.android.network.sendRaw
import com.talvario.commonview.CommonWidgetManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.talvario.android.mvi.BasePagingViewModel

/**
 * Builds the paging source from the "uid" entry of savedStateHandle, so that entry must be present
 * when the ViewModel is created.
 */
class DraftListViewModelKt(savedStateHandle: SavedStateHandle) :
    BasePagingViewModel<UserDesignItemUiState>() {

    /**
     * The !! throws at construction if "uid" is missing; the data source is given viewModelScope,
     * the same scope the coroutines below launch in.
     */
    private val dataSources =
        DraftListWorkDataSource(savedStateHandle["uid"]!!, viewModelScope)

    /**
     * Each PagingData from the data source is mapped lazily, item by item. Every callback captures
     * the bean as it was when mapped, so onLikeClick sends the liked and likeCount values from
     * that moment until a new PagingData is emitted. Only the first contest becomes
     * contestUiState. userName joins the two name parts with a space, so firstName "Ana" with a
     * null lastName gives "Ana ", and a null author gives " ". Counts go through formatAmount
     * after being widened to Long.
     */
    override val pagingFlow: Flow<PagingData<UserDesignItemUiState>> =
        dataSources.flow.map { pagingData ->
            pagingData.map {
                // Computed once per item and reused by isMine, editAvailable, onPublishClick and
                // beforeEditClick; a null author id is passed to isMyself unchanged. The cast
                // throws if no IHSProfileApi is registered in ApiCenter. In both edit callbacks
                // below, "v1" builds full ToolV1DesignExtras (roomTypeId "12" becomes 12, and
                // "abc" or null becomes 0; hasContest is true for any non-empty contest list).
                // "v3", "v4" and "v5" pass only the id, and any other toolVersion, including null,
                // does nothing. onPublishClick does nothing for designs that are not the user's
                // own.
                val isMyself =
                    (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).isMyself(
                        it.author?.id
                    )

                // Missing strings from the design fall back to "", so the UI state never holds
                // null for these fields; valrinorId and contest info may still be null.
                UserDesignItemUiState(
                    id = it.id ?: "",
                    caseFrom = it.caseFrom,
                    isMine = isMyself,
                    uid = it.author?.id ?: "",
                    avatar = it.author?.avatar ?: "",
                    userName = "${it.author?.firstName ?: ""} ${it.author?.lastName ?: ""}",
                    status = it.status,
                    toolVersion = it.toolVersion ?: "",
                    image = it.image ?: "",
                    title = it.title ?: "",
                    description = it.description ?: "",
                    isFeatured = it.isFeatured,
                    commentCount = HSFormatUtils.formatAmount(it.commentCount.toLong()),
                    valrinorId = it.author?.valrinorId,
                    liked = it.liked,
                    likeCount = HSFormatUtils.formatAmount(it.likeCount.toLong()),
                    contestUiState = it.contests?.getOrNull(0)?.let { contest ->
                        UserDesignItemContestUiState(
                            id = contest.id ?: "",
                            name = contest.title ?: "",
                            isAwarded = contest.isAwarded,
                            awardType = contest.getAwardTypeEnum(),
                            rank = contest.rank,
                            status = contest.status,
                        )
                    },
                    onLikeClick = {
                        HSLikeManager.toggleLike(
                            LikeStatusModel(
                                it.id ?: "",
                                it.liked,
                                it.likeCount,
                                it.caseFrom
                            )
                        )
                    },
                    editAvailable = isMyself && HSDesignStatusConstants.isEditAvailable(it),
                    interactOperationAvailable = HSDesignStatusConstants.permittedToView(
                        it.status,
                        it.renderStatus
                    ),
                    onAccessed = { pollingRenderResult(it) },
                    toSnapshot = { it.toSnapshot() },
                    onDeleteClick = { it.id?.let { designId -> deleteDesign(designId) } },
                    onRerenderClick = { it.id?.let { designId -> reRenderDesign(designId) } },
                    onEditDesignClick = {
                        when (it.toolVersion) {
                            "v1" -> {

                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV1Design(
                                    ToolV1DesignExtras(
                                        designId = it.id ?: "",
                                        authorId = it.author?.id ?: "",
                                        status = it.status,
                                        tags = it.tags?.map { tag ->
                                            ToolHashTagExtras(
                                                tagId = tag.tagId.toLong(),
                                                tagName = tag.tagName ?: "",
                                                tagType = tag.tagType
                                            )
                                        } ?: emptyList(),
                                        title = it.title,
                                        description = it.description,
                                        image = it.image,
                                        roomTypeId = it.roomTypeId?.toIntOrNull() ?: 0,
                                        hasContest = it.contests.isNullOrEmpty().not()

                                    )
                                )
                            }

                            "v3" -> {
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV3Design(
                                    it.id ?: ""
                                )
                            }

                            "v4" -> {
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV4Design(
                                    it.id ?: ""
                                )
                            }

                            "v5" -> {
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV5Design(
                                    it.id ?: ""
                                )
                            }

                            else -> {

                            }
                        }
                    },
                    onEditMetaClick = {
                        when (it.toolVersion) {
                            "v1" -> {

                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV1EditMeta(
                                    ToolV1DesignExtras(
                                        designId = it.id ?: "",
                                        authorId = it.author?.id ?: "",
                                        status = it.status,
                                        tags = it.tags?.map { tag ->
                                            ToolHashTagExtras(
                                                tagId = tag.tagId.toLong(),
                                                tagName = tag.tagName ?: "",
                                                tagType = tag.tagType
                                            )
                                        } ?: emptyList(),
                                        title = it.title,
                                        description = it.description,
                                        image = it.image,
                                        roomTypeId = it.roomTypeId?.toIntOrNull() ?: 0,
                                        hasContest = it.contests.isNullOrEmpty().not()

                                    )
                                )
                            }

                            "v3" -> {
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toEditMeta(
                                    it.id ?: ""
                                )
                            }

                            "v4" -> {
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toEditMeta(
                                    it.id ?: ""
                                )
                            }

                            "v5" -> {
                                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toEditMeta(
                                    it.id ?: ""
                                )
                            }

                            else -> {

                            }
                        }
                    },
                    onPublishClick = {
                        if (isMyself) {
                            (ApiCenter.apiMap[IHSToolApi::class.java] as IHSToolApi).fastPublish(
                                PublishDesignExtras(
                                    id = it.id ?: "",
                                    title = it.title,
                                    description = it.description,
                                    tags = it.tags?.map { t -> t.tagId.toString() },
                                    image = it.image,
                                )
                            )
                        }
                    },
                    onExposure = null,
                    beforeDesignClick = null,
                    beforeContestClick = null,
                    beforeCommentClick = null,
                    beforeLikeClick = null,
                    beforeEditClick = {
                        if (isMyself) {
                            // Logged only for the user's own designs; tool_version is put into the
                            // map as is, so it may be null.
                            AnalyticsUtils.getInstance().trackClickEvent(
                                "profile_self", "click_edit", mapOf(
                                    "tool_version" to it.toolVersion
                                )
                            )
                        }
                    },
                    renderStatus = it.renderStatus,
                    draft = it.draft?.toUiState(),
                    hasDraft = it.draft?.hasDraft
                )
            }
        }

    /**
     * Launched in viewModelScope, so the request stops when the ViewModel is cleared. The item is
     * removed from the data source only when the call succeeds and the response body's "result" is
     * true. A successful call with a false or missing result ends without any message; only an
     * exception shows the toast.
     */
    fun deleteDesign(id: String) {
        viewModelScope.launch {
            try {
                HSLoadingDialog.show()
                // Sent by id alone, so a bean with a null id never reaches here: onDeleteClick
                // skips the call.
                val resp = DeleteDesignRequest(id).sendRaw()
                // isApiSuccess covers the transport and API envelope, and "result" is the server's
                // own confirmation. Both must hold before the local list is changed.
                if (resp.isApiSuccess && resp.data.getBooleanValue("result")) {
                    // Updates the paged list locally instead of reloading it from the server.
                    dataSources.onDelete(id)
                }

            } catch (e: Exception) {
                // Any exception from showing the dialog, sending the request or reading the
                // response ends up here with the same generic message.
                CommonWidgetManager.defaultToastKit()
                    .showShort(stringRes(R.string.common_error_server_wrong_try_again))
            } finally {
                // Runs on success, failure and exception alike, so the dialog opened above is
                // always closed.
                HSLoadingDialog.hide()
            }
        }
    }

    /**
     * Follows the same show, send, check and hide order as deleteDesign, but tells the data source
     * the design was re-rendered instead of removing it.
     */
    fun reRenderDesign(id: String) {
        viewModelScope.launch {
            try {
                HSLoadingDialog.show()

                // As with deletion, onRerenderClick calls this only when the bean has an id.
                val resp = RerenderDesignRequest(id).sendRaw()
                if (resp.isApiSuccess && resp.data.getBooleanValue("result")) {
                    // Runs only when both the API status and "result" confirm the re-render.
                    // Otherwise the list stays as it was.
                    dataSources.onReRender(id)
                }

            } catch (e: Exception) {
                // Same generic toast as deletion; the user is not told which action failed.
                CommonWidgetManager.defaultToastKit()
                    .showShort(stringRes(R.string.common_error_server_wrong_try_again))
            } finally {
                // Closes the loading dialog on every exit path.
                HSLoadingDialog.hide()
            }
        }
    }

    /**
     * Reached through each item's onAccessed callback. Beans with any other render status are
     * ignored, so calling this for an item that is already rendered does nothing.
     */
    fun pollingRenderResult(designBean: DesignBean) {
        // render status 10: the design is being re-rendered
        if (designBean.renderStatus == 10) {
            // A null id is passed on as "", and the tool version is passed with it so the data
            // source knows which tool produced the design.
            dataSources.onStartPolling(designBean.id ?: "", designBean.toolVersion)
        }
    }

    /**
     * Runs after dataSources is set, because Kotlin runs property initializers and init blocks in
     * the order they are declared. Moving this block above the property would make the collector
     * see an uninitialised field.
     */
    init {
        // The bus is collected for the ViewModel's whole lifetime and stops when viewModelScope is
        // cancelled.
        viewModelScope.launch {
            HSBus.busImpl
                .bus.filterIsInstance<DesignUpdateEvent>()
                .collect {
                    // Any DesignUpdateEvent invalidates the whole data source, whichever design it
                    // concerns, and each event in a burst leads to its own call.
                    dataSources.onInvalidate()
                }
        }
    }
}
