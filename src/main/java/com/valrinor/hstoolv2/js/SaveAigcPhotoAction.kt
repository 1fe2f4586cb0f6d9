/*
 * Decodes a base64 image from the "saveAigcPhoto" call, saves it to the photo album and shows a
 * save-success toast. saveLocal remembers the album Uri for each Bitmap, so a repeat save of the
 * same Bitmap reuses that Uri instead of writing a second copy.
 */
package com.valrinor.hstoolv2.js

import android.graphics.Bitmap
import android.net.Uri
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils
import com.allemex.businessimpl.common.js.HSCommonWvPlugin
import com.allemex.businessimpl.common.utils.ImageExUtils
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.common.utils.ImageHandler
import com.valrinor.hstoolv2.R
import org.json.JSONObject
import java.util.WeakHashMap

object SaveAigcPhotoAction : HSCommonWvPlugin.HSPluginAction {
    override fun actionName() = "saveAigcPhoto"

    @JvmField
    var cache: MutableMap<Bitmap, Uri> = WeakHashMap()
    override fun execute(params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        try {
            val data = JSONObject(params).optString("data")
            // An absent or empty "data" field skips saving with no toast. A params string that is
            // not JSON is caught below, and true is still returned.
            if (!TextUtils.isEmpty(data)) {
                this.saveLocal(ImageHandler.noFilterBase64StringToBitmap(data)) {
                    HSToast.showShort(R.string.design_save_success)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    fun saveLocal(bitmap: Bitmap?, callback: (Uri?) -> Unit) {
        if (cache[bitmap] == null) {
            ImageExUtils.saveImageToAlbum(bitmap!!) {
                cache[bitmap] = it
                callback.invoke(it)
            }
        } else {
            callback.invoke(cache[bitmap])
        }
    }
}
