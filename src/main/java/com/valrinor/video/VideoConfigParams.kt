/*
 * Input to HSVideoView.setUp; hidePause defaults to true, leaving tap-to-toggle off.
 */
package com.valrinor.video

data class VideoConfigParams(
    val url: String,
    val hidePause: Boolean = true,
)
