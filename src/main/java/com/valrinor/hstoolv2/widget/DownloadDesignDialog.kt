/*
 * Shows a non-cancelable dialog that decodes a base64 string into its preview image. 300 ms later
 * it captures the shareContent view as a bitmap, saves it to the album, shows a toast on success
 * and closes. saveLocal keeps the captured bitmap and the album Uri it produced, so repeated calls
 * neither capture nor save again. dismiss recycles the bitmap and clears that cache.
 */
package com.valrinor.hstoolv2.widget

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Window
import com.valrinor.common.utils.ImageHandler
import com.valrinor.hstoolv2.R
import com.valrinor.hstoolv2.databinding.HsDialogDownloadDesignBinding
import com.allemex.businessimpl.widget.HSToast
import com.talvario.android.common.toBitmap
import com.talvario.android.common.toDp
import com.talvario.base.BaseDialog
import com.talvario.utils.ImageUtils

class DownloadDesignDialog(context: Context, private val base64String: String) : BaseDialog(context) {

    companion object {
        val CORNER = 16.toDp()
    }

    val binding by lazy { HsDialogDownloadDesignBinding.inflate(layoutInflater) }

    private var bitmap: Bitmap? = null

    private var cache = mutableMapOf<Bitmap, Uri>()

    override fun setUpWindow(window: Window) {
        window.decorView.setPadding(0, 0, 0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        binding.imgDesign.setImageBitmap(ImageHandler.noFilterBase64StringToBitmap(base64String))
        // The capture is delayed until after setContentView, so the view has had time to be laid
        // out before toBitmap reads it.
        binding.shareContent.postDelayed({
            saveLocal { uri ->
                if (uri != null) HSToast.showShort(R.string.design_save_success)
                // Closes whether or not the save produced a Uri.
                dismiss()
            }
        }, 300)
    }

    fun saveLocal(callback: (Uri?) -> Unit) {
        // The bitmap is captured only once; later calls reuse it.
        if (bitmap == null) {
            try {
                bitmap = binding.shareContent.toBitmap()
            } catch (e: Exception) {
                // If capture fails, callback is called with null so the caller can still close.
                callback(null)
                return
            }
        }
        // A null Uri from a failed save is not cached, so the next call tries to save again. A
        // cached Uri is returned without saving twice.
        if (cache[bitmap!!] == null) {
            ImageUtils.saveImageToAlbum(bitmap!!) { uri ->
                if (uri != null) cache[bitmap!!] = uri
                callback(uri)
            }
        } else {
            callback(cache[bitmap!!])
        }
    }

    /**
     * Releases the captured bitmap's pixels and forgets the saved Uri.
     */
    override fun dismiss() {
        super.dismiss()
        if (bitmap != null) {
            bitmap?.recycle()
        }
        cache.clear()
    }

}
