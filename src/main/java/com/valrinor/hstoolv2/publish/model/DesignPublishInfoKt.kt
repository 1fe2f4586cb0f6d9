/*
 * Fills nulls on a DesignPublishInfo in place, and Java calls it through the class
 * DesignPublishInfoKt.
 */
@file:JvmName("DesignPublishInfoKt")

package com.valrinor.hstoolv2.publish.model

import com.alibaba.fastjson.JSONArray

fun DesignPublishInfo.setDefaultWhenNull() {
    if (tags == null) {
        tags = JSONArray()
    }
    // Contests [A, B] sets contest to A; null or empty contests leave contest as it was.
    if ((contests?.size ?: 0) > 0) {
        contest = contests?.getJSONObject(0)
    }
}
