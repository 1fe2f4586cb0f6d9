/*
 * View-providing contract for an empty-to-follow component, returning its Android view.
 */
package com.valrinor.hsprofileapi.interf

import android.view.View

interface IHSEmptyToFollowView {

    fun getView(): View
}
