/*
 * Card that slides a divider back and forth between a before image and an after image by animating
 * the layout weights of two side-by-side views. The animator is created once per holder, started
 * when the adapter reports the view attached and cancelled when it is detached.
 */
package com.allemex.vip.adapter

import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.allemex.vip.R
import com.allemex.vip.databinding.HsVipItemRenderAnimBinding
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.toDp

class VipDialogRenderAnimViewHolder(val binding: HsVipItemRenderAnimBinding) : RecyclerView.ViewHolder(binding.root) {
    private var valueAnimator: ValueAnimator

    init {
        binding.root.setOutlineCorner(12.toDp())
        binding.img1.setImageBitmap((binding.root.context.resources.getDrawable(R.drawable.vip_before) as BitmapDrawable).bitmap)
        binding.img2.setImageBitmap((binding.root.context.resources.getDrawable(R.drawable.vip_after) as BitmapDrawable).bitmap)
        // The values from 0 to 1000 are used directly as layout weights, so the two weights always
        // sum to 1000.
        valueAnimator = ValueAnimator.ofInt(0, 1000)
    }

    fun onAttach() {
        valueAnimator.addUpdateListener { animation ->
            val rightWeight = animation.animatedValue as Int
            val leftParams = binding.left.layoutParams as LinearLayout.LayoutParams
            val rightParams = binding.right.layoutParams as LinearLayout.LayoutParams
            // At a value of 250 the left view gets weight 750 and the right view 250. Reassigning
            // layoutParams applies the new weights.
            leftParams.weight = (1000 - rightWeight).toFloat()
            rightParams.weight = rightWeight.toFloat()
            binding.left.layoutParams = leftParams
            binding.right.layoutParams = rightParams
        }
        valueAnimator.duration = 6000
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        //为-1时不停的执行，直到Animator停止
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        //来回往复运动
        valueAnimator.repeatMode = ValueAnimator.REVERSE

        valueAnimator.start()
    }

    fun onDetach() {
        // onAttach adds a new listener on every attach, so removing them all here keeps listeners
        // from piling up across recycles.
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.cancel()
    }

}
