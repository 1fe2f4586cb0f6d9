/*
 * Opens the feed detail page for one design in a list, passing a trimmed copy of the list as JSON
 * and the chosen item's position within that copy.
 */
package com.valrinor.hscommunity

import android.content.Context
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.valrinor.hsdesignapi.model.DesignSnapshot
import com.taobao.android.nav.Nav

/**
 * 社区业务类
 */
object CommunityManager {

    fun openDetail(context: Context, designs: List<DesignSnapshot>, position: Int, toComment: Boolean) {
        val feeds = ArrayList<DesignSnapshot>()
        if(position < 0) return
        val feed = designs[position]
        // Lists over 20 items keep only indices strictly within 10 of position, at most 19; for 30
        // items and position 25 that keeps 16 to 29, and the item lands at 9.
        if(designs.size > 20) {
            designs.forEachIndexed { index, designSnapshot ->
                if(position - 10< index && index < position + 10) {
                    feeds.add(designSnapshot)
                }
            }
        }else {
            feeds.addAll(designs)
        }
        // First item with the same id, or 0 if none matches.
        val newIndex = feeds.indexOfFirst { it.id == feed.id }
        val index = if(newIndex < 0) 0 else newIndex
        val extras = Bundle().apply {
            putString("feeds", JSON.toJSONString(feeds))
            putString("index", index.toString())
            putString("from", if (toComment) "comment" else null)
        }
        Nav.from(context)
            .withExtras(extras)
            .toUri("hsapp://m.app.example/feedDetail")
    }

}
