/*
 * Draws one colour swatch as a rounded GradientDrawable filled from the colour's name, with a red
 * border when its id matches the selected colour's id; a colour without a name falls back to a
 * default icon.
 */
package com.valrinor.hsmodel.view.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import androidx.recyclerview.widget.RecyclerView

import com.valrinor.hsmodel.R
import com.valrinor.hsmodel.databinding.LayoutFilterModelColorItemBinding
import com.valrinor.hsmodel.model.ModelColor
import com.talvario.android.common.onClick
import com.talvario.android.common.toDp

class ModelColorVH(val binding: LayoutFilterModelColorItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ModelColor,selected:ModelColor?, onClick: (data: ModelColor) -> Unit) {
        binding.root.onClick {
            onClick.invoke(item)
        }
        if (item.name!=null) {
            val background = GradientDrawable()
            background.cornerRadius = 24.toDp().toFloat()
            background.setStroke(1.toDp(), if(selected?.id == item.id) Color.RED else Color.parseColor("#FFF0F0F0"))
            // name holds the colour as "rgb(r,g,b)"
            val rgbSplit = item.name.orEmpty()
                .replace("rgb(", "")
                .replace(")","")
                .split(",")
                .map { it.toInt() }
            background.setColor(Color.rgb(rgbSplit[0],rgbSplit[1],rgbSplit[2]))
            binding.colorView.background = background
        } else {
            binding.colorView.setBackgroundResource(R.drawable.icon_color_default)
        }
    }
}
