/*
 * Extension helpers for two view types. One loads an image URL with a fade-in, passing `.mp4` URLs
 * through unchanged and sending all others through a WebP strategy. The other paints a three-color
 * horizontal gradient across a TextView's text.
 */
package com.valrinor.hsdesigncore.utils

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

import com.allemex.businessimpl.common.HSImageStrategy
import com.taobao.uikit.extend.feature.view.TUrlImageView

inline fun TUrlImageView.setOssImageUrl(url: String?) {
    setFadeIn(true)
    // A null url fails both checks, so it takes the WebP branch.
    if (url?.endsWith(".mp4") == true || url?.endsWith(".mp4?") == true) {
        setImageUrl(url)
    } else {
        setImageUrl(HSImageStrategy.getInstance().useWebP(url))
    }
}

fun TextView.setTextViewStyles(
    startColor: String,
    centerColor: String,
    endColor: String
) {
    // The gradient width is estimated as text size times character count, so 40px text with 5
    // characters spans 200px. The center color sits at 30% of that width, and CLAMP repeats the
    // end color past it. `Color.parseColor` throws on an unparsable color string.
    val textShader: Shader = LinearGradient(
        0f,
        0f,
        paint.textSize * text.length,
        0f,
        intArrayOf(Color.parseColor(startColor), Color.parseColor(centerColor), Color.parseColor(endColor)),
        floatArrayOf(0f, 0.3f, 1f),
        Shader.TileMode.CLAMP
    )
    paint.shader = textShader
    invalidate()

}
