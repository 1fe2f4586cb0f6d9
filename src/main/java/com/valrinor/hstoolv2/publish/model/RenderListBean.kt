/*
 * Holds one render-list entry whose fields are all mutable and nullable, so an empty instance can
 * be built and filled in later.
 */
package com.valrinor.hstoolv2.publish.model

import androidx.annotation.Keep

@Keep
data class RenderListBean(
    var renderId: String? = null,
    var description: String? = null,
    var renderType: String? = null,
    var subRenderType: String? = null,
    var selected: String? = null,
    var photoUrl: String? = null,
    var coverUrl: String? = null,
    var photo360Url: String? = null
)
