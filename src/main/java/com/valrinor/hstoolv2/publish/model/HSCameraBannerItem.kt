/*
 * Describes camera tip banner slides as Android resource IDs, and the companion builds the fixed
 * list of slides.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep
import com.valrinor.hstoolv2.R
import java.io.Serializable

@Keep
data class HSCameraBannerItem(val picImg: Int, val picGif: Int, val picTxt: Int) : Serializable {
    companion object {

        @JvmStatic
        fun getRes(): List<HSCameraBannerItem> {
            val tip1 =
                HSCameraBannerItem(
                    R.drawable.hs_bg_camera_tip_img,
                    R.drawable.hs_bg_camera_tip_gif_1,
                    R.string.hs_shoot_design_requirement_tip1
                )
            val tip2 =
                HSCameraBannerItem(
                    R.drawable.hs_bg_camera_tip_img,
                    R.drawable.hs_bg_camera_tip_gif_2,
                    R.string.hs_shoot_design_requirement_tip2
                )
            val tip3 =
                HSCameraBannerItem(
                    R.drawable.hs_bg_camera_tip_img,
                    R.drawable.hs_bg_camera_tip_gif_3,
                    R.string.hs_shoot_design_requirement_tip3
                )

            // Three slides in tip order share one still image and differ in GIF and text.
            return arrayListOf(tip1, tip2, tip3)
        }
    }
}
