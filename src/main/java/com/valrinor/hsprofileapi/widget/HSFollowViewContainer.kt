/*
 * Hosts a swappable follow view inside a FrameLayout and forwards every IHSFollowView call to it,
 * so callers can keep one container while the delegate changes.
 */
package com.valrinor.hsprofileapi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.valrinor.hsprofileapi.interf.IHSFollowView
import com.valrinor.hsprofileapi.model.RelationshipModel

class HSFollowViewContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStylerAttr: Int = 0
) : FrameLayout(context, attributeSet, defStylerAttr), IHSFollowView {
    @JvmField
    var followView: IHSFollowView? = null
    fun bindFollowView(followView: IHSFollowView) {
        this.followView = followView
        // Clearing first leaves the new delegate's view as the only child; addView throws if that
        // view still has another parent.
        this.removeAllViews()
        this.addView(followView.getView())
    }

    /**
     * Before any bind this falls back to the empty container itself, while the other overrides
     * return null or do nothing.
     */
    override fun getView(): View {
        return followView?.getView() ?: this
    }

    override fun getRelationship(): RelationshipModel? {
        return followView?.getRelationship()
    }

    override fun setRelationship(relationship: RelationshipModel?) {
        followView?.setRelationship(relationship)
    }

    override fun setUIStyler(style: Int) {
        followView?.setUIStyler(style)
    }

    override fun changeFollow() {
        followView?.changeFollow()
    }
}
