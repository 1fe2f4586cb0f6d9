/*
 * Lists the comments on a design feed and wires each row to profile navigation, replying,
 * reporting and deletion. onBindViewHolder hands each row to onBind, which fills in the avatar,
 * name, text and time and attaches the click handlers. The ICommentFunc passed in supplies the
 * feed id, the feed author id and caseFrom, and it receives new replies and delete requests. One
 * ownership test, whether the current user wrote the feed or the comment, decides both whether the
 * more button appears and which choices showCommentFunc offers. Row diffing is left to ListAdapter
 * with CommentDiff.
 */
package com.valrinor.hscommunity.detail.adapter

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.comment.Comment
import com.valrinor.hscommunity.comment.CommentManager
import com.valrinor.hscommunity.databinding.LayoutDesignDetailCommentBinding
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp
import com.talvario.commonview.CommonWidgetManager
import com.taobao.android.nav.Nav
import com.allemex.businessimpl.widget.HSToast

/**
 * getActivity is a function, so the current activity is looked up at each click rather than held;
 * isShowMedal lets a host hide author medals entirely.
 */
open class CommentAdapter(val  getActivity : ()-> Activity?,val iCommentFunc: ICommentFunc,val isShowMedal :Boolean = true):ListAdapter<Comment,RecyclerView.ViewHolder>(CommentDiff){

    inner class CommentViewHolder(val binding: LayoutDesignDetailCommentBinding):RecyclerView.ViewHolder(binding.root)

    /**
     * Does nothing when no activity is available; callers pass an empty string when the author or
     * its id is missing.
     */
    fun goUser(id :String){
        getActivity()?.let {
            ApiCenter.get(IHSProfileRouter::class.java).toUserProfile(it,id)

        }
    }

    /**
     * Rows are recycled, so the medal view is shown or hidden again on every bind.
     */
    fun onBind(binding: LayoutDesignDetailCommentBinding, comment: Comment) {
        binding.medelGroupItemView.isVisible = isShowMedal && comment.author?.userMedal != null
        comment.author?.let { author->
            binding.imgAvatar.setImageUrl(author.avatar ?:"")
            if(author.userMedal!=null) {
                if(isShowMedal) {
                    binding.medelGroupItemView.setMedalData(author.userMedal)
                }
            }

        }
        binding.imgAvatar.onClick {
            goUser(comment.author?.id ?:"")
        }
        // A reply shows "name @ replyName" with each name tapping through to its own profile; a
        // plain comment shows just the name, with the whole view tappable.
        var name = comment.author?.fullName
        name?.let {
            if(comment.replyToComment !=null) {
                var nameReply = comment.replyToComment?.author?.fullName ?:""
                val style = SpannableString("$name @ $nameReply")

                val authorClick= object :ClickableSpan(){
                    override fun onClick(widget: View) {
                        goUser(comment.author?.id ?:"")
                    }

                    // Left empty without calling super, so the spans keep the view's normal text
                    // colour and get no link underline.
                    override fun updateDrawState(ds: TextPaint) {

                    }
                }

                val replayClick=object :ClickableSpan(){
                    override fun onClick(widget: View) {
                        goUser(comment.replyToComment?.author?.id ?:"")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                    }

                }
                val span = ForegroundColorSpan(android.graphics.Color.parseColor("#EE6850"))
                // Offsets follow the string layout: the name fills 0 to n, " @ " fills n to n+3,
                // and the reply name comes after. For "Ann" replying to "Bo", the author span is
                // 0..3, the coloured separator 3..6 and the reply span 6..8.
                style.setSpan(authorClick,0,name.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                style.setSpan(span,name.length,name.length+3,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                style.setSpan(replayClick,name.length+3,name.length+3+nameReply.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                binding.tvName.text = style
                // LinkMovementMethod is what routes taps to the ClickableSpans; the plain click
                // listener is then cleared, so one set by an earlier plain-name bind of this
                // recycled row is dropped.
                binding.tvName.movementMethod = LinkMovementMethod.getInstance()
                binding.tvName.setOnClickListener(null)
            }else {
                binding.tvName.onClick {
                    goUser(comment.author?.id ?:"")
                }
                binding.tvName.text = it
            }

        }
        binding.tvMessage.setData(comment.content)
        binding.tvTime.text = HSFormatUtils.formatDisplayTime(comment.modified)
        // 编辑图样，或自己是作品作者或评论者时，才显示更多按钮
        binding.imgFunc.isVisible = iCommentFunc.getCaseFrom() == 2 || ApiCenter.get(IHSProfileApi::class.java).isMyself(iCommentFunc.getAuthorId()) || ApiCenter.get(IHSProfileApi::class.java).isMyself(comment.author?.id)
        binding.imgFunc.onClick {
            showCommentFunc(comment)
        }

        // Tapping the content opens the reply box with a draft that points at this comment and
        // carries the feed id, the feed author and caseFrom; a successful reply is handed to
        // iCommentFunc.onReply.
        binding.llContent.onClick {
            AnalyticsUtils.getInstance().trackClickEvent(
                "community_detail_design", "click_replay", null)
            val commentNew = Comment(
                feedsId = iCommentFunc.getFeedsId(),
                feedsUserId = iCommentFunc.getAuthorId(),
                replyToComment = comment,
                caseFrom = iCommentFunc.getCaseFrom()
            )
            CommentManager.getInstance().showCommentView(getActivity(),commentNew,object : CommentManager.ICommentCallback{
                override fun onCommentReplySuccess(entry: Comment) {
                    iCommentFunc.onReply(entry)
                }

                override fun onCommentDeleteSuccess(entry: Comment) {

                }

                override fun onCommentFailed() {
                    HSToast.showLong(R.string.common_global_failure)
                }

            })
        }
    }

    /**
     * The dialog reports the index of the chosen option, so each branch checks which against the
     * order of its own others array.
     */
    fun showCommentFunc(comment: Comment) {
        // A user who wrote neither the feed nor this comment gets only the report option; this
        // includes caseFrom 2 rows, where the more button is shown to everyone.
        if(!(ApiCenter.get(IHSProfileApi::class.java).isMyself(iCommentFunc.getAuthorId()) || ApiCenter.get(IHSProfileApi::class.java).isMyself(comment.author?.id))){
            // 既不是作品作者也不是评论者时，只能举报
            val others = arrayOf(
                R.string.common_global_report.stringRes()
            )
            CommonWidgetManager.defaultDialogKit()
                .alertSelection(getActivity(),others, R.string.common_global_more.stringRes()) { which ->
                    if(which==0) {
                        reportComment(comment)
                    }
                }
            return
        }

        // From here on the user owns the feed or the comment. For caseFrom 2 the list is report
        // then delete, so delete is index 1; otherwise delete stands alone at index 0.
        if(iCommentFunc.getCaseFrom() == 2){
            // 编辑图样 仅自己可删除
            val others = arrayOf(
                R.string.common_global_report.stringRes(),
                R.string.common_global_delete.stringRes()
            )
            CommonWidgetManager.defaultDialogKit()
                .alertSelection(getActivity(),others, R.string.common_global_more.stringRes()) { which ->
                    if(which==1) {
                        // The copy fills in feedsId and caseFrom from iCommentFunc, so the delete
                        // request carries the current feed's id and caseFrom.
                        iCommentFunc.onDelete(comment.copy(feedsId = iCommentFunc.getFeedsId(),
                            caseFrom = iCommentFunc.getCaseFrom()
                        ))
                    }
                    if(which==0) {
                        reportComment(comment)
                    }
                }

        }else{
            val others = arrayOf(
                R.string.common_global_delete.stringRes()
            )
            CommonWidgetManager.defaultDialogKit()
                .alertSelection(getActivity(),others, R.string.common_global_more.stringRes()) { which ->
                    if(which==0) {
                        iCommentFunc.onDelete(comment.copy(feedsId = iCommentFunc.getFeedsId(),
                            caseFrom = iCommentFunc.getCaseFrom()
                        ))
                    }
                }
        }


    }

    fun reportComment(comment: Comment) {
        val bundle = Bundle()
        bundle.putString("reportId", comment.id)
        bundle.putString("reportType", "3")
        // uid is null if the comment has no author.
        bundle.putString("uid",comment.author?.id)
        // Opens the report page through Nav, passing the comment id, report type and author id as
        // extras.
        Nav.from(getActivity()).withExtras(bundle).toUri("valrinor://m.valrinor.com/report")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommentViewHolder(
            LayoutDesignDetailCommentBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            ).apply {
                // The corner radius is set once at inflation because it is the same for every row;
                // toDp converts 30 into pixels.
                imgAvatar.setRoundCorner(30.toDp())
            }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is CommentViewHolder){
            val binding = holder.binding
            val item = getItem(position)

            onBind(binding,item)
        }
        
    }
}
