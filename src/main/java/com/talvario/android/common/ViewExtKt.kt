/*
 * Extensions for image setup, clicks, clipboard copy, rounded clipping, bitmap capture,
 * aspect-ratio sizing, snapped smooth scrolling and mp4 cover links; each acts on its receiver
 * alone and shares no state.
 */
@file:JvmName("ViewExtKt")

package com.talvario.android.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvario.kotlinframework.R
import com.talvario.utils.ClickUtils
import com.talvario.utils.ColorUtil
import com.talvario.utils.ImageUtils
import com.taobao.uikit.extend.feature.view.TUrlImageView

fun TUrlImageView.setRoundCorner(cornerRadius: Int) {
    ImageUtils.setImageRoundFeature(this, cornerRadius)
}

fun TUrlImageView.setDefaultPlaceHolder() {
    // The placeholder is a random ColorUtil background; failed loads show the shape_image_error
    // drawable.
    this.setPlaceHoldForeground(ColorUtil.randImageBackgorund(false, false))
    this.setErrorImageResId(R.drawable.shape_image_error)
}

fun View.onClick(listener: View.OnClickListener){
    ClickUtils.onClick(this, listener)
}

fun TextView.copyText(){
    val cm: ClipboardManager = this.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(ClipData.newPlainText("Label", this.text.toString()))
}

fun View.setOutlineCorner(cornerRadius: Int){
    this.outlineProvider = object : ViewOutlineProvider() {
        // Reads the view's size on each call, so the rounded rect follows later resizes.
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
        }
    }
    // Needed so content, not only the shadow, is clipped to the rounded outline.
    this.clipToOutline = true;
}

/**
 * Needs a measured view: a zero measured size makes createBitmap throw, and layout moves the view
 * to 0,0.
 */
fun View.toBitmap(): Bitmap {
    //通过view的宽高创建bitmap
    val bitmap = Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888)
    //创建画布
    val canvas = Canvas(bitmap)
    //按测量的宽高布局该view
    this.layout(0, 0, this.measuredWidth, this.measuredHeight)
    //将该view的内容绘制到画布上
    this.draw(canvas)
    return bitmap
}

fun View.setAspectRatio(aspectRatio: Double) {
    // Posting waits for a layout pass so width is known; width 400 with ratio 0.75 sets height
    // 300.
    post {
        layoutParams = layoutParams.apply {
            height = (this@setAspectRatio.width * aspectRatio).toInt()
        }
    }
}

fun RecyclerView.smoothScrollToPosition(position: Int, snapPreferenceExt: SnapPreferenceExt){
    if (isLayoutSuppressed) {
        return
    }
    val linearSmoothScroller = LinearSmoothScrollerExt(this.context, snapPreferenceExt)
    linearSmoothScroller.targetPosition = position
    // Does nothing when no layout manager is attached.
    layoutManager?.startSmoothScroll(linearSmoothScroller)
}

fun String.videoCover(): String{
    // Only strings ending in lowercase .mp4 get the snapshot query appended; others come back
    // unchanged.
    return if (this.endsWith(".mp4")){
        "$this?x-oss-process=video/snapshot,t_0,f_jpg,w_800,h_600,m_fast"
    }else{
        this
    }
}
