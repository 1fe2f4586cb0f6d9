/*
 * Factory building each profile follow component from a given Context, returning it only through
 * its interface.
 */
package com.valrinor.hsprofileapi.interf

import android.content.Context

interface IProfileBusinessViewFactory {

    fun obtainFollowView(context: Context): IHSFollowView

    fun obtainEmptyToFollowView(context: Context): IHSEmptyToFollowView

    fun obtainRecommendFollowListView(context: Context): IHSRecommendFollowView
}
