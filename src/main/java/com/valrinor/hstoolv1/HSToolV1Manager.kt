/*
 * Routes the v1 design tool's entry points (camera, gallery, empty room, AR, auto-save resume,
 * design edit and re-design) from whichever activity is currently in front. init registers the
 * object on EventBus, so design update and save events are relayed onto HSBus as a single
 * DesignUpdateEvent on the main thread. Gallery picks are decoded on an IO thread, stored in
 * AppCache and a private JPEG, and then dispatched by the type string to the analyze screen or the
 * web tool route. Each entry point that looks up the current activity opens nothing when there is
 * none.
 */
package com.valrinor.hstoolv1

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.evrinex.valrinor.AnalyzeActivity
import com.evrinex.valrinor.util.AppCache
import com.evrinex.valrinor.util.AutoSaveUtils
import com.evrinex.valrinor.util.SPUtils
import com.evrinex.valrinor.util.State
import com.evrinex.valrinor.util.UITools
import com.allemex.businessimpl.common.HSGallery
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.DesignUpdateEvent
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.common.event.SaveDesignEvent
import com.valrinor.common.event.UpdateDesignEvent
import com.valrinor.hsprofileapi.IHSProfileApi
import com.valrinor.hstool.ToolContributeManager
import com.valrinor.hstoolapi.IHSToolRouter
import com.valrinor.hstoolapi.model.ToolExtras
import com.valrinor.hstoolapi.model.ToolV1DesignExtras
import com.valrinor.hstoolv1.interf.HSToolV1ApplicationProxy
import com.valrinor.hstoolv1.utils.HSToolV1UtilsCompat
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.activity.CameraActivity
import com.valrinor.hstoolv2.activity.V1DesignEditActivity
import com.valrinor.hstoolv2.js.GetShootImageDataAction
import com.valrinor.hstoolv2.widget.CameraTipDialog
import com.valrinor.nativedata.HashTagData
import com.valrinor.sdk.cache.DiskCache
import com.valrinor.talvario.designing.RoomTypeList
import com.valrinor.talvario.designing.ToolActivity
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils
import com.valrinor.talvario.newfunction.utils.GuideTools
import com.talvario.android.common.ApiCenter
import com.talvario.appinfo.AppGlobals
import com.talvario.base.utils.ActivityHelper
import com.talvario.commonview.CommonWidgetManager

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object HSToolV1Manager {

    /**
     * Call this once. EventBus rejects a second register of the same subscriber, so a repeated
     * init throws after InitHSTool has already run again.
     */
    fun init() {
        InitHSTool().init()
        EventBus.getDefault().register(this)
    }

    /**
     * Both update and save events collapse into the same DesignUpdateEvent, so HSBus listeners
     * cannot tell which one happened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDesignThread(event: UpdateDesignEvent) {
        HSBus.post(DesignUpdateEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveDesignThread(event: SaveDesignEvent) {
        HSBus.post(DesignUpdateEvent())
    }

    /**
     * Returns true unconditionally, so the early-return guards in the entry points below never
     * stop them.
     */
    fun ensureInitialized(): Boolean {
        return true
    }

    @JvmField
    var toolV1Application: HSToolV1Application? = null

    /**
     * Only the first call builds the application from its argument. Later calls return that same
     * instance and ignore the application passed in.
     */
    fun obtainHSToolV1Application(application: Application): HSToolV1ApplicationProxy {
        if (toolV1Application == null) {
            toolV1Application = HSToolV1Application(application)
        }
        return toolV1Application as HSToolV1Application
    }

    fun toCamera(toolExtras: ToolExtras?, type: String) {
        if (!ensureInitialized()) {
            return
        }
        ActivityHelper.getCurrentActivity()?.let {
            // Contest extras are registered before the camera guide runs, and only when an
            // activity exists.
            ToolContributeManager.preContribution(toolExtras?.contestExtras)
            guideToolsToCamera(it, type)
        }
    }

    fun toGallery(toolExtras: ToolExtras?, type: String) {
        if (!ensureInitialized()) {
            return
        }
        ActivityHelper.getCurrentActivity()?.let { activity ->
            if (activity is FragmentActivity) {
                // The flag defaults to true when the key is missing, so a fresh install sees the
                // tip first. The dialog's callback then continues to the real picker.
                val show = SPUtils.get("is_first_show_sdcard_tip", true)
                if (show as Boolean) {
                    CameraTipDialog.show(activity) {
                        toGalleryReal(activity, toolExtras, type)
                    }
                } else {
                    toGalleryReal(activity, toolExtras, type)
                }
            }
        }
    }

    fun toGalleryReal(activity: FragmentActivity, toolExtras: ToolExtras?, type: String) {
        // "OPEN_TYPE_WEB" selects the landscape-only picker. Every other type uses the normal
        // single pick.
        if (type == "OPEN_TYPE_WEB") {
            HSGallery.imageLandscapeSinglePick(activity)
        } else {
            HSGallery.imageSinglePick(activity, false)
        }.observeOn(Schedulers.io())
                .map {
                    // Decoding runs on the IO scheduler. A null bitmap makes !! throw inside map,
                    // and RxJava routes that exception to onError, which shows the loading-error
                    // toast.
                    HSToolV1UtilsCompat.getCompatBitmap(it.uri)!!
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Bitmap> {
                    override fun onSuccess(bitmap: Bitmap) {
                        ToolContributeManager.preContribution(toolExtras?.contestExtras)
                        // The decoded bitmap becomes the shared state before it is written to
                        // disk, so AppCache holds it whichever branch follows.
                        AppCache.setState(State(bitmap))
                        val path = DiskCache.cacheToPrivateJpeg(activity, bitmap, "documentBackground.jpg")

                        // Any type other than the two below still caches the bitmap and clears the
                        // scene, but opens no screen.
                        when (type) {
                            "OPEN_TYPE_ANALYZE" -> {
                                AnalyzeActivity.startActivity(activity, path, "gallery")
                            }

                            "OPEN_TYPE_WEB" -> {
                                // The path goes through a static field on the JS action, so the v5
                                // empty-room screen opened next can read it.
                                GetShootImageDataAction.path = path
                                val hsToolRouter = ApiCenter.apiMap[IHSToolRouter::class.java] as IHSToolRouter
                                hsToolRouter.toToolV5EmptyRoom(ToolExtras(null))
                            }
                        }
                        // Runs after either branch, so no earlier scene survives a new gallery
                        // image.
                        AppCache.currentScene = null
                    }

                    override fun onError(e: Throwable) {
                        // A user cancelling the picker is silent. Only real failures show the
                        // toast.
                        if (e !is HSGallery.HSGalleryCancelException) {
                            CommonWidgetManager.defaultToastKit().showLong(AppGlobals.getApplication().getString(R.string.error_loading_selected_image))
                        }
                    }

                    // The Disposable is not kept, so the pick cannot be cancelled from here.
                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }


    fun toEmpty(roomId: String, toolExtras: ToolExtras?) {
        if (!ensureInitialized()) {
            return
        }
        val analyticsExtras = HashMap<String, String>()
        // The click is tracked before the activity and roomId checks. For example, roomId "" still
        // logs room_id="" and toolVersion="v1", yet opens nothing.
        analyticsExtras["room_id"] = roomId
        analyticsExtras["toolVersion"] = "v1"

        AnalyticsUtils.getInstance().trackClickEvent("room_list", "enter", analyticsExtras)
        ActivityHelper.getCurrentActivity()?.let {
            if (!TextUtils.isEmpty(roomId)) {
                ToolContributeManager.preContribution(toolExtras?.contestExtras)
                ToolActivity.startActivity(it, roomId, "", true, false, true, true, null)
            }
        }
    }

    fun toAr() {
        if (!ensureInitialized()) {
            return
        }
        ActivityHelper.getCurrentActivity()?.let {
            GuideTools.toAR(it)
        }
    }

    fun checkAutoSave() {
        val activity = ActivityHelper.getCurrentActivity() ?: return

        // A missing key defaults to "", which means there is no auto-saved design and no prompt.
        val serialnumber = SPUtils.get("auto_save_bg", "") as String

        if (!TextUtils.isEmpty(serialnumber)) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.autosave_title)
            builder.setMessage(R.string.autosave_message)
            // Resume reopens ToolActivity with loadAutoSave and empty_room set, and passes no
            // design id.
            builder.setPositiveButton(R.string.autosave_resume) { dialog, which ->
                dialog.dismiss()
                val intent = Intent(activity, ToolActivity::class.java)
                intent.run {
                    putExtra("loadAutoSave", true)
                    putExtra("empty_room", true)
                    activity.startActivity(this)
                }
            }
            // Declining deletes the local auto-save, so the prompt does not return on the next
            // check.
            builder.setNegativeButton(R.string.no_thanks) { dialog, which ->
                AutoSaveUtils.clearDesignLocal()
                dialog.dismiss()
            }
            builder.create()
            builder.show()
        }
    }

    fun editDesignIntro(item: ToolV1DesignExtras?) {
        ActivityHelper.getCurrentActivity()?.let { activity ->
            val intent = Intent(activity, V1DesignEditActivity::class.java)
            intent.run {
                // The item is put into the intent even when it is null.
                putExtra("data", item)
                activity.startActivity(this)
            }
        }
    }

    fun reDesignWithOrigin(item: ToolV1DesignExtras?) {
        if (item == null) {
            return
        }
        val activity = ActivityHelper.getCurrentActivity() ?: return

        // A re-design never carries contest extras.
        ToolContributeManager.preContribution(null)

        val profile = ApiCenter.apiMap[IHSProfileApi::class.java] as IHSProfileApi
        // Ownership is decided by the profile API from the item's authorId, and the result is
        // passed as a ToolActivity flag.
        val isSelf = profile.isMyself(item.authorId)
        val tags = item.tags.map {
            // Each tag is destructured by position into id, name and type, so the tag type must
            // expose them in that component order.
            val (tagId, tagName, tagType) = it
            HashTagData().apply {
                this.tagId = tagId
                this.tagName = tagName
                this.tagType = tagType
            }
        }.toTypedArray()

        ToolActivity.startActivity(
                activity,
                item.designId,
                "",
                item.status == 1,
                isSelf,
                false,
                true,
                tags)
    }

    fun getRoomTypeList(): MutableList<String> {
        val result = ArrayList<String>()
        // The localized "all" entry always sits at index 0, ahead of the room types.
        result.add(AppGlobals.getApplication().getString(R.string.design_stream_sort_all))
        val roomTypeList = RoomTypeList.getRoomTypeList()
        result.addAll(roomTypeList)
        return result
    }

    fun toolV1SaveSuccessExport(designId: String?) {
        ToolContributeManager.considerSuggestContribution(designId)
    }

    fun guideToolsToCamera(activity: Activity, type: String) {
        // track interactive event
        V1AnalyticsUtils.trackEvent("Home_Screen", "Click_Option", "Camera")

        val packageManager = activity.packageManager
        // API 17 and later can ask for any camera in one feature check. Older devices check the
        // back camera and the front camera separately.
        val hasCamera = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            packageManager.hasSystemFeature("android.hardware.camera.any")
        } else {
            packageManager.hasSystemFeature("android.hardware.camera") || packageManager.hasSystemFeature("android.hardware.camera.front")
        }
        if (hasCamera) {
            val cameraIntent = Intent(activity, CameraActivity::class.java)
            cameraIntent.putExtra("OPEN_TYPE", type)
            // The camera screen is started for a result with request code 0 and is told which
            // OPEN_TYPE flow it serves.
            activity.startActivityForResult(cameraIntent, 0)
        } else {
            UITools.customToast(R.string.no_camera, activity, false)
        }
    }

}
