/*
 * Picks which visible RecyclerView row should play. Once scrolling settles, it walks the attached
 * children of a LinearLayoutManager. The first fully visible row gets onStart with its playId
 * view, and every other visited row gets onPause. autoPlay builds the helper and wires it to a
 * scroll listener, so nothing runs until the first time scrolling goes idle.
 */
package com.talvario.android.widget

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollCalculatorHelper<T>(
    @JvmField val playId: Int,
    val onStart: (play: T) -> Unit,
    val onPause: (play: T) -> Unit
) {

    fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
        // Selection happens only once scrolling stops, not while rows are moving.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) playVideo(
            view
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun playVideo(view: RecyclerView) {
        val layoutManager = view.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val firstCompletelyVisibleItemPosition =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItemPosition =
                layoutManager.findLastCompletelyVisibleItemPosition()
            //当前屏幕看到的子项个数
            val visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition
            var isPlaying = false
            //依次判断子项，第一个完全可见的子项开始播放，其余暂停
            for (i in 0..visibleItemCount) {

                // Child index i is assumed to line up with adapter position
                // firstVisibleItemPosition + i.
                val visibleItemView =
                    layoutManager.getChildAt(i)

                //尚未有子项开始播放，且当前子项完全可见，开始播放
                if (!isPlaying && firstVisibleItemPosition + i >= firstCompletelyVisibleItemPosition && firstVisibleItemPosition + i <= lastCompletelyVisibleItemPosition) {
                    isPlaying = true
                    visibleItemView?.let{ itemView ->
                        onStart(itemView.findViewById<View>(playId) as T)
                    }
                } else {
                    visibleItemView?.let{ itemView ->
                        onPause(itemView.findViewById<View>(playId) as T)
                    }
                }
            }
        }
    }
}

/**
 * The parameters come in the order onPause, then onStart, which is the reverse of the constructor.
 * They are swapped back when the helper is built.
 */
fun <T : View> RecyclerView.autoPlay(id: Int, onPause: (play: T) -> Unit, onStart: (play: T) -> Unit) {
    ScrollCalculatorHelper<T>(id, onStart, onPause).apply {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                this@apply.onScrollStateChanged(
                    recyclerView,
                    newState
                )
            }
        })

    }
}
