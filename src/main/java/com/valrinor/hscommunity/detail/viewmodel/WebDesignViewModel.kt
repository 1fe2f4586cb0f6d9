/*
 * Holds the state of a design-case detail screen in one MutableStateFlow that the UI collects. The
 * initial state is built from navigation arguments in SavedStateHandle. Init starts collectors for
 * follow and like events and then calls loadInfo. loadInfo fetches the detail on the IO dispatcher
 * and then comments, one page at a time, through callbacks. The recommended feed list loads after
 * the last comment page. Every update replaces the whole state with copy() rather than mutating
 * it.
 */
package com.valrinor.hscommunity.detail.viewmodel

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.comment.Comment
import com.valrinor.hscommunity.comment.CommentManager
import com.valrinor.hscommunity.detail.bean.CommentResponse
import com.valrinor.hscommunity.detail.bean.DesignCommentInfo
import com.valrinor.hscommunity.detail.bean.WebDesignDetailBean
import com.valrinor.hscommunity.detail.request.DesignDetailCommentRequest
import com.valrinor.hscommunity.detail.request.HomeFeedListCaseRequest
import com.valrinor.hscommunity.detail.request.WebDesignDetailRequest
import com.valrinor.hscommunity.detail.uistate.WebDesignDetailUiState
import com.valrinor.hscommunity.detail.uistate.WebDesignInfo
import com.valrinor.hscommunity.detail.uistate.getAllImages
import com.valrinor.hscommunity.detail.uistate.getShowCaseList
import com.valrinor.hscommunity.detail.uistate.toUiInfo
import com.valrinor.hsdesignapi.model.HomeFeedListCaseResponse
import com.valrinor.hsdesigncore.manager.HSLikeAnimManager
import com.valrinor.hsdesigncore.manager.HSLikeManager
import com.valrinor.hsdesigncore.model.LikeStatusModel
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.model.RelationshipChangeEvent
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.stringRes
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager
import com.talvario.commonview.LoadingView
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.TalvarioMtopfit
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import com.talvario.network.interf.IRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

class WebDesignViewModel(private val savedStateHandle: SavedStateHandle)  : ViewModel(){
    /**
     * The whole screen starts in LOADING while the comment section shows content; designInfo comes
     * from the arguments so the header can render before the network answers.
     */
    private val _uiStateFlow = MutableStateFlow(
        WebDesignDetailUiState(loadType = LoadingView.LOADING,
        designInfo = getInitData(),
        comments = emptyList(),
        showCaseList = emptyList(),
        images = emptyList(),
        feedInfoList = emptyList(),
        enableLoadMore = false,
        commentEmpty = false,
        commentLoad = LoadingView.SHOW_CONTENT))


    /**
     * Resolved once at construction from ApiCenter's registry and cast to the profile API.
     */
    private val relationShipFlow: Flow<RelationshipChangeEvent> = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).relationshipChangeEvent()

    /**
     * This is the same object as _uiStateFlow, so collectors see every assignment made below.
     */
    val uiFlow: MutableStateFlow<WebDesignDetailUiState> = _uiStateFlow

    /**
     * This is the next comment page to request. It starts at 1 and grows only when the server
     * reports hasMore, and requestComment and its callbacks both read it.
     */
    var commentPageNo = 1

    init {
        viewModelScope.launch {
            relationShipFlow.collect {
                // Follow changes for other users are ignored; only the author of this case updates
                // isFollowed.
                if (_uiStateFlow.value.designInfo?.authorId == it.relationshipModel.userId) {
                    _uiStateFlow.value= _uiStateFlow.value.copy(designInfo = _uiStateFlow.value.designInfo?.copy(isFollowed = it.relationshipModel.isFollowed))
                }
            }
        }
        viewModelScope.launch {
            HSLikeManager.likeEvent.collect {
                // Like events arrive for any case, so only the one matching this caseId changes
                // liked and likeCount.
                if (it.id == _uiStateFlow.value.designInfo?.caseId) {
                    _uiStateFlow.value= _uiStateFlow.value.copy(designInfo = _uiStateFlow.value.designInfo?.copy(liked = it.isLiked, likeCount = it.likeCount))
                }
            }
        }
        // Runs after both collectors are launched, so events that arrive during the load still
        // apply to whatever designInfo is current.
        loadInfo()
    }

    private fun getInitData(): WebDesignInfo {
        // A missing argument becomes an empty string rather than null.
        val caseId =  savedStateHandle.get<String>("id")?:""
        val image =  savedStateHandle.get<String>("image")?:""
        val description =  savedStateHandle.get<String>("description")?:""
        val title =  savedStateHandle.get<String>("title")?:""
        return WebDesignInfo(caseId = caseId, name = title, description = description, coverUrl = image)
    }

    fun loadInfo(){
        val caseId =  savedStateHandle.get<String>("id")?:""
        viewModelScope.launch {
            try {
                val responseBean = withContext(Dispatchers.IO){
                    val request = WebDesignDetailRequest(caseId)
                    val monitor = HSMonitor("network", request.apiName)
                    // syncStart blocks until the response arrives, which is why this block runs on
                    // Dispatchers.IO.
                    val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    // Takes the first value of the trace header, or null when the header is
                    // absent.
                    val eagleEyeId = (wrapper.mtopResponse.headerFields["x-eagleeye-id"] as List<String>?)?.get(0)
                    // The result is recorded as 1 or 0 before a failure throws, so failed calls
                    // are still reported.
                    monitor.commit(if (wrapper.isApiSuccess()) 1 else 0, eagleEyeId, wrapper.retCode, wrapper.mtopResponse.retMsg, null)
                    // The thrown exception lands in the catch below, and the screen switches to
                    // EMPTY.
                    if (!wrapper.isApiSuccess()) {
                        throw TalvarioRemoteException(
                            wrapper.mtopResponse, wrapper.mtopResponse.retMsg, wrapper.retCode, wrapper.response
                        )
                    }
                    JSON.parseObject(
                        wrapper.data.toString(),
                        WebDesignDetailBean::class.java
                    )
                }
                // A null bean leaves the state untouched, but comments are still requested.
                responseBean?.let {
                    _uiStateFlow.value = _uiStateFlow.value.copy(loadType = LoadingView.SHOW_CONTENT,
                        designInfo = responseBean.toUiInfo(true), showCaseList = responseBean.getShowCaseList(), images = it.getAllImages())
                }
                // Comments load only after the detail request has succeeded, because any throwable
                // skips this call.
                requestComment()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                _uiStateFlow.value = _uiStateFlow.value.copy(loadType = LoadingView.EMPTY)
            }
        }
    }

    /**
     * Does nothing while designInfo is null. It passes the current liked state and count to
     * HSLikeManager and does not write uiFlow itself.
     */
    fun doLike(likeView:View) {
        _uiStateFlow.value.designInfo?.apply {
            val map: MutableMap<String, String> = HashMap()
            map["design_id"] = caseId
            AnalyticsUtils.getInstance()
                .trackClickEvent("community_detail_design", "click_like", map)
            val likeStatusModel = LikeStatusModel(
                caseId,
                liked,
                likeCount,
                1
            )
            // The animation plays only when the toggle ends in the liked state.
            val model = HSLikeManager.toggleLike(likeStatusModel)
            if (model.isLiked) {
                HSLikeAnimManager.animView(likeView)
            }
        }
    }

    /**
     * Prepends the comment so it appears first. The count goes up by one (4 becomes 5), or becomes
     * 0 when designInfo or its count is null. commentLoad is left as it is.
     */
    fun addComment(comment: Comment){
        val ui = _uiStateFlow.value
        val commentList = ui.comments.toMutableList()
        commentList.add(0,comment)
        val commentCount = (ui.designInfo?.commentCount?.plus(1)) ?: 0
        _uiStateFlow.value = ui.copy(designInfo = ui.designInfo?.copy(commentCount = commentCount), comments = commentList)
    }

    fun deleteComment(comment: Comment){
        val message = stringRes(R.string.community_ask_delete_comment)
        // The delete request is sent only from the confirm callback; cancelling does nothing.
        CommonWidgetManager.defaultDialogKit().alertConfirm(ActivityHelper.getCurrentActivity(),
            "",  message, {
                CommentManager.getInstance().deleteComment(comment, object :
                    CommentManager.ICommentCallback {
                    override fun onCommentDeleteSuccess(c: Comment?) {
                        val ui = _uiStateFlow.value
                        val commentList = ui.comments.toMutableList()
                        // Removes every entry with the deleted id, not just the first.
                        commentList.removeAll { it.id == comment.id }
                        var commentCount = ui.designInfo?.commentCount ?: 0
                        if (commentList.size == 0){
                            _uiStateFlow.value = ui.copy(
                                commentLoad = LoadingView.EMPTY
                            )
                        }
                        // The count is clamped at zero: 3 becomes 2, and 0 stays 0.
                        commentCount --
                        if (commentCount <= 0) commentCount = 0
                        _uiStateFlow.value = _uiStateFlow.value.copy(designInfo = ui.designInfo?.copy(commentCount = commentCount), comments = commentList)
                    }

                    override fun onCommentReplySuccess(c: Comment) {}
                    override fun onCommentFailed() {}

                })
            }) {}
    }

    /**
     * The default is read from the handle at each call. A null id falls back to the caseId already
     * held in designInfo.
     */
    fun requestComment(caseId: String? = savedStateHandle.get<String>("id")) {
        // Only the first page shows the loading state; later pages load behind the list.
        if (commentPageNo == 1) {
            _uiStateFlow.value= _uiStateFlow.value.copy(commentLoad = LoadingView.LOADING)
        }
        val request = DesignDetailCommentRequest().apply {
            itemId = caseId?:_uiStateFlow.value.designInfo?.caseId
            pageNo = commentPageNo
            caseFrom = 1
        }
        TalvarioMtopfit.request(request, object : IRequestCallback<CommentResponse>() {
            override fun onSuccess(response: CommentResponse) {
                // This receives the page number before any increment, so it decides whether to
                // replace or append.
                updateComment(response.data,commentPageNo)
                // A missing paging object or missing hasMore is treated as the last page.
                if (response.paging == null || response.paging.getBoolean("hasMore") == null) {
                    _uiStateFlow.value= _uiStateFlow.value.copy(enableLoadMore = false)
                } else {
                    if (response.paging.getBoolean("hasMore")) {
                        // Moves to the next page and returns early, so the feed list waits until
                        // the last page.
                        commentPageNo++
                        _uiStateFlow.value= _uiStateFlow.value.copy(enableLoadMore = true)
                        return
                    } else {
                        _uiStateFlow.value= _uiStateFlow.value.copy(enableLoadMore = false)
                    }
                }
                // Reaching here with page 1 means the first page was also the last. For example, 3
                // comments with hasMore false lead to requestFeedInfoList(false).
                if (commentPageNo == 1 && response.data.size > 0) {
                    requestFeedInfoList(false)
                }
            }

            // On page 1 the comment section shows empty and the feed list loads with commentEmpty
            // = true. On later pages the list is kept, and load-more stays enabled.
            override fun onError(throwable: Throwable) {
                if (commentPageNo == 1) {
                    _uiStateFlow.value= _uiStateFlow.value.copy(comments = emptyList(),commentLoad = LoadingView.EMPTY, enableLoadMore = false)
                    requestFeedInfoList(true)
                } else {
                    _uiStateFlow.value= _uiStateFlow.value.copy(commentLoad = LoadingView.SHOW_CONTENT, enableLoadMore = true)
                }
            }
        })
    }

    /**
     * Merges one page of results into the state. Each DesignCommentInfo contributes only its
     * comment.
     */
    fun updateComment(data: List<DesignCommentInfo>, pageNo: Int) {
        if (data.isEmpty()) {
            // An empty first page empties the section; an empty later page only stops load-more.
            if (pageNo == 1) {
                _uiStateFlow.value= _uiStateFlow.value.copy(comments = emptyList(), commentLoad = LoadingView.EMPTY)
            } else {
                _uiStateFlow.value= _uiStateFlow.value.copy(enableLoadMore = false)
            }
            return
        }
        _uiStateFlow.value= _uiStateFlow.value.copy(commentLoad = LoadingView.SHOW_CONTENT)
        // Page 1 replaces the list, and any later page appends to the comments already shown.
        val commentList = if (pageNo == 1) ArrayList() else _uiStateFlow.value.comments.toMutableList()
        data.forEach {
            commentList.add(it.comment)
        }
        _uiStateFlow.value= _uiStateFlow.value.copy(comments = commentList)
    }

    /**
     * Loads the recommended list shown under the comments. The flag records whether the comment
     * section ended up empty.
     */
    fun requestFeedInfoList(commentEmpty: Boolean) {
        val request = HomeFeedListCaseRequest()
        TalvarioMtopfit.request(request, object : IRequestCallback<HomeFeedListCaseResponse>() {
            override fun onSuccess(response: HomeFeedListCaseResponse) {
                // Null or empty data, like an error, leaves the state unchanged, including
                // commentLoad.
                if (!response.data.isNullOrEmpty()) {
                    _uiStateFlow.value= _uiStateFlow.value.copy(feedInfoList = response.data!!, commentEmpty = commentEmpty, commentLoad = LoadingView.SHOW_CONTENT)
                }
            }

            override fun onError(throwable: Throwable) {}
        })
    }
}
