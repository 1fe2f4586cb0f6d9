/*
 * Holds a design's publish metadata, keeping tags, contests and files as fastjson JSON values;
 * only modelCount and roomId are fixed at construction.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import java.io.Serializable

@Keep
data class DesignPublishInfo(
    var id: String? = null,
    var version: String? = null,
    var toolVersion: String? = null,
    var title: String? = null,
    var description: String? = null,
    var tags: JSONArray? = null,
    var contest: JSONObject? = null,
    var contests: JSONArray? = null,
    var image: String? = null,
    var files:JSONObject? = null,
    val modelCount:Int? = null,
    val roomId:String? = null
) : Serializable
