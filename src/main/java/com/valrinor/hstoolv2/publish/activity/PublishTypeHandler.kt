package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.PublishType

/**
 * Only Publish and EditMeta switch the screen; any other type is ignored.
 */
internal fun PublishTypeHandler(activity: PublishActivity): (PublishType) -> Unit = {
        when (it) {
            PublishType.Publish -> activity.showPublish()
            PublishType.EditMeta -> activity.showEdit()
            else -> {}
        }
    }

/**
 * PublishTypeHandler 是一个类，用于处理设计发布类型的变化，并根据不同的发布类型更新界面。
 *
 * 该类的构造器接受一个 `WebEditActivity` 实例作为参数，通过该实例来操作界面中的不同模式（如发布、编辑等）。
 * 它实现了一个函数类型 `(PublishType) -> Unit`，并覆盖了 `invoke` 方法，允许通过实例调用该方法。
 *
 * 该类主要根据 `PublishType` 的不同值来触发不同的界面显示行为。例如，当发布类型为 `Publish` 时，界面会显示“发布”相关内容；
 * 当发布类型为 `EditMeta` 时，界面会显示“编辑”相关内容；其他类型则不执行任何操作。
 *
 * @param activity 传入的 `WebEditActivity` 实例，最终会被用来控制界面中的显示模式。
 */
class PublishTypeHandler(private val activity: WebEditActivity) : (PublishType) -> Unit {

    /**
     * invoke 方法重载，允许 PublishTypeHandler 类的实例作为函数来调用。
     *
     * 在调用时，方法接收一个 `PublishType` 类型的参数 `it`。根据该参数的不同值，类会调度不同的界面显示行为：
     * - 当 `PublishType.Publish` 时，调用 `activity.showPublish()` 显示发布相关界面。
     * - 当 `PublishType.EditMeta` 时，调用 `activity.showEdit()` 显示编辑相关界面。
     * - 其他类型不执行任何操作。
     *
     * @param it 传入的发布类型，类型为 `PublishType`。
     */
    override fun invoke(it: PublishType) {
        // Only Publish and EditMeta change the screen; every other PublishType falls to the else
        // branch and leaves the current display as it was.
        when (it) {
            // Publish and EditMeta map to separate activity calls, so a new type needing its own
            // screen must be added here explicitly.
            PublishType.Publish -> activity.showPublish()  // 显示发布界面
            PublishType.EditMeta -> activity.showEdit()  // 显示编辑界面
            else -> Unit  // 不执行任何操作
        }
    }
}
