/*
 * Follow control contract: nullable relationship state, integer styler, follow toggle, and its
 * backing view.
 */
package com.valrinor.hsprofileapi.interf

import android.view.View
import com.valrinor.hsprofileapi.model.RelationshipModel

interface IHSFollowView {

    fun setUIStyler(styler: Int)

    fun setRelationship(relationship: RelationshipModel?)

    fun getRelationship(): RelationshipModel?

    fun changeFollow()

    fun getView(): View
}
