/*
 * Counts user actions in a persistent cache and asks the user to comment on the app when a count
 * reaches a set value. count raises the counter for the action type and calls showCommentDialog at
 * those values. That method shows the dialog at most once every seven days, across all action
 * types.
 */
package com.valrinor.hsprofile.useraction

import com.valrinor.hsprofile.dialog.AppCommentDialog
import com.valrinor.hsprofileapi.UserActionType
import com.talvario.base.utils.ActivityHelper
import com.talvario.cache.CacheManager
import java.util.concurrent.TimeUnit

object UserAction {

    fun count(actionType: UserActionType) {
        // Each action type keeps its own counter, keyed by its value.
        val key = "__USER_ACTION_COUNT_${actionType.value}"
        val rawCount = CacheManager.getDBCache().getCache(key) as Int?
        var count = rawCount ?: 0
        count = count + 1

        CacheManager.getDBCache().setCache(key, count)
        when (actionType) {
            UserActionType.ACTION_LIKE -> {
                // Likes prompt on every tenth like: 10, 20, 30 and so on.
                if (count > 0 && count % 10 == 0) showCommentDialog(actionType)
            }
            UserActionType.ACTION_SHARE -> {
                if (count == 3) showCommentDialog(actionType)
            }
            UserActionType.ACTION_CONTRIBUTE -> {
                if (count == 3) showCommentDialog(actionType)
            }
            UserActionType.ACTION_PUBLISH -> {
                // Publishing prompts only on the 11th, 15th and 20th publish.
                if (count == 11 || count == 15 || count == 20) showCommentDialog(actionType)
            }
            else -> {
                //DO NOTHING
            }
        }
    }

    fun showCommentDialog(actionType: UserActionType) {
        val key = "__LAST_SHOW_COMMENT_TIME"
        val rawTime = CacheManager.getDBCache().getCache(key) as Long?
        val time = rawTime ?: 0L
        val curTime = System.currentTimeMillis()
        // On the first call the saved time is 0, so the check passes. The time is saved before
        // checking for an activity, so a prompt with no activity still uses up the seven-day
        // window.
        if (curTime - time > TimeUnit.DAYS.toMillis(7)) {
            CacheManager.getDBCache().setCache(key, curTime)
            val curActivity = ActivityHelper.getCurrentActivity()

            if (curActivity != null) {
                val commentDialog = AppCommentDialog(
                    curActivity,
                    actionType.value
                )
                commentDialog.show()
            }
        }
    }
}
