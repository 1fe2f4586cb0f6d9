/*
 * Contract that creates contest item views for a given parent ViewGroup.
 */
package com.valrinor.hscontestapi.interf

import android.view.ViewGroup

interface IContestItemViewFactory {
    fun obtainContestItemView(parent: ViewGroup, attachToParent: Boolean): IContestItemView
}
