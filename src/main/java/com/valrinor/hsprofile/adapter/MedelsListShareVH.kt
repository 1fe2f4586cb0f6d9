/*
 * Binds one shareable medal tile: it loads the normal image and replaces the root's layout params
 * with LinearLayout params whose margin depends on the view type fixed when the holder was
 * created.
 */
package com.valrinor.hsprofile.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesignapi.model.MedalListData
import com.valrinor.hsprofile.databinding.ItemMedelsShareBinding

class MedelsListShareVH(private val binding: ItemMedelsShareBinding, val type:Int) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MedalListData?, callBack: ((MedalListData) -> Unit)?) {
        // A null item changes nothing, leaving the image and margins from any earlier bind.
        item?.let {
            binding.image.setImageUrl(item.normalImageUrl)
            when (type) {
                1 ->{
                    // Copies the root's current width and height into new LinearLayout params,
                    // then sets a left margin of 80 pixels.
                    val params = LinearLayout.LayoutParams(binding.root.layoutParams)
                    params.setMargins(80,0,0,0)
                    binding.root.layoutParams = params
                }
                2 ->{
                    val params = LinearLayout.LayoutParams(binding.root.layoutParams)
                    params.setMargins(0,0,80,0)
                    binding.root.layoutParams = params
                }
                3->{
                    val params = LinearLayout.LayoutParams(binding.root.layoutParams)
                    params.setMargins(40,0,0,0)
                    binding.root.layoutParams = params
                }
                else ->{
                    // Any type other than 1, 2 or 3, such as 4, gets zero margins.
                    val params = LinearLayout.LayoutParams(binding.root.layoutParams)
                    params.setMargins(0,0,0,0)
                    binding.root.layoutParams = params
                }
            }
        }
    }
}
