/*
 * After a one-second delay, reveals one of two bottom bars when the code check emits true or debug
 * mode is on, chosen by the invited list's first-page size.
 */
package com.valrinor.hsprofile.activity

import androidx.core.view.isVisible
import com.allemex.businessimpl.widget.HSToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class MgmCodeCheckedCollector(private val activity: MgmActivity) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // 稍晚显示
        delay(1000)
        if (value == true || activity.DEBUG_MODE) {
            if (activity.DEBUG_MODE) HSToast.showShort("invitedListFragment.onePageSize:" + activity.invitedListFragment.onePageSize)
            // For example, a size of 5 shows llBottom, while a size of 3 or less shows
            // llRootBottom.
            if (activity.invitedListFragment.onePageSize > 3) {
                activity.binding.llBottom.isVisible = true
            } else {
                activity.binding.llRootBottom.isVisible = true
            }
        }
    }
}
