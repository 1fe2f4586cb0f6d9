/*
 * Identifies which of three community feeds a sub-tab shows, one value per pager page.
 */
package com.valrinor.hscommunity.mvi.view.state

enum class CommunityFlowType {
    Feature,
    Follow,
    New
}
