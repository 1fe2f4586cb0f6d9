/*
 * Full-screen comment input dialog that wires its views in onCreate, restores a draft shared by
 * every instance through the companion field, and shows the keyboard. The comment template must be
 * set before the dialog is created, since refreshData reads it during initView, while the send
 * listener is only read at send time. Each text change updates the send button and the clear
 * control. Sending copies the template with the current user's profile as author and the typed
 * content, hands it to the listener, then hides the keyboard and dismisses.
 */
package com.valrinor.hscommunity.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.allemex.businessimpl.permission.NotificationPermission
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.comment.Author
import com.valrinor.hscommunity.comment.Comment
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.base.utils.ActivityHelper

open class TalvarioCommentDialog(activity: Activity) : Dialog(activity) {
    private var ll_comment_reply_to: LinearLayout? = null
    private var tv_reply_to: TextView? = null
    private var iv_comment_delete_reply: ImageView? = null
    private var tv_content: EditText? = null
    private var iv_send: ImageView? = null
    private var clear: View? = null
    fun setCommentCommentEntry(entry: Comment?) {
        this.commentCommonEntry = entry
    }

    private var commentCommonEntry: Comment? = null

    companion object {
        @JvmField
        var DRAFT = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_comment_dialog)
        initView()
        // Makes the window fill the screen with a transparent background, no decor padding and no
        // dimming behind it.
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            val attributes = this.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.dimAmount = 0f
            setDimAmount(0f)
            this.attributes = attributes
        }
    }

    fun initView() {
        // A click on llContent dismisses the dialog, which also hides the keyboard through the
        // dismiss listener set at the end of initView.
        findViewById<View>(R.id.llContent)?.setOnClickListener { dismiss() }
        clear = findViewById(R.id.clear)
        clear?.setOnClickListener { tv_content?.setText("") }
        tv_content = findViewById(R.id.edit)
        // The draft is set before the watcher is attached, so restoring it neither rewrites DRAFT
        // nor calls checkSendState.
        tv_content?.setText(DRAFT)
        tv_content?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkSendState()
            }

            override fun afterTextChanged(s: Editable) {
                DRAFT = s.toString()
            }
        })
        tv_reply_to = findViewById(R.id.tv_reply_to)
        ll_comment_reply_to = findViewById(R.id.ll_comment_reply_to)
        iv_comment_delete_reply = findViewById(R.id.comment_delete_reply)
        iv_comment_delete_reply?.setOnClickListener {
            ll_comment_reply_to?.visibility = View.GONE
            // Dropping replyToComment makes a later send track send_comment and deliver a plain
            // comment instead of a reply.
            commentCommonEntry = commentCommonEntry?.copy(replyToComment = null)
        }

        iv_send = findViewById(R.id.iv_send)
        iv_send?.setOnClickListener {
            sendComment()
        }
        refreshData()
        showKeyBoard()
        setOnDismissListener { hideKeyBoard() }
    }

    fun sendComment() {
        if (commentCommonEntry?.replyToComment != null) {
            // Analytics fire before the emptiness check, so a tap with an empty field is still
            // tracked.
            AnalyticsUtils.getInstance().trackClickEvent("community_detail_design", "send_replay", null)
        } else {
            AnalyticsUtils.getInstance().trackClickEvent("community_detail_design", "send_comment", null)
        }
        // The trim removes every character at or below the space code point, so input of only
        // spaces and newlines becomes empty and the method returns without dismissing.
        val text = tv_content?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(text)) {
            return
        }
        if (onSendListener != null) {
            val nickName = ApiCenter.get(IHSProfileApi::class.java).getMyProfileFirstName()

            val myProfileLastName = ApiCenter.get(IHSProfileApi::class.java).getMyProfileLastName()
            val myProfileAvatar = ApiCenter.get(IHSProfileApi::class.java).getMyProfileAvatar()
            val uid = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid()
            var commentEntry: Comment? = null
            // If no template was set, commentEntry stays null and the listener receives null. The
            // content passed is the untrimmed field text.
            onSendListener?.apply {
                commentCommonEntry?.apply {
                    commentEntry = commentCommonEntry?.copy(
                        author = Author(
                            id = uid,
                            firstName = nickName,
                            lastName = myProfileLastName,
                            avatar = myProfileAvatar
                        ),
                        content = tv_content?.text.toString()
                    )
                }
                onSendComment(commentEntry)
            }
        }
        // Reached even when no listener is set, so the dialog still closes and the push-permission
        // check still runs.
        hideKeyBoard()
        dismiss()
        NotificationPermission.checkPushPermission("comment", ActivityHelper.getCurrentActivity())
    }

    fun checkSendState() {
        val text = tv_content?.text.toString().trim { it <= ' ' }
        // Empty text after trimming disables send, switches to the default icon and hides clear;
        // any other text reverses all three.
        if (TextUtils.isEmpty(text)) {
            iv_send?.isEnabled = false
            iv_send?.setImageResource(R.drawable.icon_comment_send_default)
            clear?.visibility = View.GONE
        } else {
            iv_send?.isEnabled = true
            iv_send?.setImageResource(R.drawable.icon_comment_send)
            clear?.visibility = View.VISIBLE
        }
    }

    fun hideKeyBoard() {
        tv_content?.clearFocus()
        tv_content?.isCursorVisible = false
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(tv_content?.windowToken, 0)
    }

    fun showKeyBoard() {
        // Deferred 100 ms on the edit view's message queue instead of running inside onCreate;
        // focus, cursor and showSoftInput are all applied then.
        tv_content?.postDelayed({
            tv_content?.requestFocus()
            tv_content?.isCursorVisible = true
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(tv_content, 0)
        }, 100)
    }

    private var onSendListener: OnSendCommentListener? = null

    fun refreshData() {
        // Shows the reply bar, with the target author's first and last name, only when the
        // template has a reply target; a null template or a missing target hides it.
        commentCommonEntry?.apply {
            if (commentCommonEntry?.replyToComment != null) {
                ll_comment_reply_to?.visibility = View.VISIBLE
                tv_reply_to?.text = context.getString(R.string.community_comment_reply_to, commentCommonEntry?.replyToComment?.author?.firstName, commentCommonEntry?.replyToComment?.author?.lastName)
            } else {
                ll_comment_reply_to?.visibility = View.GONE
            }
        } ?: run { ll_comment_reply_to?.visibility = View.GONE }
    }

    fun setOnSendListener(listener: OnSendCommentListener?) {
        onSendListener = listener
    }

    interface OnSendCommentListener {
        fun onSendComment(entry: Comment?)
    }
}
