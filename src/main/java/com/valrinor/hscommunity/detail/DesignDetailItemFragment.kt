/*
 * Shows one design's detail page: a header, an author bar, like, comment and share actions, a
 * comment list followed by a related-feed list, and, in the landscape layout, a zoomable full-size
 * photo. The fragment is the view half of an MVP pair: the presenter owns designDetailInfo, the
 * comment list and the feed list, and calls back through the IDesignDetailItemView overrides
 * (updateDetail, updateCommentList, updateFeedList and the load-state setters). Orientation
 * decides the layout, which is why many binding views are nullable and reached with ?.; tapping
 * the header image requests landscape, and the close button requests portrait. onCreateView wires
 * listeners before onViewCreated initialises the presenter and starts three event collectors, and
 * a comment requested in landscape is carried across the rotation in the
 * DesignDetailFragment.needShowComment flag.
 */
package com.valrinor.hscommunity.detail

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.common.HSImageStrategy
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.google.android.material.appbar.AppBarLayout
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.comment.Comment
import com.valrinor.hscommunity.comment.CommentManager
import com.valrinor.hscommunity.databinding.FragmentDesignDetailItemBinding
import com.valrinor.hscommunity.detail.adapter.CommentAdapter
import com.valrinor.hscommunity.detail.adapter.ICommentFunc
import com.valrinor.hscommunity.detail.bean.DesignDetailInfo
import com.valrinor.hscommunity.detail.presenter.DesignDetailItemPresenter
import com.valrinor.hscommunity.detail.view.DesignCommentEmptyUIKit
import com.valrinor.hscommunity.detail.view.IDesignDetailItemView
import com.valrinor.hscommunity.request.DeleteDesignRequest
import com.valrinor.hsdesignapi.constants.HSDesignStatusConstants
import com.valrinor.hsdesigncore.adapter.FeedListFlowAdapter
import com.valrinor.hsdesigncore.manager.HSLikeAnimManager
import com.valrinor.hsdesigncore.manager.HSLikeManager
import com.valrinor.hsdesigncore.model.LikeStatusModel
import com.valrinor.hsdesigncore.utils.HSDesignStatusConstantsUtils
import com.valrinor.hsdesigncore.utils.HSShareUtils
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.valrinor.hstoolapi.IHSToolRouter
import com.valrinor.hstoolapi.model.ToolContestExtras
import com.valrinor.hstoolapi.model.ToolHashTagExtras
import com.valrinor.hstoolapi.model.ToolV1DesignExtras
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.talvario.appinfo.AppGlobals
import com.talvario.base.components.BaseMVPFragment
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager
import com.talvario.commonview.LoadingView
import com.talvario.network.TalvarioMtopfit
import com.talvario.utils.ClickUtils
import com.talvario.utils.ImageStrategyUtil
import com.talvario.utils.NavUtils
import com.talvario.utils.WindowUtils
import com.taobao.android.nav.Nav
import com.taobao.phenix.intf.Phenix
import com.taobao.phenix.intf.PhenixTicket

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DesignDetailItemFragment : BaseMVPFragment<DesignDetailItemPresenter, IDesignDetailItemView>(),
    IDesignDetailItemView {

    /**
     * Reads through to the presenter on every access, so it stays null until the presenter has
     * loaded the detail and always reflects the presenter's current object.
     */
    val designDetailInfo: DesignDetailInfo?
        get() = presenter.designDetailInfo


    /**
     * Set in onCreateView; touching it before then throws. Fields reached with ?. exist only in
     * some layout variants, so calls on them are no-ops where the view is absent.
     */
    lateinit var itemBinding: FragmentDesignDetailItemBinding
    /**
     * Handle of the full-size photo load; while it is non-null no new load starts, and onDestroy
     * cancels it.
     */
    var ticket: PhenixTicket? = null
    /**
     * Taken from the root view in initView; updateDetail uses it to hide the status bar in the
     * photo layout and show it otherwise, and each call tolerates null.
     */
    private var windowInsetsControllerCompat: WindowInsetsControllerCompat? = null

    /**
     * Returns quietly when detached; the id!! means callers must pass a non-null author id.
     */
    private fun goUser(id: String?) {
        if (context == null) return
        // The router comes from ApiCenter's map keyed by interface class; the cast throws if
        // nothing is registered for that key.
        val profileRouter=ApiCenter.apiMap[IHSProfileRouter::class.java] as IHSProfileRouter
        profileRouter.toUserProfile(requireContext(),id!!)
    }

    /**
     * Runs once per view creation, before the presenter is initialised, so every listener is in
     * place before the first data arrives.
     */
    private fun initView() {
        itemBinding.ivAuthor.setRoundCorner(30.toDp())
        windowInsetsControllerCompat =
            ViewCompat.getWindowInsetsController(itemBinding.root)
        // Each load-more pulls the next comment page; the presenter ends it through finishLoadMore
        // and setNoMoreData.
        itemBinding.refreshLayout?.setOnLoadMoreListener {
            presenter.requestComment()
        }
        // Posted so it runs after the freshly inflated hierarchy is in place; the container then
        // becomes the refresh layout's content.
        itemBinding.refreshLayout?.post {
            if (itemBinding.container != null) {
                itemBinding.refreshLayout?.setRefreshContent(itemBinding.container!!)
            }
        }
        // A page-level retry puts the view back into LOADING and reloads both the detail and the
        // comments, since either may have failed.
        itemBinding.loading?.setErrorListener {
            itemBinding.loading?.setLoadType(LoadingView.LOADING)
            presenter.requestDetail()
            presenter.requestComment()
        }
        // Both the error and the empty state of the comment loader retry only the comments;
        // emptyUIKit is a property initialised at construction, so it is ready here even though it
        // is declared further down.
        itemBinding.commentLoading?.setEmptyUIKit(emptyUIKit)
        itemBinding.commentLoading?.setErrorListener {
            presenter.requestComment()
        }
        itemBinding.commentLoading?.setEmptyListener {
            presenter.requestComment()
        }
        itemBinding.ryComment?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Comments come first and the feed list follows, so both scroll as one list.
        itemBinding.ryComment?.adapter = ConcatAdapter(adapter, feedListAdapter)
        // Counterpart of the header image tap in updateDetail, which requests landscape.
        itemBinding.imgClose.onClick {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        itemBinding.ivBack?.onClick {
            AnalyticsUtils.getInstance()
                .trackClickEvent("community_detail_design", "click_back", null)
            // Finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        }
        itemBinding.rlTop?.outlineProvider = TopOutlineProvider()
        itemBinding.rlBottom?.outlineProvider = BottomOutlineProvider()
        // The follow widget is built by the profile API's view factory and handed to followView.
        itemBinding.followView?.bindFollowView(
            (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi)
                .businessViewFactory
                .obtainFollowView(requireContext())
        )
    }

    /**
     * Menu positions match the callback's which: 0 share, 1 report, and 2 delete, which is only
     * added when the viewer is the author.
     */
    private fun showToolDialog(designDetailInfo: DesignDetailInfo) {
        AnalyticsUtils.getInstance()
            .trackClickEvent("community_detail_design", "click_more", null)
        val options: ArrayList<CharSequence> =
            ArrayList(listOf(getString(R.string.common_global_share), getString(R.string.common_global_report)))
        if ((ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi)
                .isMyself(designDetailInfo.author.id)
        ) {
            // Only the delete entry is tinted, across its full length.
            val delete = SpannableString(getString(R.string.common_global_delete))
            delete.setSpan(
                ForegroundColorSpan(Color.RED),
                0,
                delete.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            options.add(delete)
        }
        CommonWidgetManager.defaultDialogKit().alertSelection(activity,
            options.toTypedArray(), getString(R.string.common_global_more)
        ) { which: Int ->
            if (which == 0) {
                AnalyticsUtils.getInstance()
                    .trackClickEvent("community_detail_design", "share", null)
                doShare(designDetailInfo)
            }
            if (which == 1) {
                // Report needs an attached activity but navigates from ActivityHelper's current
                // activity, passing the design id, a fixed type "4" and the author id as extras.
                if (activity == null) return@alertSelection
                val bundle = Bundle()
                bundle.putString("reportId", designDetailInfo.id)
                bundle.putString("reportType", "4")
                bundle.putString("uid", designDetailInfo.author.id)
                Nav.from(ActivityHelper.getCurrentActivity()).withExtras(bundle)
                    .toUri("designapp://m.designapp.example/report")
            }
            // Reachable only when the delete entry was added, that is, for the author's own
            // design.
            if (which == 2) {
                delete(designDetailInfo)
            }
        }
    }

    /**
     * Renders the author bar and the action row; a detail without an author hides the whole bar
     * instead.
     */
    private fun update(designDetailInfo: DesignDetailInfo?) {
        if (activity == null) return
        // Consumes the pending request (from=comment, or doComment after a rotation to portrait)
        // once the loaded detail has its author, which doComment needs. The flag is cleared before
        // the panel opens so that a later refresh does not open it again.
        if (DesignDetailFragment.needShowComment && designDetailInfo?.author != null) {
            DesignDetailFragment.needShowComment = false
            doComment()
        }
        if (designDetailInfo != null && designDetailInfo.author != null) {
            itemBinding.tools?.visibility = View.VISIBLE
            itemBinding.followView.visibility = View.VISIBLE
            itemBinding.ivAuthor.visibility = View.VISIBLE
            itemBinding.rlAuthor.visibility = View.VISIBLE
            itemBinding.tvTime.visibility = View.VISIBLE
            itemBinding.rlBottom?.visibility = View.VISIBLE
            itemBinding.tvEdit?.visibility = View.GONE
            // Listeners are rebound on every render and capture this exact object, so taps act on
            // the latest detail.
            itemBinding.tools?.setOnClickListener { showToolDialog(designDetailInfo) }
            itemBinding.heroTag?.visibility =
                if (designDetailInfo.author.isHero) View.VISIBLE else View.GONE
            itemBinding.ivDesignDetailAuthorVip?.visibility =
                if (designDetailInfo.author.stylerMemberShip) View.VISIBLE else View.GONE
            // Overrides the VISIBLE set above: own designs never show the follow button.
            itemBinding.followView.visibility =
                if ((ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi)
                        .isMyself(designDetailInfo.author.id)
                ) View.GONE else View.VISIBLE
            // The style argument depends on orientation: 3 in landscape, 1 otherwise.
            itemBinding.followView.setUIStyler(
                if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) 3 else 1
            )
            // Seeds the follow widget from the author's isFollowing flag; the third argument is
            // always 0.
            itemBinding.followView.setRelationship(
                RelationshipModel(
                    designDetailInfo.author.id,
                    designDetailInfo.author.isFollowing,
                    0
                )
            )
            itemBinding.followView.onClick {
                itemBinding.followView.changeFollow()
            }
            itemBinding.ivAuthor.setImageUrl(designDetailInfo.author.avatar)
            itemBinding.ivAuthor.onClick { goUser(designDetailInfo.author.id) }
            itemBinding.share?.onClick { doShare(designDetailInfo) }
            itemBinding.tvAuthor.onClick { goUser(designDetailInfo.author.id) }
            itemBinding.tvAuthor.text = designDetailInfo.author.fullName
            val medalGroupItemView = itemBinding.medelGroupItemView
            if (null != designDetailInfo.author && null != designDetailInfo.author.userMedal) {
                medalGroupItemView?.setMedalData(designDetailInfo.author.userMedal)
            }
            // Both counts go through formatAmount rather than being shown raw.
            itemBinding.tvComment.text =
                HSFormatUtils.formatAmount(designDetailInfo.commentCount)
            itemBinding.tvLike.text = HSFormatUtils.formatAmount(designDetailInfo.likeCount)
            // A non-positive modified value is treated as missing and shows empty text rather than
            // a formatted time.
            itemBinding.tvTime.text = if (designDetailInfo.modified > 0) {
                HSFormatUtils.formatDisplayTime(designDetailInfo.modified)
            } else {
                ""
            }
            // Liked uses the selected icon with a fixed tint; not liked uses the plain icon,
            // tinted black in landscape and 0xFF333333 in portrait.
            if (designDetailInfo.liked) {
                itemBinding.ivLike.setImageResource(R.drawable.ic_feeds_detail_action_like_selected)
                itemBinding.ivLike.imageTintList =
                    ColorStateList.valueOf(0xFFEB5D46.toInt())
            } else {
                itemBinding.ivLike.setImageResource(R.drawable.ic_feeds_detail_action_like)
                if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    itemBinding.ivLike.imageTintList = ColorStateList.valueOf(Color.BLACK)
                } else {
                    itemBinding.ivLike.imageTintList =
                        ColorStateList.valueOf(0xFF333333.toInt())
                }
            }
            // Like and comment are rebound here, so they do nothing until a detail with an author
            // has been rendered.
            itemBinding.ivLike.onClick { doLike() }
            itemBinding.llComment.onClick { doComment() }
        } else {
            // This branch leaves tvEdit alone; updateEditBtn, which runs right after, hides it for
            // a missing detail or author.
            itemBinding.followView.visibility = View.GONE
            itemBinding.tools?.visibility = View.GONE
            itemBinding.ivAuthor.visibility = View.GONE
            itemBinding.tvTime.visibility = View.GONE
            itemBinding.rlAuthor.visibility = View.GONE
            itemBinding.rlBottom?.visibility = View.GONE
            itemBinding.heroTag?.visibility = View.GONE
            itemBinding.ivDesignDetailAuthorVip?.visibility = View.GONE
        }
    }

    /**
     * The edit button shows only for the viewer's own design with toolVersion v1, v3 or v4,
     * compared ignoring case. Other versions leave it as update left it, GONE, because
     * updateDetail calls update first. Example: own design, "V4" skips the v1 branch, matches the
     * second one and opens goEdit_V3_V4.
     */
    private fun updateEditBtn(designDetailInfo: DesignDetailInfo?) {
        if (designDetailInfo == null || designDetailInfo.author == null) {
            setEditBtn(false)
            return
        }
        if ("v1".equals(designDetailInfo.toolVersion, ignoreCase = true)) {
            if ((ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi)
                    .isMyself(designDetailInfo.author.id)
            ) {
                setEditBtn(true) { goEditV1(designDetailInfo) }
            } else {
                setEditBtn(false)
            }
        }
        if ("v3".equals(
                designDetailInfo.toolVersion,
                ignoreCase = true
            ) || "v4".equals(
                designDetailInfo.toolVersion,
                ignoreCase = true
            )
        ) {
            if ((ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi)
                    .isMyself(designDetailInfo.author.id)
            ) {
                setEditBtn(true) { goEdit_V3_V4(designDetailInfo) }
            } else {
                setEditBtn(false)
            }
        }
    }

    private val emptyUIKit: DesignCommentEmptyUIKit = DesignCommentEmptyUIKit()

    /**
     * Inflates without attaching to the container, the fragment manager adds the root; initView
     * must run before the root is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        itemBinding = FragmentDesignDetailItemBinding.inflate(inflater, container, false)
        initView()
        return itemBinding.root
    }

    /**
     * Called by the base class to build the presenter that getUi's view is bound to.
     */
    override fun createPresenter(): DesignDetailItemPresenter =
        DesignDetailItemPresenter()


    /**
     * The presenter is initialised with any saved state before the collectors start, so restored
     * data is in place first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.init(savedInstanceState)
        // The three collectors run in the fragment's lifecycleScope, so they stop when the
        // fragment is destroyed, not when its view is; collectLatest drops the handling of an
        // event once a newer one arrives.
        lifecycleScope.launch {
            HSBus.busImpl.bus.busFlow().collectLatest(busCollector(this@DesignDetailItemFragment))
        }
        lifecycleScope.launch {
            HSLikeManager.likeEvent.collectLatest(likeCollector(this@DesignDetailItemFragment))
        }
        lifecycleScope.launch {
            (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi)
                .relationshipChangeEvent()
                .collectLatest(relationshipCollector(this@DesignDetailItemFragment))
        }
    }

    /**
     * The presenter writes its own state here, and presenter.init reads it back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstance(outState)
    }

    /**
     * Re-renders on every return to the screen once a detail exists; skipped while null, because
     * updateDetail dereferences the detail with !!.
     */
    override fun onResume() {
        super.onResume()
        if (designDetailInfo != null) updateDetail()
    }

    /**
     * Entry point for each render, from the presenter and from onResume. Order matters: the
     * landscape photo, then the header, then update, and updateEditBtn last because update hides
     * tvEdit.
     */
    override fun updateDetail() {
        itemBinding.detailHeader?.binding?.image?.setOnClickListener {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // The photo view only exists in the landscape layout
        if (null != itemBinding.photoView) {
            // Zoom is reset on every render so a refresh starts unscaled.
            itemBinding.photoView?.setScale(1.0f)
            val point: Point = WindowUtils.getWindowSize()
            // The thumbnail URL is sized to the window width with height 0 and passed as the
            // secondary URL of the full-size load.
            val thumbPath = ImageStrategyUtil.getFinalUrl(designDetailInfo?.image, point.x, 0)
            // Only the first render of a fragment instance starts a load; later renders reuse the
            // ticket.
            if (ticket == null) {
                ticket = Phenix.instance()
                    .load(HSImageStrategy.getInstance().useWebP(designDetailInfo?.image))
                    .secondary(thumbPath).progressListener(1) { phenixEvent ->
                        if (phenixEvent.progress >= 1.0f) {
                            itemBinding.tvProcess?.visibility = View.GONE
                        } else {
                            itemBinding.tvProcess?.text = (phenixEvent.progress * 100)
                                .toInt()
                                .toString() + "%"
                        }
                        false
                    }.failListener {
                        // On failure the label stays visible and shows the failure text instead of
                        // the last percent.
                        itemBinding.tvProcess?.text = getText(R.string.common_global_failure)
                        false
                    }.succListener {
                        itemBinding.tvProcess?.visibility = View.GONE
                        false
                    }.into(itemBinding.photoView)
            }
            windowInsetsControllerCompat
                ?.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            windowInsetsControllerCompat
                ?.show(WindowInsetsCompat.Type.statusBars())
        }
        // Requires a loaded detail; onResume checks for it before calling.
        itemBinding.detailHeader?.bindData(designDetailInfo!!)
        update(designDetailInfo)
        updateEditBtn(designDetailInfo)
    }

    /**
     * Passing no listener clears any earlier click handler, so a hidden button keeps no stale
     * action.
     */
    private fun setEditBtn(visible: Boolean, onClick: View.OnClickListener? = null) {
        itemBinding.tvEdit?.visibility = if (visible) View.VISIBLE else View.GONE
        itemBinding.tvEdit?.setOnClickListener(onClick)
    }

    /**
     * The load-state setters below only forward to views that may be missing from a layout, where
     * they do nothing.
     */
    override fun setLoadType(loadType: LoadingView.LoadType) {
        itemBinding.loading?.setLoadType(loadType)
    }

    override fun setCommentLoadType(loadType: LoadingView.LoadType) {
        itemBinding.commentLoading?.setLoadType(loadType)
    }

    override fun finishLoadMore() {
        itemBinding.refreshLayout?.finishLoadMore()
    }

    override fun setNoMoreData(noMore: Boolean) {
        itemBinding.refreshLayout?.setNoMoreData(noMore)
    }

    /**
     * Shared path for new comments: the comment panel callback and the adapter's reply both end
     * here and hand the comment to the presenter.
     */
    fun addComment(comment: Comment) {
        presenter.addComment(comment)
    }

    /**
     * Offers two entries: 0 opens the v1 design tool and 1 opens its metadata editor. Both build
     * the same extras from the detail.
     */
    private fun goEditV1(designDetailInfo: DesignDetailInfo) {
        if (designDetailInfo.author == null) return
        val items = arrayOf<CharSequence?>(
            AppGlobals.getApplication()
                .getString(R.string.document_design_origin),
            AppGlobals.getApplication()
                .getString(R.string.design_detail_edit_information)
        )
        CommonWidgetManager.defaultDialogKit().alertSelection(
            ActivityHelper.getCurrentActivity(),
            items,
            null
        ) { which ->
            if (which==0){
                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV1Design(
                    ToolV1DesignExtras(
                        designDetailInfo.id,
                        designDetailInfo.author?.id ?: "",
                        designDetailInfo.status,
                        designDetailInfo.tags.mapNotNull {
                            if (it is JSONObject) {
                                ToolHashTagExtras(
                                    it.getLongValue("tagId"),
                                    it.getString("tagName"),
                                    it.getIntValue("tagType")
                                )
                            } else null
                        },
                        designDetailInfo.title,
                        designDetailInfo.description,
                        designDetailInfo.image,
                        designDetailInfo.roomTypeId.toIntOrNull() ?: 0,
                        designDetailInfo.contests?.isNotEmpty() == true || !TextUtils.isEmpty(designDetailInfo.bindContestInfo)
                    )
                )

            }
            if (which ==1) {
                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV1EditMeta(
                    ToolV1DesignExtras(
                        designDetailInfo.id,
                        designDetailInfo.author?.id ?: "",
                        designDetailInfo.status,
                        designDetailInfo.tags.mapNotNull {
                            if (it is JSONObject) {
                                ToolHashTagExtras(
                                    it.getLongValue("tagId"),
                                    it.getString("tagName"),
                                    it.getIntValue("tagType")
                                )
                            } else null
                        },
                        designDetailInfo.title,
                        designDetailInfo.description,
                        designDetailInfo.image,
                        designDetailInfo.roomTypeId.toIntOrNull() ?: 0,
                        designDetailInfo.contests?.isNotEmpty() == true || !TextUtils.isEmpty(designDetailInfo.bindContestInfo)
                    )
                )
            }
        }
    }

    /**
     * Builds a menu whose positions shift by isEdit. With isEdit 1 the entries are 0 project, 1
     * profile, 2 delete; with 0 they are 0 profile, 1 delete. The checks below add isEdit to each
     * index, so which 1 opens the metadata editor when isEdit is 1, and deletes when it is 0.
     */
    private fun goEdit_V3_V4(designDetailInfo: DesignDetailInfo) {
        // 1 when the project itself may be edited, which adds a leading "edit project" entry
        val isEdit: Int
        val items: Array<CharSequence?>
        // No contests always allows project editing; otherwise isEditAvailableContests decides.
        isEdit = if (designDetailInfo.contests != null && designDetailInfo.contests.size > 0) {
            if (HSDesignStatusConstants.isEditAvailableContests(designDetailInfo.contests)) 1 else 0
        } else {
            1
        }
        val deleteString = SpannableString(getString(R.string.common_global_delete))
        deleteString.setSpan(
            ForegroundColorSpan(Color.RED),
            0,
            deleteString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        if (isEdit == 1) {
            items = arrayOfNulls(3)
            items[0] = getString(R.string.tool_edit_project)
            items[1] = getString(R.string.tool_edit_profile)
            items[2] = deleteString
        } else {
            items = arrayOfNulls(2)
            items[0] = getString(R.string.tool_edit_profile)
            items[1] = deleteString
        }
        CommonWidgetManager.defaultDialogKit().alertSelection(
            activity, items, null
        ) { which ->
            if (1 == isEdit && which == 0) {
                // Matches toolVersion exactly; any other value opens nothing for this entry.
                when (designDetailInfo.toolVersion) {
                    "v3" -> (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV3Design(
                        designDetailInfo.id
                    )
                    "v4" -> (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toToolV4Design(
                        designDetailInfo.id
                    )
                }
            }
            if (which == 0 + isEdit) {
                (ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter).toEditMeta(
                    designDetailInfo.id
                )
            }
            if (which == 1 + isEdit) {
                delete(designDetailInfo)
            }
        }
    }

    /**
     * Returns without tracking when there is no author. The contest id is the first contest's id,
     * or "" when there are none, and it is sent both to analytics and to the share call.
     */
    private fun doShare(designDetailInfo: DesignDetailInfo) {
        if (designDetailInfo.author == null) return
        val hashMap = HashMap<String, String?>()
        hashMap["user_id"] = designDetailInfo.author.id
        hashMap["design_id"] = designDetailInfo.id
        hashMap["contest_id"] =
            if (designDetailInfo.contests == null || designDetailInfo.contests.size <= 0) "" else "${designDetailInfo.contests[0].id}"
        hashMap["tool_version"] = designDetailInfo.toolVersion
        AnalyticsUtils.getInstance()
            .trackClickEvent("community_detail_design", "share_click", hashMap)
        // Null avatar, author id and design id go to the share call as "".
        HSShareUtils.share(designDetailInfo.image, designDetailInfo.author.avatar ?: "",
            designDetailInfo.author.fullName,
            designDetailInfo.author.id ?: "",
            designDetailInfo.id ?: "",
            designDetailInfo.toolVersion,
            if (designDetailInfo.contests == null || designDetailInfo.contests.size <= 0) "" else "${designDetailInfo.contests[0].id}",
            "community_detail_design",
            0, designDetailInfo.author.valrinorId
        )
    }

    /**
     * Opens a confirmation first; only on confirm does it show the loading dialog and send the
     * delete request, with the outcome going to deleteCallback. Cancel does nothing.
     */
    private fun delete(designDetailInfo: DesignDetailInfo?) {
        AnalyticsUtils.getInstance()
            .trackClickEvent("community_detail_design", "delete", null)
        CommonWidgetManager.defaultDialogKit().alertConfirm(
            activity
            , "", getString(R.string.community_ask_delete_design)
            , { HSLoadingDialog.show()
                // The detail is read at confirm time and must not be null then.
                TalvarioMtopfit.rawRequest(DeleteDesignRequest(designDetailInfo!!.id), deleteCallback(this)) },
            {}
        )
    }

    /**
     * Needs a loaded detail with an author. The click is tracked before the status check, so
     * blocked attempts are still counted.
     */
    private fun doComment() {
        val info = designDetailInfo ?: return
        if (info.author == null) return
        AnalyticsUtils.getInstance()
            .trackClickEvent("community_detail_design", "click_comment", null)

        if (!HSDesignStatusConstantsUtils.commentAvailable(info.status)) {
            return
        }
        // caseFrom 2 matches what the comment adapter reports through getCaseFrom.
        val comment = Comment(
            feedsId = info.id,
            feedsUserId = info.author.id,
            caseFrom = 2
        )
        // The comment panel is only shown in portrait; rotate first and show it once the detail refreshes
        if (null != activity && activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Sets the flag and returns; update opens the panel once the detail renders again in
            // portrait.
            DesignDetailFragment.needShowComment = true
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }
        CommentManager.getInstance().showCommentView(
            activity, comment,
            object : CommentManager.ICommentCallback {
                // A successful reply joins the list through the presenter; delete and failure are
                // ignored here.
                override fun onCommentReplySuccess(entry: Comment) {
                    entry.let {
                    addComment(it)
                        }
                }

                override fun onCommentDeleteSuccess(entry: Comment) {}
                override fun onCommentFailed() {}
            })
    }

    /**
     * The click is tracked even when the design's status does not allow likes.
     */
    private fun doLike() {
        val info = designDetailInfo ?: return
        val hashMap = HashMap<String, String?>()
        hashMap["design_id"] = info.id
        AnalyticsUtils.getInstance()
            .trackClickEvent("community_detail_design", "click_like", hashMap)

        if (!HSDesignStatusConstantsUtils.likeAvailable(info.status)) return
        // toggleLike returns the new state, which is written back onto the presenter's shared
        // detail so later renders and shares see it.
        val model = HSLikeManager.toggleLike(
            LikeStatusModel(
                info.id,
                info.liked,
                info.likeCount
            )
        )
        info.liked = model.isLiked
        info.likeCount = model.likeCount
        // The animation plays only when the toggle results in liked, and only while attached.
        if (model.isLiked&&activity!=null) {
            HSLikeAnimManager.animView(itemBinding.ivLike)
        }
    }

    /**
     * Submits a fresh copy, so the adapter never holds the presenter's mutable list.
     */
    override fun updateCommentList() {
        adapter.submitList(presenter.list.toList())
    }

    /**
     * Does nothing in layouts without the tip. The {contestName} placeholder becomes " #" and the
     * contest title. A collapse offset beyond 100 px in either direction slides the tip out, and
     * anything within that range brings it back.
     */
    override fun showContributionTip(contestExtras: ToolContestExtras) {
        if (itemBinding.rlTip == null) return
        itemBinding.rlTip?.visibility = View.VISIBLE
        itemBinding.tvContributionTip?.text =
            getString(R.string.design_contribution_tip).replace("{contestName}", " #" + contestExtras.title)
        itemBinding.appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (Math.abs(verticalOffset) > 100) {
                anmiContributionTipOut()
            } else {
                anmiContributionTipIn()
            }
        })
        ClickUtils.onClick(itemBinding.tvContribution) {
            AnalyticsUtils.getInstance().trackClickEvent("community_detail_design", "submit", null)
            // Uses the view lifecycle scope, so the contribution request is cancelled when the
            // view goes away.
            presenter.contribution(viewLifecycleOwner.lifecycleScope, contestExtras.id)
        }
    }

    override fun hideContributionTip() {
        itemBinding.rlTip?.visibility = View.GONE
    }

    /**
     * Sends a copy of the presenter's feed list along with its empty flag.
     */
    override fun updateFeedList(isEmpty: Boolean) {
        feedListAdapter.submitFeedInfoList(
            presenter.feedInfoList.toList(),
            isEmpty
        )
    }

    private val feedListAdapter = FeedListFlowAdapter()

    /**
     * The activity is supplied lazily through a lambda, so the adapter reads it when needed rather
     * than at construction, when there is no activity yet.
     */
    private val adapter = CommentAdapter(
        { this@DesignDetailItemFragment.activity },
        object : ICommentFunc {
            override fun onDelete(comment: Comment) {
                presenter.deleteComment(comment)
            }

            override fun onReply(comment: Comment) {
                addComment(comment)
            }

            // The id getters below fall back to "" until the detail and its author are loaded.
            override fun getFeedsId(): String {
                return designDetailInfo?.id ?: ""
            }

            override fun getAuthorId(): String {
                return designDetailInfo?.author?.id ?: ""
            }

            override fun getCaseFrom(): Int {
                return 2
            }
        }, false
    )


    /**
     * The flag keeps repeated offset events from restarting the animation; sliding in returns the
     * tip to translation 0.
     */
    private fun anmiContributionTipIn() {
        if (isContributionTipShow) return
        isContributionTipShow = true
        itemBinding.rlTip?.animate()?.translationY(0F)?.setDuration(500)?.start()
    }

    /**
     * Starts true because the tip first appears at its laid-out position.
     */
    private var isContributionTipShow = true

    /**
     * Slides the tip down by its own measured height, which moves it out of its laid-out place.
     */
    private fun anmiContributionTipOut() {
        if (!isContributionTipShow) return
        isContributionTipShow = false
        itemBinding.rlTip?.let {
            it.animate().translationY(it.measuredHeight.toFloat()).setDuration(500).start()
        }
    }

    /**
     * Stops any photo load still running for this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        ticket?.cancel()
    }

    /**
     * The base class uses this to hand the presenter its view, the fragment itself.
     */
    override fun getUi(): IDesignDetailItemView = this

    companion object {
        /**
         * Builds a fresh fragment whose arguments are converted from the given map.
         */
        fun newInstance(json: Map<String, Any>): DesignDetailItemFragment {
            return DesignDetailItemFragment().apply {
                arguments = NavUtils.mapToBundle(json)
            }
        }
    }
}
