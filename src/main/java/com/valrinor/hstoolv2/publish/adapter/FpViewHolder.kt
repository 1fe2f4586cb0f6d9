/*
 * Holds one TUrlImageView that gets its placeholder, 16dp rounded corners and center crop once, at
 * creation. After that, each bind only swaps its URL.
 */
package com.valrinor.hstoolv2.publish.adapter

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
        image.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun bind(coverUrl: String) {
        image.setImageUrl(coverUrl)
    }

}
