/*
 * The two tab kinds a tag detail screen distinguishes: Hot and New.
 */
package com.valrinor.hscommunity.mvi.view.state

enum class TagDetailTabType {
    Hot, New,
}
