package com.valrinor.nativedata

import android.support.annotation.Keep
import java.io.Serializable

/**
 * One hashtag as the native side and the tag APIs hand it over (type 2 is a contest tag). Kotlin
 * callers take it apart as (tagId, tagName, tagType).
 */
@Keep
data class HashTagData(
    var tagId: Long = 0,
    var tagName: String? = null,
    var tagType: Int = 0,
    var tagColor: Int = 0,
    var tagBGColor: Int = 0,
    var tagDeleteColor: Int = 0,
) : Serializable
