/*
 * Shows one web design case as a detail page: a swipeable full-size image pager, an author bar
 * with follow, like and comment controls, and a vertical list built from one ConcatAdapter. All
 * data comes from WebDesignViewModel's uiFlow. onViewCreated observes separate slices of that
 * state and pushes each slice into its matching view or adapter. User actions such as like,
 * delete, reply, load more and retry call back into the view model. Image taps and commenting
 * switch the activity's orientation, so the tapped image index and the list scroll position are
 * saved in the instance state bundle and applied again when the state next arrives.
 */
package com.valrinor.hscommunity.detail

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.talvario.android.common.savedStateViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.comment.Comment
import com.valrinor.hscommunity.comment.CommentManager
import com.valrinor.hscommunity.databinding.FragmentWebDesignDetailBinding
import com.valrinor.hscommunity.detail.adapter.BigImageViewPagerAdapter
import com.valrinor.hscommunity.detail.adapter.CommentAdapter
import com.valrinor.hscommunity.detail.adapter.ICommentFunc
import com.valrinor.hscommunity.detail.adapter.WebDetailBottomAdapter
import com.valrinor.hscommunity.detail.adapter.WebDetailCommentLoadingAdapter
import com.valrinor.hscommunity.detail.adapter.WebDetailFloorPlanAdapter
import com.valrinor.hscommunity.detail.adapter.WebDetailHeaderAdapter
import com.valrinor.hscommunity.detail.adapter.WebDetailShowCaseAdapter
import com.valrinor.hscommunity.detail.viewmodel.WebDesignViewModel
import com.valrinor.hsdesigncore.adapter.FeedListFlowAdapter
import com.valrinor.hsdesigncore.utils.HSShareUtils
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.justObserve
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.onClick
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.talvario.android.widget.autoPlay
import com.talvario.base.components.BaseFragment
import com.talvario.commonview.CommonWidgetManager
import com.talvario.commonview.LoadingView
import kotlinx.coroutines.launch
import com.valrinor.video.HSVideoView

class WebDesignDetailItemFragment : BaseFragment(R.layout.fragment_web_design_detail) {


    /**
     * Views read with ?. are nullable in the generated binding, which happens when not every
     * layout variant contains them; each use here tolerates their absence.
     */
    val binding by FragmentViewBindingDelegate(this, FragmentWebDesignDetailBinding::class.java)
    val viewModel: WebDesignViewModel by savedStateViewModels()
    /**
     * The header, floor plan and showcase adapters all route image taps to previewImage; the
     * loading footer's retry asks the view model for more comments.
     */
    val headerAdapter = WebDetailHeaderAdapter { previewImage(it) }
    val floorPlanAdapter = WebDetailFloorPlanAdapter { previewImage(it) }
    val commentLoadAdapter = WebDetailCommentLoadingAdapter { viewModel.requestComment() }
    val feedListAdapter = FeedListFlowAdapter()
    /**
     * Records the first fully visible list position when scrolling stops; onSaveInstanceState
     * stores it so the list can scroll back after recreation.
     */
    val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast fails with ClassCastException unless the layout manager is a
                // LinearLayoutManager; when no item is fully visible the result is -1, which the
                // showCaseList observer treats as not yet restored.
                currentPosition = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }
    val bottomAdapter = WebDetailBottomAdapter { viewModel.doLike(it) }
    /**
     * The activity is passed as a lambda because fields are built at construction, before the
     * fragment is attached and activity is non-null.
     */
    val commentAdapter = CommentAdapter(
        { activity }, object : ICommentFunc {
            override fun onDelete(comment: Comment) {
                viewModel.deleteComment(comment)
            }

            override fun onReply(comment: Comment) {
                viewModel.addComment(comment)
            }

            override fun getFeedsId(): String {
                // It returns an empty id until designInfo has loaded.
                val uiState = viewModel.uiFlow.value
                return uiState.designInfo?.caseId ?: ""
            }

            // Falls back to an empty id until designInfo has loaded.
            override fun getAuthorId(): String {
                val uiState = viewModel.uiFlow.value
                return uiState.designInfo?.authorId ?: ""
            }

            override fun getCaseFrom(): Int {
                return 1
            }

        }
    )
    /**
     * Index into uiState.images of the last previewed image; it is -1 if the tapped URL matched no
     * image.
     */
    private var currentItem = 0
    /**
     * -1 means no position has been recorded or restored yet.
     */
    private var currentPosition = -1
    private val showCaseAdapter = WebDetailShowCaseAdapter { previewImage(it) }
    /**
     * Runs once per view from onViewCreated, before any state observer starts.
     */
    fun initView() {
        binding.imgPre?.onClick {
            binding.imageViewPager?.let {
                // ViewPager2 clamps the target index, and pageChangeListener also hides the arrows
                // at either end.
                it.setCurrentItem(it.currentItem - 1, true)
            }
        }
        binding.imgNext?.onClick {
            binding.imageViewPager?.let {
                it.setCurrentItem(it.currentItem + 1, true)
            }
        }
        // pageChangeListener is initialized at construction, so it exists here; onDestroyView
        // unregisters it, pairing one registration with each view.
        binding.imageViewPager?.registerOnPageChangeCallback(pageChangeListener)
        // With no item animator, list updates redraw in place without the default change
        // animations.
        binding.recyclerView?.itemAnimator = null
        binding.recyclerView?.setItemViewCacheSize(6)
        binding.loadingView?.setEmptyListener {
            // Launched in the fragment's lifecycleScope rather than the view's.
            lifecycleScope.launch {
                viewModel.loadInfo()
            }
        }
        binding.imgClose.onClick {
            activity?.onBackPressed()
        }
        binding.refreshLayout?.setOnLoadMoreListener {
            // The result comes back through the commentLoad observer, which ends the load-more
            // spinner.
            viewModel.requestComment()
        }
        // Posted so the refresh layout is attached before the list becomes its content.
        binding.refreshLayout?.post {
            if (binding.recyclerView != null) {
                binding.refreshLayout?.setRefreshContent(binding.recyclerView!!)
            }
        }
        binding.ivAuthor.setRoundCorner(23.toDp())
        context?.let {
            // A missing registration makes this cast of null throw.
            val api = ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
            binding.followView.bindFollowView(api.businessViewFactory.obtainFollowView(it))
        }
        binding.followView.onClick {
            binding.followView.changeFollow()
        }
        binding.followView.setUIStyler(if (activity?.requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE) 3 else 1)
        binding.recyclerView?.apply {
            layoutLinear()
            // Adapter order here is the vertical order of sections in the list, and saved
            // positions count items across all of them.
            adapter = ConcatAdapter(
                headerAdapter,
                floorPlanAdapter,
                showCaseAdapter,
                bottomAdapter,
                commentAdapter,
                feedListAdapter,
                commentLoadAdapter
            )
        }
        binding.share?.onClick {
            doShare()
        }
    }

    fun showToolDialog() {
        AnalyticsUtils.getInstance()
            .trackClickEvent("community_detail_design", "click_more", null)
        // The dialog offers a single entry, so index 0 is share.
        val data = listOf(getString(R.string.common_global_share))
        CommonWidgetManager.defaultDialogKit().apply {
            alertSelection(
                activity, data.toTypedArray<CharSequence>(), getString(
                    R.string.common_global_more
                )
            ) {
                if (it == 0) {
                    AnalyticsUtils
                        .getInstance()
                        .trackClickEvent("community_detail_design", "share", null)
                    doShare()
                }
            }
        }

    }

    // Remembers the tapped image and switches to landscape for the full-screen preview
    fun previewImage(photo: String) {
        val uiState = viewModel.uiFlow.value
        // If the orientation change recreates the fragment, this index travels through
        // onSaveInstanceState to the images observer.
        currentItem = uiState.images.indexOfFirst { it.coverUrl == photo }
        activity?.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both keys are read back by the images and showCaseList observers in onViewCreated.
        outState.putInt("currentItem", currentItem)
        outState.putInt("currentPosition", currentPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Video views with id video_view are started by the first lambda and paused by the second.
        binding.recyclerView?.autoPlay(R.id.video_view,
            { holder: HSVideoView -> holder.start() },
            { holder: HSVideoView -> holder.pause() }
        )
        // The view lifecycle scope ends these observers when the view is destroyed; each
        // justObserve call gets a selector for one state field and a block that applies it.
        viewLifecycleOwner.lifecycleScope.launch {
            val uiFlow = viewModel.uiFlow
            uiFlow.justObserve(this, { it.loadType }, {
                binding.loadingView?.setLoadType(it)
            })
            uiFlow.justObserve(this, { it.images }, {
                binding.imageViewPager?.adapter = BigImageViewPagerAdapter(it.toMutableList())
                // savedInstanceState is captured from onViewCreated, so every emission of images
                // jumps to the saved index or 0 without animation; for example, a saved 3 reopens
                // page 3.
                binding.imageViewPager?.setCurrentItem(savedInstanceState?.getInt("currentItem") ?: 0, false)
            })
            uiFlow.justObserve(this, { it.designInfo }, {
                // A null designInfo changes nothing; click listeners are set again on each
                // emission so they use the latest info.
                it?.let {
                    binding.ivAuthor.setImageUrl(it.authorAvatar)
                    binding.ivAuthor.onClick { tv ->
                        val router =
                            ApiCenter.apiMap[IHSProfileRouter::class.java] as IHSProfileRouter
                        router.toUserProfile(tv.context, it.authorId)
                    }
                    binding.tvAuthor.text = it.authorName
                    binding.tvTime.text = it.updateTime
                    binding.heroTag?.visibility = if (it.isHero) View.VISIBLE else View.GONE
                    binding.followView.visibility = View.VISIBLE
                    binding.tvComment.text = HSFormatUtils.formatAmount(it.commentCount)
                    binding.llComment.onClick { tv -> doComment(it.caseId, it.authorId) }
                    binding.tvLike.text = HSFormatUtils.formatAmount(it.likeCount)
                    binding.tools?.onClick { v -> showToolDialog() }
                    binding.ivLike.onClick { v -> viewModel.doLike(v) }
                    // A liked case gets the selected icon; an unliked case gets a tint that
                    // depends on the current orientation.
                    if (it.liked) {
                        binding.ivLike.setImageResource(R.drawable.ic_feeds_detail_action_like_selected)
                        binding.ivLike.imageTintList = ColorStateList.valueOf(-1352378)
                    } else {
                        binding.ivLike.setImageResource(R.drawable.ic_feeds_detail_action_like)
                        if (requireActivity().requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE) {
                            binding.ivLike.imageTintList = ColorStateList.valueOf(-16777216)
                        } else {
                            binding.ivLike.imageTintList = ColorStateList.valueOf(-0xcccccd)
                        }
                    }
                    binding.followView.setRelationship(
                        RelationshipModel(
                            it.authorId,
                            it.isFollowed,
                            0
                        )
                    )
                    // All three single-item sections render from the same design info object.
                    headerAdapter.submitList(listOf(it))
                    bottomAdapter.submitList(listOf(it))
                    floorPlanAdapter.submitList(listOf(it))
                }


            })
            uiFlow.justObserve(this, { it.showCaseList }, {
                showCaseAdapter.updateData(it)
                // Restores only once: with a saved 5 the list scrolls to item 5 of the combined
                // adapters, and posting waits until the new showcase data is laid out.
                if (currentPosition == -1) {
                    currentPosition = savedInstanceState?.getInt("currentPosition") ?: 0
                    binding.recyclerView?.post({
                        binding.recyclerView?.scrollToPosition(
                            currentPosition
                        )
                    })
                }
                binding.recyclerView?.addOnScrollListener(onScrollListener)
            })
            uiFlow.justObserve(this, { it.comments }, {
                commentAdapter.submitList(it)
            })
            uiFlow.justObserve(this, { it.feedInfoList }, {
                // commentEmpty is read from the state at the moment the feed list arrives.
                feedListAdapter.submitFeedInfoList(
                    it.filterNotNull(),
                    viewModel.uiFlow.value.commentEmpty
                )
            })
            uiFlow.justObserve(this, { it.commentLoad }, { code ->
                when (code) {
                    LoadingView.EMPTY -> {
                        binding.refreshLayout?.setEnableLoadMore(false)
                    }
                    LoadingView.NET_ERROR -> {
                        binding.refreshLayout?.setEnableLoadMore(false)
                    }
                }
                // Every code stops the load-more spinner and is shown by the footer adapter.
                binding.refreshLayout?.finishLoadMore()
                commentLoadAdapter.submitList(listOf(code))
            })
            uiFlow.justObserve(this, { it.enableLoadMore }, {
                binding.refreshLayout?.setEnableLoadMore(it)
            })
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding.imageViewPager?.unregisterOnPageChangeCallback(pageChangeListener)
    }

    fun doShare() {
        val uiState = viewModel.uiFlow.value
        // Does nothing until designInfo has loaded; the click is tracked before sharing starts.
        uiState.designInfo?.let {
            AnalyticsUtils.getInstance().trackClickEvent(
                "community_detail_design", "share_click",
                HashMap<String?, String?>().also {info ->
                    info["user_id"] = it.authorId
                    info["design_id"] = it.caseId
                }
            )
            HSShareUtils.share(
                it.coverUrl,
                it.authorAvatar,
                it.authorName,
                it.authorId,  it.caseId,
                "","",
                "community_detail_design",
                1,
                it.valrinorId
            )
        }
    }

    fun doComment(
        artistId: String?,
        authorId: String?
    ) {
        AnalyticsUtils.getInstance()
            .trackClickEvent("community_detail_design", "click_comment", null)
        // The caseId from the caller arrives as artistId and becomes the comment's feedsId.
        val comment = Comment(feedsId = artistId, feedsUserId = authorId, caseFrom = 1)
        // In landscape the comment view is shown after returning to portrait
        if (activity?.requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE) {
            // The flag is a static on DesignDetailFragment.
            DesignDetailFragment.needShowComment = true
            activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            return
        }
        // In portrait the comment view opens directly, and a successful reply is added through the
        // view model.
        CommentManager.getInstance().showCommentView(activity, comment, object :
            CommentManager.ICommentCallback {
            override fun onCommentReplySuccess(entry: Comment) {
                viewModel.addComment(entry)

            }

            override fun onCommentDeleteSuccess(entry: Comment?) {

            }

            override fun onCommentFailed() {

            }
        })
    }


    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The previous arrow hides on page 0; next hides on the last page, so with 4 images
            // position 3 ≥ 3 hides it, and with no images it is always hidden.
            binding.imgPre?.visibility = if (position > 0) View.VISIBLE else View.GONE
            binding.imgNext?.visibility = if (position >= viewModel.uiFlow.value.images.size - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    }

    companion object {
        /**
         * Callers pass the argument bundle, which is set on a fresh instance.
         */
        fun newInstance(
            args: Bundle
        ): WebDesignDetailItemFragment {
            return WebDesignDetailItemFragment().apply {
                arguments = args
            }
        }
    }

}
