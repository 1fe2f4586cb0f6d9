/*
 * Shows a centered share card for a design and turns it into an image: the card shows the picture,
 * user ID, app-name text, hash tag and description, and download or share draws the card view into
 * a bitmap, saves it to the album and, for share, hands the saved Uri to the system chooser.
 * Watermark controls depend on whether the viewer owns the design and is a VIP. vipFun sets that
 * state, wires the remove button, follows VIP changes from a bus, and for the owner asks the
 * server whether the watermark is already off before watermarkEven picks the views. saveLocalMode
 * switches between the editing layout and the capture layout, and dismiss stops the timer,
 * recycles cached bitmaps and counts a share if one ran.
 */
package com.valrinor.hsdesigncore.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.utils.ImageExUtils
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hsdesigncore.R
import com.valrinor.hsdesigncore.bean.CommonResponse
import com.valrinor.hsdesigncore.databinding.HsDialogShareDesignBinding
import com.valrinor.hsdesigncore.request.WatermarkConfigQueryRequest
import com.valrinor.hsdesigncore.utils.getImageName
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hsprofileapi.UserActionType
import com.valrinor.video.wrapVideoFrame
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.copyText
import com.talvario.android.common.appScope
import com.talvario.android.common.onClick
import com.talvario.android.common.setAspectRatio
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.toBitmap
import com.talvario.android.common.toDp
import com.talvario.base.BaseDialog
import com.talvario.base.KV
import com.talvario.network.TalvarioMtopfit
import com.talvario.network.interf.IRequestCallback
import com.talvario.utils.WindowUtils
import com.taobao.android.nav.Nav
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ShareDesignDialog(
    context: Context,
    val designId: String,
    private val image: String,
    private val toolVersion: String,
    private val userAvatar: String,
    private val userName: String,
    private val uid: String,
    private val from: String,
    private val contestId: String,
    val shareInfo: ShareInfoResponse,
    private val isWeb: Boolean,
    private val valrinorId: String,
) : BaseDialog(context) {
    /**
     * Analytics parameters shared by the exposure and click events; onCreate fills them before any
     * event is tracked.
     */
    private val utParams = mutableMapOf<String, String>()
    /**
     * Lazy, so the isVip setter, which reaches into binding, works whenever it is first assigned.
     */
    val binding by lazy {
        HsDialogShareDesignBinding.inflate(layoutInflater)
    }

    /**
     * Derived from image in vipFun and sent with the watermark config request.
     */
    private var imgName = ""
    private var isSelf = false
    /**
     * Every assignment, including ones from the bus, refreshes the remove-watermark icon.
     */
    var isVip: Boolean = false
        set(value) {
            field = value
            changeVipStatus(value)
        }

    //是否已去水印
    private var removeWatermark = false
    /**
     * Created only when the viewer owns the design; watermarkEven starts it after a delay.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        utParams["design_id"] = designId
        utParams["tool_version"] = toolVersion
        utParams["user_id"] = uid
        utParams["contest_id"] = contestId
        // "v2" and "v3" share 0.75, and any unlisted version falls back to 0.5625, the same as
        // "v1".
        val ratio = when (toolVersion) {
            "v1" -> 9 / 16.0
            "v2" -> 12 / 16.0
            "v3" -> 12 / 16.0
            "v4" -> 8 / 16.0
            else -> 9 / 16.0
        }
        binding.imgDesign.setAspectRatio(ratio)
        binding.imgDesign.setDefaultPlaceHolder()
        binding.imgDesign.setImageUrl(image.wrapVideoFrame(800, 450))
        // With an empty valrinorId, the layout's own text stays in tvUserName.
        if (!TextUtils.isEmpty(valrinorId)) {
            binding.tvUserName.text = "ID:$valrinorId"
        }
        // app name
        val appName = if (isWeb) "Valrinor" else "Valrinor App"
        // Only the exact "Valrinor APP" text is replaced; the span search below ignores case but
        // needs the replaced name to be present.
        val madeInDesc = shareInfo.madeInDesc.orEmpty().replace("Valrinor APP", appName)
        val spannableString = SpannableString(madeInDesc)
        // The span covers index up to index + appName.length; if the name is absent, indexOf gives
        // -1 and the text is shown unstyled.
        val index = madeInDesc.indexOf(appName, ignoreCase = true)
        if (index >= 0) {
            val textStyleRes = R.style.HSShareAppNameTextStyle
            spannableString.setSpan(
                object : TextAppearanceSpan(context, textStyleRes) {},
                index,
                index + appName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvAppName.text = spannableString
        // hash tag
        binding.tvHashTag.text = shareInfo.hashTag.orEmpty()
        // Owners see selfShareDesc and others see otherShareDesc; a null description becomes empty
        // text.
        val content = (if (
            ApiCenter.get<IHSProfileApi>().isMyself(uid)) {
            shareInfo.selfShareDesc
        } else {
            shareInfo.otherShareDesc
        }) ?: ""
        binding.tvContent.text = content
        binding.imgClose.onClick {
            cancel()
        }
        AnalyticsUtils.getInstance().trackExposureEvent("share_pop", "browse", utParams)
        binding.download.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("share_pop", "click_dowload", utParams)
            // The Uri is ignored here; the callback only restores the editing layout after the
            // image is saved.
            saveLocal {
                saveLocalMode(false)
            }
        }
        binding.share.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("share_pop", "click_share", utParams)
            // Setting shared makes dismiss count a share action; the layout is restored before the
            // chooser opens, and a null Uri is still passed as EXTRA_STREAM.
            saveLocal { uri ->
                shared = true
                saveLocalMode(false)
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                context.startActivity(Intent.createChooser(intent, null))
            }
        }
        binding.tvHashTag.onClick {
            binding.tvHashTag.copyText()
            HSToast.showShort(R.string.common_copy)
            AnalyticsUtils.getInstance().trackClickEvent("share_pop", "copy_tag", utParams)
        }
        binding.root.setOutlineCorner(16.toDp())
        vipFun()
    }

    override fun setUpWindow(window: Window) {
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        val windowWidth = WindowUtils.getWindowSize().x
        // For example, a 1080-pixel window gives 959 pixels, unless 400.toDp() is smaller, in
        // which case that value is used.
        layoutParams.width = minOf((windowWidth * 0.888).toInt(), 400.toDp())
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams
    }

    /**
     * If no image name can be derived, the dialog closes and none of the watermark wiring below
     * runs.
     */
    fun vipFun() {
        try {
            imgName = image.getImageName()
        } catch (ex: Exception) {
            dismiss()
            return
        }
        // A local copy, so a positive server reply can force the tip to be skipped without writing
        // to storage.
        var skipWatermarkTip = KV.defaultKV().getBool("WATERMARK_TIP", false)
        isSelf = ApiCenter.get(IHSProfileApi::class.java).isMyself(uid)
        isVip = ApiCenter.get(IHSProfileApi::class.java).getMyProfileIsVipMember()
        // A VIP hides the remove button, crown and tip, then saveLocalMode applies removeWatermark
        // by hiding the user name and watermark; anyone else is tracked and sent to the purchase
        // page.
        binding.llVoidOver.onClick {
            if (isVip) {
                removeWatermark = true
                binding.llVoidOver.visibility = View.GONE
                binding.rlWatermarkCrown.visibility = View.GONE
                binding.tvVoidWatermark.visibility = View.GONE
                // On the main thread: views may be touched only by the thread that made them.
                appScope.launch(Dispatchers.Main) {
                    saveLocalMode(false)
                }
            } else {
                AnalyticsUtils.getInstance().trackClickEvent("share_pop", "watermark_remove_click", utParams)
                Nav.from(context).toUri("designapp://m.designapp.example/purchase?path=/globalShare")
            }
        }
        // collectLatest keeps isVip in step with bus values for as long as appScope lives, so the
        // icon changes too.
        appScope.launch {
            HSBus.of<Boolean>().collectLatest {
                isVip = it
            }
        }
        if (isSelf) {
            // removes the tip text one character per tick
            mCountDownTimer = object : CountDownTimer(binding.tvRemoveWatermark.text.toString().length * 20L, 20) {
                override fun onTick(millisUntilFinished: Long) {
                    val str = binding.tvRemoveWatermark.text.toString()
                    // The check keeps at least one character, so the text never becomes empty.
                    if (!TextUtils.isEmpty(str) && str.length - 1 > 0)
                        binding.tvRemoveWatermark.text = str.substring(0, str.length - 1)
                }

                // The tip row is swapped for the button, and WATERMARK_TIP is saved so later
                // dialogs skip the tip.
                override fun onFinish() {
                    binding.llVoidOver.visibility = View.VISIBLE
                    binding.llVoid.visibility = View.GONE
                    KV.defaultKV().putBool("WATERMARK_TIP", true)
                }
            }
            // Only the success path updates views; onError does nothing, so the watermark views
            // keep their layout defaults.
            TalvarioMtopfit.request(WatermarkConfigQueryRequest(designId, imgName),
                object : IRequestCallback<CommonResponse>() {
                    override fun onSuccess(data: CommonResponse?) {
                        // A true data flag means the watermark is already off for this design and
                        // image, so the tip is skipped as well.
                        if (data?.data == true) {
                            removeWatermark = true
                            skipWatermarkTip = true
                        }
                        // It passes the current removeWatermark field, which may have been set
                        // just above or earlier by the VIP button.
                        watermarkEven(skipWatermarkTip, removeWatermark)
                    }

                    override fun onError(throwable: Throwable) {
                    }

                })
        } else {
            // Non-owners only see the remove-watermark entry, with no timer and no server query.
            binding.tvVoidWatermark.visibility = View.VISIBLE
        }

    }


    fun saveLocalMode(isSaveLocalMode: Boolean) {

        // true shows the capture area, and rlVoidField is hidden while capturing or once the
        // watermark is removed.
        binding.rlShareField.visibility = if (isSaveLocalMode) View.VISIBLE else View.GONE
        binding.rlVoidField.visibility = if (removeWatermark || isSaveLocalMode) View.GONE else View.VISIBLE
        // Once removed, the user name and watermark are hidden, and nothing in this dialog shows
        // them again.
        if (removeWatermark) {
            binding.tvUserName.visibility = View.GONE
        }
        if (removeWatermark) {
            binding.ivWatermark.visibility = View.GONE
        }
    }

    fun watermarkEven(
        skipWatermarkTip: Boolean,
        removeWatermark: Boolean
    ) {
        // When the watermark is already removed, this method leaves every view as it is.
        if (!removeWatermark) {
            binding.tvVoidWatermark.visibility = View.VISIBLE
            binding.rlWatermarkCrown.visibility = View.VISIBLE
            if (skipWatermarkTip) {
                binding.llVoidOver.visibility = View.VISIBLE
            } else {
                binding.llVoid.visibility = View.VISIBLE
                // The 1500 ms delay lets the tip show in full before the timer starts trimming it.
                binding.tvRemoveWatermark.postDelayed({ mCountDownTimer?.start() }, 1500)
            }
        }
    }


    /**
     * 切换VIP状态图标
     */
    fun changeVipStatus(isVip: Boolean) {
        binding.ivVoidOver.setImageResource(
            if (isVip)
                R.drawable.ic_remove_watermark_square_white
            else
                R.drawable.ic_remove_watermark_square
        )
    }

    private var shared = false
    /**
     * Maps each drawn bitmap to the Uri it was saved under; dismiss recycles the bitmaps and
     * clears the map.
     */
    private var cache = mutableMapOf<Bitmap, Uri>()
    override fun dismiss() {
        super.dismiss()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        try {
            cache.forEach { it.key.recycle() }
            cache.clear()
        } catch (ex: Exception) {
        } finally {
            // Inside finally, the share is counted even if recycling throws.
            if (shared)
                ApiCenter.get<IHSProfileApi>().countUserAction(UserActionType.ACTION_SHARE)
        }
    }

    fun saveLocal(callback: (Uri?) -> Unit) {
        saveLocalMode(true)
        // The 200 ms delay gives the capture layout time to be laid out before shareContent is
        // drawn into a bitmap.
        binding.rlShareField.postDelayed({
            val bitmap = binding.shareContent.toBitmap()
            // On a cache hit, the stored Uri is returned without saving again; otherwise the save
            // callback stores the Uri and then passes it on.
            if (cache[bitmap] == null) {
                ImageExUtils.saveImageToAlbum(bitmap) {
                    cache[bitmap] = it
                    callback(it)
                }
            } else {
                callback(cache[bitmap])
            }
        }, 200)
    }

    companion object
}
