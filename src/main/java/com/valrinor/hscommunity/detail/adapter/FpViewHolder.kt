/*
 * Holds one image view and styles it once at creation, so bind only has to swap the URL each time
 * the holder is reused.
 */
package com.valrinor.hscommunity.detail.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.taobao.uikit.extend.feature.view.TUrlImageView

class FpViewHolder(val image: TUrlImageView) : RecyclerView.ViewHolder(image) {
    init {
        image.setDefaultPlaceHolder()
        image.setRoundCorner(16.toDp())
        // CENTER_CROP fills the rounded frame and crops any overflow.
        image.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun bind(coverUrl: String) {
        image.setImageUrl(coverUrl)
    }

}
