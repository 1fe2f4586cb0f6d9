/*
 * Holds the message screen state, made of the tab config from MessageTabRepo and whether to show
 * the notification-permission tip; requestTabConfig sets both in one update.
 */
package com.valrinor.hsmessage.viewmodel

import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSONObject
import com.allemex.businessimpl.permission.NotificationPermission
import com.valrinor.hsmessage.repo.MessageTabRepo
import kotlinx.coroutines.flow.MutableStateFlow

class MessageViewModel : ViewModel() {

    data class UIState(val tabConfig: JSONObject?,val showPermissionTip:Boolean)

    private val _uiFlow = MutableStateFlow(UIState(null,false))
    val uiFlow = _uiFlow

    fun requestTabConfig() {
        val value = _uiFlow.value
        val response = MessageTabRepo.requestMessageListTab()
        // A null response sets tabConfig to null.
        _uiFlow.value = value.copy(tabConfig = response?.result, showPermissionTip = needShowPermissionTip())
    }

    fun needShowPermissionTip(): Boolean {
        if (NotificationPermission.hasPermission()) {
            //有权限就不显示
            return false
        }
        // The tip shows only when permission is missing and lastTipBeforeDays(7) returns true.
        if (NotificationPermission.lastTipBeforeDays(7)) {
            return true
        }
        return false
    }

}
