package com.valrinor.hstoolv2.publish.activity

/**
 * DisableContestChangeIfFalse 是一个类，用于根据传入的布尔值控制是否禁用竞赛变更。
 *
 * 该类的构造器接受一个 `WebEditActivity` 实例作为参数，通过该实例来禁用竞赛变更。
 * 它实现了一个函数类型 `(Boolean) -> Unit`，并覆盖了 `invoke` 方法，允许通过实例调用该方法。
 *
 * 该类的主要功能是：当传入的布尔值为 `false` 时，禁用竞赛变更。如果布尔值为 `true`，则不执行任何操作。
 *
 * @param activity 传入的 `WebEditActivity` 实例，最终会被用来操作竞赛变更的禁用行为。
 */
class DisableContestChangeIfFalse(private val activity: WebEditActivity) : (Boolean) -> Unit {

    /**
     * invoke 方法重载，允许 DisableContestChangeIfFalse 类的实例作为函数来调用。
     *
     * 在调用时，方法接收一个 `Boolean` 类型的参数 `canEdit`。如果参数 `canEdit` 为 `false`，则调用 `activity` 的 `disableContestChange()` 方法，禁用竞赛变更。
     * 如果 `canEdit` 为 `true`，则不执行任何操作。
     *
     * @param canEdit 传入的布尔值，类型为 `Boolean`，用于控制是否禁用竞赛变更。
     */
    override fun invoke(canEdit: Boolean) {
        // 如果传入的布尔值为 false，则禁用竞赛变更
        if (canEdit.not()) {
            // Only a false value acts here; a later true never re-enables contest changes, so once
            // disabled this call cannot be undone through this handler.
            activity.disableContestChange()
        }
    }
}
