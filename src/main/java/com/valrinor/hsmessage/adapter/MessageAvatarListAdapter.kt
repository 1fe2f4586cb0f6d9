/*
 * Adapts a list of avatar URLs into fixed 24dp image views with a placeholder, rounded corners and
 * centre cropping. Views are built in code instead of inflated from a layout.
 */
package com.valrinor.hsmessage.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setRoundCorner
import com.talvario.android.common.toDp
import com.taobao.uikit.extend.feature.view.TUrlImageView
import kotlin.math.min

class MessageAvatarListAdapter(private val list: List<String>) :
    RecyclerView.Adapter<MessageAvatarListAdapter.ImageViewHolder>() {

    class ImageViewHolder(private val imageView: TUrlImageView) :
        RecyclerView.ViewHolder(imageView) {
        fun setData(url: String) {

            imageView.setImageUrl(url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val iv = TUrlImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(24.toDp(), 24.toDp())
            setDefaultPlaceHolder()
            // The corner radius is the full 24dp side of the view.
            setRoundCorner(24.toDp())
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ImageViewHolder(iv)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.setData(list[position])
    }

    override fun getItemCount(): Int {
        // Shows at most 6 avatars. For example, 10 URLs display only the first 6.
        return min(list.size, 6)
    }

}
