/*
 * Binds one message row in a RecyclerView list. setData hides the row when the item is null,
 * clears whatever a previously bound item left behind, then picks a renderer by the item's type
 * string. Each renderer fills in the avatar and, as needed, a design image, a "go" label or a
 * follow button. It also installs click handlers that log an analytics event and open a URI
 * through Nav. Holders are recycled, so resetView must run before any renderer; otherwise
 * visibilities and click handlers from the prior item would carry over to the new one.
 */
package com.valrinor.hsmessage.adapter

import android.content.Context

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.allemex.businessimpl.common.utils.GooglePlayUtils
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsmessage.R
import com.valrinor.hsmessage.databinding.LayoutMessageItemBinding
import com.valrinor.hsmessage.model.MessageItem
import com.valrinor.hsmessage.model.MessageStatus
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.model.RelationshipModel
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager
import com.taobao.android.nav.Nav

/**
 * The holder is reused across positions, so all per-item state is applied in setData rather than
 * here.
 */
class MessageViewHolder(val binding: LayoutMessageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
    }

    /**
     * Runs once per holder, not once per bind. The corner radii and placeholder are fixed styling.
     * The follow view gets its inner widget from the profile API's view factory, and the cast
     * requires IHSProfileApi to be registered in ApiCenter.apiMap.
     */
    init {
        binding.imageAvatar.setRoundCorner(24.toDp())
        binding.imageDesign.setRoundCorner(8.toDp())
        binding.imageDesign.setDefaultPlaceHolder()
        binding.followView.bindFollowView(
            (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).businessViewFactory.obtainFollowView(
                itemView.context
            )
        )
    }

    fun setData(data: MessageItem?) {
        // Visibility is set before the null check, so a null slot becomes an invisible but still
        // reset row. The rest of the method runs only for a non-null item with a context.
        itemView.isVisible = data != null
        resetView()
        data ?: return
        val context = binding.root.context ?: return
        binding.tvContent.setText(data.content)
        data.time?.let { binding.tvTime.setText(HSFormatUtils.formatDisplayTime(it.toLong())) }
        // Type strings are matched exactly and case-sensitively. Any other value falls through to
        // renderCommonMessage.
        when (data.type) {
            "BROADCAST" -> renderBroadcast(context,data)
            "CONTEST" -> renderContest(context,data)
            "FOLLOW" -> renderFollow(context,data)
            "LIKE" -> renderLike(context,data)
            "COMMENT" -> renderComment(context,data)
            "FEATURE" -> renderFeature(context,data)
            else -> renderCommonMessage(context, data)
        }
    }

    /**
     * The avatar is the item's leftImage or a fixed fallback URL. The design image and the "go"
     * label are never shown together. For example, with image null, jumpUrl set and button null,
     * the design is hidden and tvGo shows the default hs_message_go string.
     */
    fun renderCommonMessage(context: Context, messageItem: MessageItem) {
        binding.imageAvatar.setImageUrl(
            messageItem.leftImage
                ?: "https://img.alicdn.com/imgextra/i1/O1CN019GzjZE1VxLagzjd7e_!!6000000002719-2-tps-144-144.png"
        )
        // When an image is present, tvGo stays hidden even if jumpUrl is set; the row click below
        // still navigates.
        if (messageItem.image != null) {
            binding.imageDesign.setImageUrl(messageItem.image)
            binding.imageDesign.isVisible = true
            binding.tvGo.isVisible = false
        } else {
            binding.tvGo.setText(messageItem.button ?: stringRes(R.string.hs_message_go))
            binding.imageDesign.isVisible = false
            binding.tvGo.isVisible = messageItem.jumpUrl != null
        }
        // Only items with a jumpUrl get a working row click; the others keep the no-op handler
        // from resetView.
        messageItem.jumpUrl?.let { url ->
            binding.root.onClick {
                trackClick(messageItem)
                val myProfileUid = (ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi).getMyProfileUid()
                // The literal token $user_id is replaced by the current profile uid, or removed
                // when there is none. For example, "...?uid=$user_id" with uid 42 becomes
                // "...?uid=42".
                val jumpUrl = url.replace("\$user_id", myProfileUid ?: "")
                val handled = Nav.from(context).toUri(jumpUrl)
                // If Nav reports that no route handled the URI, a prompt is shown instead. The
                // medal_clk event below is logged in both cases.
                if (!handled) {
                    showNotSupport()
                }
                AnalyticsUtils.getInstance().trackClickEvent("message_main", "medal_clk", mapOf("member_id" to myProfileUid))
            }
        }
    }

    /**
     * The avatar comes from the sending user, or an empty URL when absent. The row opens the
     * design only when designMini exists, and the avatar opens the sender's page only when
     * fromUserMini exists.
     */
    fun renderLike(context: Context,messageItem: MessageItem) {
        binding.imageAvatar.setImageUrl(
            messageItem.fromUserMini?.avatar ?: ""
        )
        messageItem.designMini?.let { design ->
            binding.imageDesign.isVisible = true
            binding.imageDesign.setImageUrl(
                if (design.status == MessageStatus.DELETED) "https://gw.alicdn.com/imgextra/i3/O1CN018z9P6c1FpzPHlfhz9_!!6000000000537-2-tps-144-144.png" else design.image
            )
            binding.root.onClick {
                trackClick(messageItem)
                Nav.from(context).toUri(design.jumpUrl)
            }
        }
        messageItem.fromUserMini?.let { user ->
            binding.imageAvatar.onClick {
                Nav.from(context).toUri(user.jumpUrl)
            }
        }
    }

    /**
     * Clears everything the renderers can turn on. Click handlers are replaced with no-op lambdas,
     * so stale navigation from a recycled item cannot fire.
     */
    fun resetView() {
        binding.imageDesign.isVisible = false
        binding.tvGo.isVisible = false
        binding.followView.isVisible = false
        binding.imageAvatar.onClick { }
        binding.root.onClick {}
    }

    /**
     * Like renderLike, except the avatar is a fixed URL and has no click handler. A design whose
     * status is DELETED shows a fixed image instead of its own.
     */
    fun renderFeature(context: Context,messageItem: MessageItem) {
        binding.imageAvatar.setImageUrl(
            "https://img.alicdn.com/imgextra/i1/O1CN019GzjZE1VxLagzjd7e_!!6000000002719-2-tps-144-144.png"
        )
        messageItem.designMini?.let { design ->
            binding.imageDesign.setImageUrl(
                if (design.status == MessageStatus.DELETED) "https://gw.alicdn.com/imgextra/i3/O1CN018z9P6c1FpzPHlfhz9_!!6000000000537-2-tps-144-144.png" else design.image
            )
            binding.imageDesign.isVisible = true
            binding.root.onClick {
                trackClick(messageItem)
                Nav.from(context).toUri(design.jumpUrl)
            }
        }
    }

    /**
     * renderBroadcast and renderContest behave identically: fixed avatar, with the go label and
     * row navigation only when jumpUrl is non-null.
     */
    fun renderBroadcast(context: Context,messageItem: MessageItem) {
        binding.imageAvatar.setImageUrl(
            "https://img.alicdn.com/imgextra/i1/O1CN019GzjZE1VxLagzjd7e_!!6000000002719-2-tps-144-144.png"
        )
        messageItem.jumpUrl?.let {
            binding.tvGo.isVisible = true
            binding.root.onClick {
                trackClick(messageItem)
                Nav.from(context).toUri(messageItem.jumpUrl)
            }
        }
    }

    fun renderContest(context: Context,messageItem: MessageItem) {
        binding.imageAvatar.setImageUrl(
            "https://img.alicdn.com/imgextra/i1/O1CN019GzjZE1VxLagzjd7e_!!6000000002719-2-tps-144-144.png"
        )
        messageItem.jumpUrl?.let {
            binding.tvGo.isVisible = true
            binding.root.onClick {
                trackClick(messageItem)
                Nav.from(context).toUri(messageItem.jumpUrl)
            }
        }
    }

    /**
     * The follow button is seeded with the sender's id, following flag and block status. Tapping
     * it logs the tap and then calls changeFollow on the button. The row click only logs; it never
     * navigates.
     */
    fun renderFollow(context: Context,messageItem: MessageItem) {
        messageItem.fromUserMini?.let { user ->
            binding.imageAvatar.setImageUrl(
                user.avatar
            )
            binding.followView.setRelationship(
                RelationshipModel(
                    user.id,
                    user.isfollowing,
                    user.blockStatus
                )
            )
            binding.followView.onClick {
                trackFollowClick(user.id.toString())
                binding.followView.changeFollow()
            }
            binding.followView.isVisible = true
            binding.imageAvatar.onClick {
                Nav.from(context).toUri(user.jumpUrl)
            }
        }
        binding.root.onClick {
            trackClick(messageItem)
        }
    }

    /**
     * Mirrors renderLike: the sender's avatar opens their page, and a design row opens the design,
     * with DELETED designs shown as a fixed image.
     */
    fun renderComment(context: Context,messageItem: MessageItem) {
        binding.imageAvatar.setImageUrl(
            messageItem.fromUserMini?.avatar ?: ""
        )
        messageItem.fromUserMini?.let { user ->
            binding.imageAvatar.onClick {
                Nav.from(context).toUri(user.jumpUrl)
            }
        }
        messageItem.designMini?.let { design ->
            binding.imageDesign.isVisible = true
            binding.imageDesign.setImageUrl(
                if (design.status == MessageStatus.DELETED) "https://gw.alicdn.com/imgextra/i3/O1CN018z9P6c1FpzPHlfhz9_!!6000000000537-2-tps-144-144.png" else design.image
            )
            binding.root.onClick {
                trackClick(messageItem)
                Nav.from(context).toUri(design.jumpUrl)
            }
        }

    }

    /**
     * Shows a confirm dialog with an empty title over the current activity. Confirm calls
     * GooglePlayUtils.toGooglePlay(), and cancel does nothing.
     */
    fun showNotSupport() {
        CommonWidgetManager.defaultDialogKit().alertConfirm(
            ActivityHelper.getCurrentActivity(),
            "",
            stringRes(R.string.message_not_support),
            {
                GooglePlayUtils.toGooglePlay()
            }, {
            }
        )
    }
    /**
     * Every row-level click logs under page "message_main" with the item's id and type.
     */
    fun trackClick(messageItem: MessageItem) {
        AnalyticsUtils.getInstance().trackClickEvent("message_main", "click_message", mapOf("info_id" to messageItem.id, "info_type" to messageItem.type))
    }

    /**
     * The id is passed as a string, so renderFollow converts the user id with toString before
     * calling this.
     */
    fun trackFollowClick(id: String) {
        AnalyticsUtils.getInstance().trackClickEvent("message_main", "click_follow", mapOf("member_id" to id))
    }
}
