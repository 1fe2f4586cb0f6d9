/*
 * Drives a design detail screen: it fills a DesignDetailInfo from saved state or from the view's
 * arguments, then fetches the full detail, paged comments and, after the last or an empty first
 * comment page, a feed list, pushing each result to the view. The comment list, the next comment
 * page and the no-more flag are shared by init, requestComment and onSaveInstance, so init has to
 * run before any paging. Most network callbacks return early when ui is null, so late replies
 * after the view is gone do not reach it. Contest data found in appScope is kept as JSON and
 * copied into each successful detail reply.
 */
package com.valrinor.hscommunity.detail.presenter

import android.os.Bundle
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.comment.Comment
import com.valrinor.hscommunity.comment.CommentManager
import com.valrinor.hscommunity.detail.bean.CommentResponse
import com.valrinor.hscommunity.detail.bean.DesignCommentInfo
import com.valrinor.hscommunity.detail.bean.DesignDetailInfo
import com.valrinor.hscommunity.detail.bean.EmptyRoomBean
import com.valrinor.hscommunity.detail.request.DesignDetailCommentRequest
import com.valrinor.hscommunity.detail.request.DesignDetailRequest
import com.valrinor.hscommunity.detail.request.HomeFeedListCaseRequest
import com.valrinor.hscommunity.detail.request.RoomInfoRequest
import com.valrinor.hscommunity.detail.view.IDesignDetailItemView
import com.valrinor.hsdesignapi.model.FeedInfoData
import com.valrinor.hsdesignapi.model.HomeFeedListCaseResponse
import com.valrinor.hstoolapi.IHSToolApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.appScope
import com.talvario.base.BasePresenter
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager
import com.talvario.commonview.LoadingView
import com.talvario.network.TalvarioMtopfit
import com.talvario.network.exception.TalvarioRemoteException
import com.talvario.network.interf.IRequestCallback
import com.talvario.utils.NavUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DesignDetailItemPresenter: BasePresenter<IDesignDetailItemView>() {
    var designDetailInfo: DesignDetailInfo? = null
    /**
     * Comments in display order: pages from the server are appended, while addComment inserts at
     * index 0.
     */
    val list = mutableListOf<Comment>()
    /**
     * Replaced as a whole by each feed reply in updateFeedInfoList.
     */
    val feedInfoList = mutableListOf<FeedInfoData>()
    /**
     * Set by checkContribution and copied onto designDetailInfo only in requestDetail's success
     * path, so a detail reply that arrives before the lookup finishes carries null here until the
     * next requestDetail.
     */
    var bindContestInfo : String? = null
    /**
     * Restored state wins: with a restored detail the view is rebuilt from memory with no request;
     * otherwise initData loads from the arguments. checkContribution runs on both paths, and on
     * the initData path it sees only the argument detail because the requests are asynchronous.
     */
    fun init(savedInstanceState: Bundle?) {
        onRestoreInstance(savedInstanceState)
        if (designDetailInfo != null) {
            ui?.updateDetail()
            ui?.updateCommentList()
            ui?.loadType = LoadingView.SHOW_CONTENT
            if (list.isEmpty()) {
                ui?.setCommentLoadType(LoadingView.EMPTY)
            } else {
                ui?.setCommentLoadType(LoadingView.SHOW_CONTENT)
            }
            ui?.setNoMoreData(commentNoMore)
        } else {
            initData()
        }
        checkContribution()
    }

    /**
     * 检查单个效果图的征稿信息
     */
    fun checkContribution() {
        if(designDetailInfo?.id != null) {
            // The lookup happens only when the detail has no contests; the !! is reached only for
            // a non-null list because || short-circuits.
            if (designDetailInfo?.contests == null || designDetailInfo?.contests?.size!! <= 0){
                // appScope is not tied to the view, so the coroutine can finish after the view is
                // gone, hence the ui check before the tip.
                appScope.launch {
                    val hsToolApi = ApiCenter.apiMap[IHSToolApi::class.java] as IHSToolApi
                    val contestExtras = hsToolApi.getValidPendingContributeContestExtras(designDetailInfo!!.id)
                    if(contestExtras != null){
                        this@DesignDetailItemPresenter.bindContestInfo = JSON.toJSONString(contestExtras)
                        if(ui != null) ui!!.showContributionTip(contestExtras)
                    }
                }
            }
        }
    }
    fun onRestoreInstance(savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            // Restored comments are appended to whatever the list already holds.
            if (savedInstanceState.containsKey("commentList")) {
                val commentJsonStr = savedInstanceState.getString("commentList")
                val list = JSON.parseArray(commentJsonStr, Comment::class.java)
                this@DesignDetailItemPresenter.list.addAll(list)
            }
            // A missing page key keeps the current value, 1 on a fresh presenter; a missing flag
            // reads as false.
            commentPageNo = savedInstanceState.getInt("commentPageNo", commentPageNo)
            commentNoMore = savedInstanceState.getBoolean("commentNoMore")

            // Only a present key sets designDetailInfo, which is what makes init take the restored
            // path.
            if (savedInstanceState.containsKey("designDetailInfo")) {
                this@DesignDetailItemPresenter.designDetailInfo =
                    savedInstanceState.getSerializable("designDetailInfo") as DesignDetailInfo?
            }
        }
    }

    fun onSaveInstance(outState: Bundle) {
        outState.apply {
            // The comment list is stored as JSON, with the next comment page and whether the last
            // was loaded, and read back in onRestoreInstance under the same keys.
            this.putSerializable("designDetailInfo", designDetailInfo)
            this.putString("commentList", JSON.toJSONString(list))
            this.putInt("commentPageNo", commentPageNo)
            this.putBoolean("commentNoMore", commentNoMore)
        }
    }


    fun initData() {
        if (designDetailInfo == null) {
            // The arguments bundle is turned into JSON and bound to DesignDetailInfo, only when
            // nothing was restored.
            designDetailInfo = NavUtils.bundle2Json(ui?.arguments).toJavaObject(
                DesignDetailInfo::class.java
            )
        }
        // Without an id no request can be built, so the page shows empty and neither the detail
        // nor the comments are requested.
        if (designDetailInfo == null || TextUtils.isEmpty(
                designDetailInfo?.id
            )
        ) {
            ui?.loadType = (LoadingView.EMPTY)
            return
        }
        // Shows the argument data at once, before the full detail arrives.
        ui?.updateDetail()
        requestDetail()
        requestComment()
    }

    /**
     * 获取详情
     */
    fun requestDetail() {
        // When the argument detail already has an image it is shown immediately and refreshed
        // quietly; otherwise a loading view covers the page.
        if (TextUtils.isEmpty(designDetailInfo?.image)) {
            ui?.loadType = (LoadingView.LOADING)
        } else {
            ui?.loadType = (LoadingView.SHOW_CONTENT)
        }
        val urlRequest = DesignDetailRequest()
        urlRequest.id = designDetailInfo?.id
        TalvarioMtopfit.request(urlRequest, object : IRequestCallback<DesignDetailInfo>() {
            override fun onSuccess(detailInfo: DesignDetailInfo) {
                // The reply replaces the whole object, so contest info is copied onto it again,
                // and requestEmptyRoomInfo later writes roomInfo into this same object.
                designDetailInfo = detailInfo
                requestEmptyRoomInfo(detailInfo)
                designDetailInfo?.bindContestInfo = bindContestInfo
                if (ui == null) {
                    return
                }
                ui?.updateDetail()
                ui?.loadType = (LoadingView.SHOW_CONTENT)
            }

            override fun onError(e: Throwable) {
                // On failure a bare detail holding only the id replaces what was shown, so later
                // calls such as contribution still find an id.
                designDetailInfo = DesignDetailInfo()
                designDetailInfo?.id = urlRequest.id
                if (ui == null) {
                    return
                }
                ui?.updateDetail()
                // Server errors show their own code; any other throwable shows a network error.
                ui?.loadType = (if (e is TalvarioRemoteException) LoadingView.Error(e.code) else LoadingView.NET_ERROR)
            }
        })
    }

    fun requestEmptyRoomInfo(detailInfo: DesignDetailInfo) {
        // Room info is fetched only for tool versions "v3" and "v4"; a failure is ignored and the
        // detail stays without roomInfo.
        if ("v3" == detailInfo.toolVersion || "v4" == detailInfo.toolVersion) {
            TalvarioMtopfit.request(RoomInfoRequest(detailInfo.roomId),
                object : IRequestCallback<EmptyRoomBean>() {
                    override fun onSuccess(emptyRoomBean: EmptyRoomBean) {
                        if (ui == null) {
                            return
                        }
                        // Writes into the object passed in, which requestDetail also stored as
                        // designDetailInfo, so updateDetail shows it unless a newer reply has
                        // replaced that field.
                        detailInfo.roomInfo = emptyRoomBean
                        ui?.updateDetail()
                    }

                    override fun onError(e: Throwable) {

                    }
                })
        }
    }

    /**
     * 获取评论
     */
    private var commentPageNo = 1
    private var commentNoMore = false
    fun requestComment() {
        // Only the first page puts a spinner in the comment area; later pages use the view's
        // load-more footer.
        if (commentPageNo == 1) {
            ui?.loadType = (LoadingView.SHOW_CONTENT)
            ui?.setCommentLoadType(LoadingView.LOADING)
        }
        val api = DesignDetailCommentRequest()
        api.itemId = designDetailInfo?.id
        api.pageNo = commentPageNo
        TalvarioMtopfit.request(api, object : IRequestCallback<CommentResponse>() {
            override fun onSuccess(o: CommentResponse) {
                if (ui == null) {
                    return
                }
                // pageNo is passed so that an empty first page shows the empty state and requests
                // the feed list.
                updateComment(o.data, commentPageNo)
                val paging = o.paging
                // Missing paging or a missing hasMore counts as the last page. Example: page 1
                // returns 3 comments and no paging, so the feed list is requested with false and
                // no-more is set.
                if (paging == null || paging.getBoolean("hasMore") == null) {
                    // The isNotEmpty check keeps a second feed request from following the one
                    // updateComment already sent for an empty first page.
                    if (commentPageNo == 1 && list.isNotEmpty()) {
                        requestFeedInfoList(false)
                    }
                    commentNoMore = true
                    ui?.setNoMoreData(true)
                    return
                }
                val hasMore = paging.getBoolean("hasMore")
                // Example: page 1 with hasMore true makes the next requestComment fetch page 2.
                if (hasMore) {
                    commentPageNo++
                    ui?.finishLoadMore()
                } else {
                    if (commentPageNo == 1 && list.isNotEmpty()) {
                        requestFeedInfoList(false)
                    }
                    commentNoMore = true
                    ui?.setNoMoreData(true)
                }
            }

            override fun onError(e: Throwable) {
                if (ui == null) {
                    return
                }
                // A first-page failure fills the comment area with an error or empty state; a
                // later failure only ends load-more and leaves commentPageNo unchanged, so a retry
                // asks for the same page.
                if (commentPageNo == 1) {
                    if (e is TalvarioRemoteException) {
                        ui?.setCommentLoadType(LoadingView.Error(e.code))
                    } else {
                        ui?.setCommentLoadType(LoadingView.EMPTY)
                    }
                } else {
                    ui?.finishLoadMore()
                }
            }
        })
    }

    /**
     * 获取灵感图
     */
    fun requestFeedInfoList(commentEmpty: Boolean) {
        // commentEmpty is passed through unchanged to the view's updateFeedList; request failures
        // are ignored.
        TalvarioMtopfit.request(
            HomeFeedListCaseRequest(),
            object : IRequestCallback<HomeFeedListCaseResponse>() {
                override fun onSuccess(response: HomeFeedListCaseResponse) {
                    if (ui == null) {
                        return
                    }
                    updateFeedInfoList(response.data, commentEmpty)
                }

                override fun onError(e: Throwable) {

                }
            })
    }

    fun addComment(comment: Comment) {
        // The local insert leaves commentPageNo alone, and the count is raised in memory without a
        // refetch.
        list.add(0, comment)
        if (designDetailInfo != null) {
            designDetailInfo!!.commentCount += 1
        }
        ui?.updateCommentList()
        ui?.setCommentLoadType(LoadingView.SHOW_CONTENT)
        ui?.updateDetail()
    }

    fun deleteComment(comment: Comment) {
        val dialogKit = CommonWidgetManager.defaultDialogKit()
        // Deletion runs only after the user confirms; the cancel action does nothing.
        dialogKit?.alertConfirm(ActivityHelper.getCurrentActivity(), "", ActivityHelper.getCurrentActivity()?.getString(R.string.community_ask_delete_comment), {
            CommentManager.getInstance()
                .deleteComment(comment, object : CommentManager.ICommentCallback {
                    override fun onCommentDeleteSuccess(entry: Comment) {

                        // Removal is by id, so every entry with that id goes.
                        list.removeAll { it.id == entry.id }
                        if (list.isEmpty()) {
                            ui?.setCommentLoadType(LoadingView.EMPTY)
                        }
                        // Decrement, then clamp: a count of 1 becomes 0, and a count of 0 becomes
                        // -1 and is reset to 0.
                        if (designDetailInfo != null && --designDetailInfo!!.commentCount <= 0) {
                            designDetailInfo!!.commentCount = 0
                        }
                        updateCommentCount()
                        ui?.updateCommentList()
                        ui?.updateDetail()

                    }

                    override fun onCommentReplySuccess(entry: Comment) {
                    }

                    override fun onCommentFailed() {

                    }
                })
        }, {})



    }

    fun updateCommentCount() {

    }

    /**
     * 更新评论列表
     */
    fun updateComment(
        commentInfos: List<DesignCommentInfo>?,
        pageNo: Int
    ) {
        // Null and empty are handled alike; only page 1 shows the empty state and requests the
        // feed list with true, while an empty later page leaves the list as it is.
        if (commentInfos == null || commentInfos.isEmpty()) {
            if (pageNo == 1) {
                ui?.setCommentLoadType(LoadingView.EMPTY)
                requestFeedInfoList(true)
            }
            return
        }
        ui?.setCommentLoadType(LoadingView.SHOW_CONTENT)
        for (commentInfo in commentInfos) {
            // Only the comment of each info is kept.
            val comment = commentInfo.comment
            list.add(comment)
        }
        ui?.updateCommentList()
    }

    /**
     * 更新灵感图列表
     */
    fun updateFeedInfoList(
        feedInfoDatas: List<FeedInfoData>?,
        commentEmpty: Boolean
    ) {
        // Null data leaves the list empty after the clear.
        feedInfoList.clear()
        if (feedInfoDatas != null) {
            feedInfoList.addAll(feedInfoDatas)
        }
        // The comment area is switched to content so the feed list shows even when there are no
        // comments.
        ui?.setCommentLoadType(LoadingView.SHOW_CONTENT)
        ui?.updateFeedList(commentEmpty)
    }

    fun contribution(viewLifecycleScope: CoroutineScope?, contestId: String) {
        // A null scope means nothing is sent, and the work is cancelled with that scope.
        viewLifecycleScope?.launch {
            if(designDetailInfo == null) return@launch
            val hsToolApi = ApiCenter.apiMap[IHSToolApi::class.java] as IHSToolApi
            hsToolApi.contributeContest(designDetailInfo!!.id, contestId, 2)
            // After the contribution call returns, the tip is hidden and the detail is requested
            // again, only while a view is attached.
            if(ui != null) {
                ui!!.hideContributionTip()
                requestDetail()
            }
        }
    }


}
