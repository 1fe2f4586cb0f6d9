/*
 * Decodes byte arrays into bitmaps and shrinks bitmaps whose JPEG encoding is too large. imageZoom
 * measures the bitmap by compressing it to JPEG at quality 100. If that size is over the limit, it
 * works out smaller dimensions and passes them to zoomImg2. zoomImg2 redraws the source through a
 * scaling matrix onto a new bitmap.
 */
package com.valrinor.hstoolv1.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.SoftReference

open class ImageUtilsKt {
    companion object {
        fun byteToBitmap(imgByte: ByteArray?): Bitmap? {
            val options: BitmapFactory.Options? = BitmapFactory.Options()
            // A sample size of 1 decodes at full resolution without subsampling.
            options?.inSampleSize = 1
            val inputStream = ByteArrayInputStream(imgByte)
            // decodeStream gives null when the bytes are not a decodable image, and that null is
            // what gets returned.
            val bitmap =
                SoftReference(BitmapFactory.decodeStream(inputStream, null, options))?.get()
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return bitmap
        }

        // Scales the bitmap down when its JPEG size exceeds maxSize kilobytes
        fun imageZoom(bitMap: Bitmap, maxSize: Int): Bitmap {
            val baos = ByteArrayOutputStream()
            bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val jpegBytes: ByteArray = baos.toByteArray()
            val sizeKb = jpegBytes.size / 1024.0

            val maxSizeD = maxSize.toDouble()

            return if (sizeKb > maxSizeD) {
                // The sides are divided by sqrt(rate), which cuts the area by rate, and then by a
                // further 1.5. For example, 400 KB with a 100 KB limit gives rate 4, so a
                // 1000-pixel width becomes 1000/2/1.5 ≈ 333.
                val rate = sizeKb / maxSizeD
                val w = bitMap.width / Math.sqrt(rate) / 1.5
                val h = bitMap.height / Math.sqrt(rate) / 1.5
                zoomImg2(bitMap, w, h)
            } else {
                bitMap
            }
        }

        /**
         * The scale factors are target divided by source size. The target sizes are truncated by
         * toInt, and RGB_565 keeps no alpha channel.
         */
        fun zoomImg2(bm: Bitmap, targetWidth: Double, targetHeight: Double): Bitmap {
            val width = bm.width
            val height = bm.height
            val scaleWidth = (targetWidth / width)
            val scaleHeight = (targetHeight / height)
            val matrix = Matrix()
            // The pivot at 0,0 draws the scaled image from the top-left corner of the new bitmap.
            matrix.postScale(scaleWidth.toFloat(), scaleHeight.toFloat(), 0F, 0F)
            val newbmp =
                Bitmap.createBitmap(targetWidth.toInt(), targetHeight.toInt(), Bitmap.Config.RGB_565)
            val cv = Canvas(newbmp)
            cv.drawBitmap(bm, matrix, Paint())
            return newbmp
        }
    }
}
