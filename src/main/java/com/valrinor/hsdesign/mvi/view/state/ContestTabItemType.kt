/*
 * The two kinds of contest tab: hot and new.
 */
package com.valrinor.hsdesign.mvi.view.state

enum class ContestTabItemType { Hot, New }
