/*
 * Plays a URL muted and looping in a VideoView that fills this FrameLayout. setUp loads a new URI
 * only when the URL changes, then starts playback. Attaching registers a pause callback with
 * HSVideoManager; detaching removes it and pauses.
 */
package com.valrinor.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView

/**
 * Muted looping player for a design's video cover, built on the platform VideoView. Every player
 * pauses on HSVideoManager.pauseAll; with hidePause = false a tap toggles play and pause.
 */
class HSVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val videoView = VideoView(context)
    private var url: String? = null
    private var changeListener: ((String) -> Unit)? = null
    private val pauseListener: () -> Unit = { pause() }

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        videoView.setOnPreparedListener { mp ->
            mp.isLooping = true
            mp.setVolume(0f, 0f)
            // Duration is in milliseconds, so 125400 ms gives 125 s, shown as 2:05.
            val seconds = mp.duration / 1000
            changeListener?.invoke("%d:%02d".format(seconds / 60, seconds % 60))
        }
        // Returning true marks errors handled, so VideoView shows no error dialog.
        videoView.setOnErrorListener { _, _, _ -> true }
    }

    /** Gets the label text (the video length, m:ss) once the video is ready. */
    fun setChangeListener(listener: (String) -> Unit) {
        changeListener = listener
    }

    fun setUp(params: VideoConfigParams) {
        if (params.url != url) {
            url = params.url
            videoView.setVideoURI(Uri.parse(params.url))
        }
        // With hidePause true no listener is set here, and one set by an earlier call stays in
        // place.
        if (!params.hidePause) setOnClickListener {
            if (videoView.isPlaying) pause() else start()
        }
        start()
    }

    fun start() {
        // After release() clears url, start does nothing until setUp runs again.
        if (url != null) videoView.start()
    }

    fun pause() {
        if (videoView.isPlaying) videoView.pause()
    }

    fun release() {
        url = null
        videoView.stopPlayback()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        HSVideoManager.listeners.add(pauseListener)
    }

    override fun onDetachedFromWindow() {
        HSVideoManager.listeners.remove(pauseListener)
        pause()
        super.onDetachedFromWindow()
    }
}

/**
 * Appends a snapshot query sized w by h to URLs ending in mp4; null and other strings pass through
 * unchanged.
 */
fun String?.wrapVideoFrame(w: Int, h: Int): String? {
    val url = this
    return if (url?.endsWith("mp4") == true) {
        "$url?x-oss-process=video/snapshot,t_0,f_jpg,w_$w,h_$h,m_fast"
    } else {
        url
    }
}
