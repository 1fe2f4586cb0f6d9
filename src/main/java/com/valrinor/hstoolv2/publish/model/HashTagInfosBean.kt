/*
 * Holds one hashtag's details as nullable strings defaulting to null, so a no-argument constructor
 * exists.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep

@Keep
data class HashTagInfosBean(
    var tagId: String? = null,
    var tagName: String? = null,
    var description: String? = null,
    var backgroundImage: String? = null,
    var userId: String? = null,
    var descMdsKey: String? = null,
    var tagUrl: String? = null
)
