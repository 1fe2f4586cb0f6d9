/*
 * Fills the header of a design detail screen from one DesignDetailInfo: the cover image, like and
 * product counts, title and description, contest award badge, tag labels and a "start with room"
 * entry block. initView inflates the binding and hides the root once at construction. bindData
 * then fills every section in turn and ends by calling showStartWithEmptyRoom, which styles and
 * wires the room block from roomInfo. isLightColor, getDisplayName and toContestDetail are helpers
 * for those two binding passes.
 */
package com.valrinor.hscommunity.detail.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONArray
import com.allemex.businessimpl.common.utils.HSFormatUtils
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hscommunity.R
import com.valrinor.hscommunity.databinding.LayoutDesignDetailHeaderBinding
import com.valrinor.hscommunity.detail.bean.DesignDetailInfo
import com.valrinor.hscommunity.detail.bean.EmptyRoomBean
import com.valrinor.hsdesignapi.IHSDesignRoomApi
import com.valrinor.hsdesignapi.model.AwardType
import com.valrinor.hsdesignapi.model.Contest
import com.valrinor.hsdesignapi.model.toAwardType
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.setAspectRatio
import com.talvario.android.common.toDp
import com.talvario.base.utils.ActivityHelper
import com.talvario.utils.ColorUtil
import com.talvario.utils.ImageUtils
import com.talvario.utils.NavUtils
import com.talvario.utils.WindowUtils

class DetailHeaderView @JvmOverloads constructor(context: Context /* Android上下文 */,
                                                 attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context,
        attrs, defStyleAttr) {

    /**
     * Assigned in initView from init, so it is ready before bindData or any other method reads it.
     */
    lateinit var binding: LayoutDesignDetailHeaderBinding

    init {
        initView(context)
    }

    fun initView(context: Context) {
        // Inflating with this as parent attaches the layout's views directly into this
        // LinearLayout.
        binding = LayoutDesignDetailHeaderBinding.inflate(LayoutInflater.from(context), this)
        binding.image.setPlaceHoldForeground(ColorUtil.randImageBackgorund(false, false))
        binding.image.enableSizeInLayoutParams(true)
        // The root stays hidden until bindData sees a non-empty image, so a header with no cover
        // image never appears.
        binding.root.visibility = GONE
    }

    /**
     * Mutates the passed object: a null tags field is replaced by an empty JSONArray before labels
     * are built.
     */
    fun bindData(designDetailInfo: DesignDetailInfo) {
        if (!TextUtils.isEmpty(designDetailInfo.image)) {
            binding.root.visibility = VISIBLE
        }
        // 点赞数
        if (designDetailInfo.likeCount > 0) {
            binding.rlLikesBar.visibility = VISIBLE
            binding.tvLike.text = context.getString(R.string.community_number_like,
                    HSFormatUtils.formatAmount(designDetailInfo.likeCount))
            // The like-list page receives the item id and like count as string route parameters.
            binding.tvLike.onClick {

                //点赞记录列表页面
                NavUtils.nav(context,
                        "valrinor://m.valrinor.com/feedDetailLikeList",
                        "itemId", "${designDetailInfo.id}",
                        "count", "${designDetailInfo.likeCount}",
                        "caseFrom", "1")
            }
            binding.tvLike.setTextColor(Color.BLACK)
            binding.imgLike.imageTintList = ColorStateList.valueOf(Color.BLACK)
        } else {
            // With zero or negative likes the count is shown as "0", greyed out, and the bar is
            // not made visible here.
            binding.tvLike.text = context.getString(R.string.community_number_like, "0")
            binding.tvLike.setTextColor(-0x333334)
            binding.imgLike.imageTintList = ColorStateList.valueOf(-0x333334)
        }
        // 精华
        binding.imgFeatured.visibility = if (designDetailInfo.isFeatured) VISIBLE else GONE
        // 产品数量
        binding.tvProduct.text =
            context.getString(R.string.community_number_product, designDetailInfo.modelCount.toString())
        // llV1InFo is shown when either title or description is present; neither branch hides it
        // again.
        if (!TextUtils.isEmpty(designDetailInfo.title)) {
            binding.tvV1Title.setData(designDetailInfo.title)
            binding.tvV1Title.visibility = VISIBLE
            binding.llV1InFo.visibility = VISIBLE
        } else {
            binding.tvV1Title.visibility = GONE
        }

        if (!TextUtils.isEmpty(designDetailInfo.description)) {
            binding.tvV1SubTitle.visibility = VISIBLE
            binding.tvV1SubTitle.setData(designDetailInfo.description)
            binding.llV1InFo.visibility = VISIBLE
        } else {
            binding.tvV1SubTitle.visibility = GONE
        }

        // Height is the window width times a per-version ratio with integer division; at width
        // 1080, v1 gives 607, v2 and v3 give 810, v4 gives 540. Any other version keeps the
        // existing layout params.
        when(designDetailInfo.toolVersion) {
            "v1" -> {
                binding.image.layoutParams = RelativeLayout.LayoutParams(WindowUtils.getWindowSize().x, WindowUtils.getWindowSize().x * 9 / 16)
            }

            "v2", "v3" -> {
                binding.image.layoutParams = RelativeLayout.LayoutParams(WindowUtils.getWindowSize().x, WindowUtils.getWindowSize().x * 3 / 4)
            }
            "v4" -> {
                binding.image.layoutParams = RelativeLayout.LayoutParams(WindowUtils.getWindowSize().x, WindowUtils.getWindowSize().x * 1 / 2)
            }
        }

        if (designDetailInfo.tags == null) {
            designDetailInfo.tags = JSONArray()
        }
        // 多个比赛展示一个
        var contest: Contest? = null
        // Only the first contest is used; a null or empty list hides the award row.
        designDetailInfo.contests?.let { contests ->
            if (contests.size > 0) {
                contest = contests[0]
                // Award type and rank come from the same contest, so getDisplayName(TOP, 3) yields
                // "TOP3" on the badge.
                val awardType = contest!!.awardType.toAwardType()

                // Award row, badge and icon are shown only when the contest is awarded; the
                // contest title is still set on the tag view either way.
                binding.llAwardInfo.visibility = if (contest?.isAwarded == true) VISIBLE else GONE
                binding.tvAwardType.visibility = if (contest?.isAwarded == true) VISIBLE else GONE
                binding.tvAwardType.text = getDisplayName(awardType, contest!!.rank)
                binding.tvAwardType.backgroundTintList = ColorStateList.valueOf(awardType.displayColor)
                binding.tvContestTag.text = contest?.title

                binding.tvAwardIcon.visibility = if (contest?.isAwarded == true) VISIBLE else GONE
                // Only TOP awards print the rank inside the icon; other award types show just the
                // icon resource.
                binding.tvAwardIcon.text = if (awardType == AwardType.TOP) contest?.rank.toString() else ""
                binding.tvAwardIcon.setBackgroundResource(awardType.iconResource)

                binding.tvContestTag.onClick {
                    contest?.id?.let { toContestDetail(it) }
                }
            } else {
                binding.llAwardInfo.visibility = GONE
            }
        } ?: run {
            binding.llAwardInfo.visibility = GONE
        }
        // Labels are the non-awarded first contest, if any, followed by all tags, in that order.
        val labelData = JSONArray()
        contest?.let {
            // 被评奖的比赛不添加tag中
            if (!it.isAwarded) {
                labelData.add(it)
            }
        }
        designDetailInfo.tags?.run {
            labelData.addAll(this)
        }
        binding.tagFlow.setLabelData(labelData)

        if (!TextUtils.isEmpty(designDetailInfo.image)) {
            binding.image.setImageUrl(designDetailInfo.image)
        }
        showStartWithEmptyRoom(designDetailInfo)
    }

    /**
     * The block is hidden for the viewer's own design and for toolVersion v1, v2 or v5; otherwise
     * it is shown, sized and given rounded top corners on its image.
     */
    fun showStartWithEmptyRoom(designDetailInfo: DesignDetailInfo) {
        val profileApi = ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
        val isUserSelf = profileApi.isMyself(designDetailInfo.author?.id)
        val isLegacy = designDetailInfo.toolVersion == "v1" || designDetailInfo.toolVersion == "v2" || designDetailInfo.toolVersion == "v5"
        if (isUserSelf || isLegacy) {
            binding.llStartWithRoom.visibility = GONE
        } else {
            binding.llStartWithRoom.visibility = VISIBLE
            val radius = 8.toDp()
            // Fixes the block's height as about 0.18 of its width.
            binding.llStartWithRoom.setAspectRatio(0.18018018018018017)
            ImageUtils.setImageRoundFeature(binding.emptyRoomImage, radius, radius, 0, 0)
            val emptyRoom = designDetailInfo.roomInfo
            // A null roomInfo leaves the block visible with a plain corner background and no click
            // handler.
            emptyRoom?.run {
                binding.iconUseEmpty.visibility = VISIBLE
                // Default tint, used only if rgbColor is valid; other paths replace it with a
                // second fixed color.
                var specialColor = -0x666666
                rgbColor?.run {
                    // rgbColor must hold exactly three entries; each is converted with toInt, so a
                    // bad entry throws and the catch leaves the text, icon tint and background
                    // unchanged.
                    if (this.size == 3) {
                        try {
                            val red = this[0].toInt()
                            val green = this[1].toInt()
                            val blue = this[2].toInt()
                            // Alpha 180 makes the room color partly transparent before the
                            // light/dark check picks the text and icon color.
                            specialColor = Color.argb(180, red, green, blue)
                            if (isLightColor(specialColor)) {
                                binding.tvUseEmpty.setTextColor(-0x1000000)
                                binding.iconUseEmpty.imageTintList = ColorStateList.valueOf(-0x1000000)
                            } else {
                                binding.tvUseEmpty.setTextColor(-0x1)
                                binding.iconUseEmpty.imageTintList = ColorStateList.valueOf(-0x1)
                            }
                            binding.llStartWithRoom.background = ColorUtil.getCornerBackground(specialColor)
                        } catch (t: Throwable) {
                        }
                    } else {
                        specialColor = -0x333334
                        binding.llStartWithRoom.background = ColorUtil.getCornerBackground(specialColor)
                    }
                } ?: run {
                    specialColor = -0x333334
                    binding.llStartWithRoom.background = ColorUtil.getCornerBackground(specialColor)
                }
                // The pay icon appears only for payType 1.
                binding.imgPay.visibility = if (payType == 1) VISIBLE else GONE

                binding.emptyRoomImage.setImageUrl(backgroundImgUrl)
                // The ON status chooses both the label here and the click action below, so the two
                // stay matched.
                if (EmptyRoomBean.ROOM_STATUS_ON == status) {
                    binding.tvUseEmpty.setText(R.string.design_detail_start_with_empty)
                } else {
                    binding.tvUseEmpty.setText(R.string.design_start_with_same_tool)
                }
                binding.llStartWithRoom.onClick {
                    // The room id is tracked before either branch runs, so every click is
                    // recorded.
                    AnalyticsUtils.getInstance().trackClickEvent("community_detail_design", "click_design", mapOf("room_id" to id))
                    if (EmptyRoomBean.ROOM_STATUS_ON == status) {
                        // The room bean itself is handed to the dialog.
                        StartWithEmptyRoomDialog.show(context, this)
                    } else {
                        // 导航到对应设计工具的户型列表页面
                        val activity = ActivityHelper.getCurrentActivity() as? AppCompatActivity
                        activity?.let {
                            // Only v3 and v4 have a room list route; other versions do nothing on
                            // click.
                            when (designDetailInfo.toolVersion) {
                                "v3" -> {
                                    (ApiCenter.apiMap[IHSDesignRoomApi::class.java] as IHSDesignRoomApi)
                                        .getRoomListNavController(it).navRoomListV3()
                                }

                                "v4" -> {
                                    (ApiCenter.apiMap[IHSDesignRoomApi::class.java] as IHSDesignRoomApi)
                                        .getRoomListNavController(it).navRoomListV4()
                                }
                            }
                        }
                    }
                }
            } ?: run {
                binding.llStartWithRoom.background = ColorUtil.getCornerBackground(Color.parseColor("#f0f0f0"))
            }
        }
    }

    /**
     * Returns true when weighted brightness exceeds half of 255. White gives luminance 1 - 255/255
     * = 0, so it is light; pure red gives 1 - 76.245/255 = 0.701, so it is not.
     */
    fun isLightColor(color: Int): Boolean {
        // 1 减去加权亮度
        val luminance =
            1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(
                color)) / 255
        return luminance < 0.5 // 小于0.5，则认为是较浅的颜色
    }

    /**
     * A null id is sent to analytics as the text "null", while the raw nullable id is passed to
     * navigation.
     */
    fun toContestDetail(id: String?) {
        val map = HashMap<String, String>()
        map["contest_id"] = id.toString()
        AnalyticsUtils.getInstance()
            .trackClickEvent("community_detail_design", "click_contest_tag", map)

        NavUtils.nav(
            context,
            "valrinor://m.valrinor.com/contestDetail", "contestId", id
        )
    }

    /**
     * size is the contest rank, appended directly after "TOP"; award types other than the three
     * listed return an empty string.
     */
    fun getDisplayName(awardType: AwardType, size: Int): String {
        return when (awardType) {
            AwardType.TOP -> {
                "TOP" + size
            }

            AwardType.POP -> {
                "Popularity Award"
            }

            AwardType.CREATIVE -> {
                "Creative Award"
            }

            else -> ""
        }
    }
}
