/*
 * Contract for a recommended-follow list component that exposes its Android view.
 */
package com.valrinor.hsprofileapi.interf

import android.view.View

interface IHSRecommendFollowView {

    fun getView(): View
}
