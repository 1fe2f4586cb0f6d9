package com.valrinor.hsmessage

import androidx.lifecycle.MutableLiveData
import com.allemex.businessimpl.common.bus.HSBus
import com.allemex.businessimpl.reddot.GlobalRedDotHelper
import com.allemex.businessimpl.reddot.RedDotUIModel
import com.valrinor.hsmessage.model.MessageCountRequest
import com.valrinor.hsmessage.model.MessageCountResponse
import com.valrinor.hsmessage.model.MessageReadEvent
import com.valrinor.hsmessage.model.MessageReadRequest
import com.talvario.android.common.ApiCenter
import com.talvario.hsloginapi.IHSLoginApi
import com.talvario.network.TalvarioMtopfit
import com.talvario.network.interf.IRequestCallback

/**
 * Unread state of the messages: the count per category (for the tabs) and the total on the main
 * message tab's red dot.
 */
object MessageCenter {
    const val RED_DOT_TAG = "main_message_tab"

    /** Unread count per category, as last reported by the server. */
    @JvmField
    val unReadCounts = MutableLiveData<Map<String, Int>>(emptyMap())

    private var requesting = false

    private fun loggedIn() = (ApiCenter.apiMap[IHSLoginApi::class.java] as? IHSLoginApi)?.isSessionValid() == true

    /** Asks the server for the unread counts; without force it does nothing while a request runs. */
    @JvmStatic
    fun updateUnReadCount(force: Boolean) {
        if (!loggedIn()) {
            unReadCounts.postValue(emptyMap())
            GlobalRedDotHelper.getInstance().userNotifyClear(RED_DOT_TAG)
            return
        }
        if (requesting && !force) return
        requesting = true
        TalvarioMtopfit.request(MessageCountRequest(), object : IRequestCallback<MessageCountResponse>() {
            override fun onSuccess(data: MessageCountResponse?) {
                requesting = false
                val counts = data?.result.orEmpty()
                unReadCounts.postValue(counts)
                val total = data?.count ?: counts.values.sum()
                if (total > 0) {
                    GlobalRedDotHelper.getInstance().serverNotify(RED_DOT_TAG, RedDotUIModel.showNum(total))
                } else {
                    GlobalRedDotHelper.getInstance().userNotifyClear(RED_DOT_TAG)
                }
            }

            override fun onError(throwable: Throwable) {
                requesting = false
            }
        })
    }

    /** Marks every message of the category read, then tells the lists and refreshes the counts. */
    @JvmStatic
    fun readMessage(category: String?) {
        if (category.isNullOrEmpty() || !loggedIn()) return
        val request = MessageReadRequest()
        request.category = category
        TalvarioMtopfit.request(request, object : IRequestCallback<Any>() {
            override fun onSuccess(data: Any?) {
                HSBus.post(MessageReadEvent(category))
                updateUnReadCount(true)
            }

            override fun onError(throwable: Throwable) {
            }
        })
    }
}
