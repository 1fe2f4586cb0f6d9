package com.valrinor.hscommunity.detail

import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.common.event.DesignUpdateEvent
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.valrinor.hscommunity.R
import com.valrinor.hsdesigncore.model.LikeStatusModel
import com.valrinor.hsprofileapi.model.RelationshipChangeEvent
import com.talvario.network.interf.IMtopResponse
import com.talvario.network.interf.IRequestCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** The bus events that change a design shown on the detail page. */
internal fun Flow<Any>.busFlow(): Flow<Any> = filter { it is DesignUpdateEvent }

/** A changed design is loaded again. */
internal fun busCollector(fragment: DesignDetailItemFragment): suspend (Any) -> Unit = {
    if (fragment.designDetailInfo != null) fragment.presenter.requestDetail()
}

/** A like toggled anywhere in the app updates this page's like state. */
internal fun likeCollector(fragment: DesignDetailItemFragment): suspend (LikeStatusModel) -> Unit = { model ->
    val info = fragment.designDetailInfo
    if (info != null && info.id == model.id) {
        info.liked = model.isLiked
        info.likeCount = model.likeCount
        if (fragment.view != null) fragment.updateDetail()
    }
}

/** Following or unfollowing the author elsewhere updates the follow button here. */
internal fun relationshipCollector(fragment: DesignDetailItemFragment): suspend (RelationshipChangeEvent) -> Unit = { event ->
    val author = fragment.designDetailInfo?.author
    if (author != null && author.id == event.relationshipModel.userId) {
        author.isFollowing = event.relationshipModel.isFollowed
        if (fragment.view != null) fragment.updateDetail()
    }
}

/** Deleting the design: the page closes and the app's lists are told the design changed. */
internal fun deleteCallback(fragment: DesignDetailItemFragment) = object : IRequestCallback<IMtopResponse>() {
    override fun onSuccess(response: IMtopResponse?) {
        HSLoadingDialog.hide()
        HSBus.post(DesignUpdateEvent())
        fragment.activity?.finish()
    }

    override fun onError(throwable: Throwable?) {
        HSLoadingDialog.hide()
        HSToast.showShort(fragment.getString(R.string.common_global_failure))
    }
}
