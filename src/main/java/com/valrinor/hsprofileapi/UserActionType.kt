/*
 * Lists the actions passed to countUserAction; each value string need not match its constant name.
 */
package com.valrinor.hsprofileapi

enum class UserActionType(val value: String) {
    ACTION_LIKE("like"),
    ACTION_COMMENT("comment"),
    ACTION_SHARE("share"),
    ACTION_CONTRIBUTE("contest_submit"),
    ACTION_PUBLISH("design_finish")
}
