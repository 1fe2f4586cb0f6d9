/*
 * Adapts up to three image URLs into 42dp views with rounded corners and a white 1dp border. Each
 * view's transparency and depth come from its position, so the first image is the clearest and
 * sits on top.
 */
package com.valrinor.hsmessage.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.toDp
import com.talvario.utils.ImageUtils
import com.taobao.uikit.extend.feature.view.TUrlImageView
import kotlin.math.min

class MessageImageListAdapter(private val list: List<String>) :
    RecyclerView.Adapter<MessageImageListAdapter.ImageViewHolder>() {

    class ImageViewHolder(private val imageView: TUrlImageView) :
        RecyclerView.ViewHolder(imageView) {
        fun setData(url: String) {
            imageView.setImageUrl(url)
            // The position is read during binding. Position 0 is fully opaque, 1 is at 0.6 and 2
            // is at 0.3.
            when (absoluteAdapterPosition) {
                1 -> imageView.alpha = 0.6f
                2 -> imageView.alpha = 0.3f
                else -> imageView.alpha = 1f
            }
            // Sets z to 3, 2 and 1 for positions 0, 1 and 2, so earlier images draw above later
            // ones.
            imageView.z = (3 - absoluteAdapterPosition).toFloat()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val iv = TUrlImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(42.toDp(), 42.toDp())
            setDefaultPlaceHolder()
            ImageUtils.setImageRoundFeature(this, 6.toDp(), 1.toDp().toFloat(), Color.WHITE)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ImageViewHolder(iv)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.setData(list[position])
    }

    override fun getItemCount(): Int {
        // The cap of 3 matches the positions handled by the alpha and z cases above.
        return min(list.size, 3)
    }

}
