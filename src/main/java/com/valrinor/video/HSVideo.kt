/*
 * Hands the Application to the video library's one-time setup.
 */
package com.valrinor.video

import android.app.Application
import com.taobao.taobaoavsdk.cache.ApplicationUtils

object HSVideo {
    fun init(application: Application) {
        ApplicationUtils.setApplicationOnce(application)
    }
}
