/*
 * One image or render: cover url, type, and an optional link, description and title.
 */
package com.valrinor.hscommunity.detail.uistate

data class RenderInfo(
    val coverUrl: String?,
    val renderType: String?,
    val link: String? = null,
    val description: String? = null,
    val title: String? = null
)
