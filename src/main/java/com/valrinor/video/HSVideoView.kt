package com.valrinor.video

fun wrapVideoFrame(url: String?, w: Int, h: Int): String? {
    // Only URLs ending in "mp4" get the snapshot query; null or other URLs pass through unchanged.
    return if (url?.endsWith("mp4") == true) {
        "$url?x-oss-process=video/snapshot,t_0,f_jpg,w_$w,h_$h,m_fast"
    } else {
        url
    }
}
