package com.valrinor.hstoolv2.publish.activity

/**
 * SetLocation 是一个类，用于处理设计的地理位置（`location`）更新操作。
 *
 * 该类的构造器接受一个 `WebEditActivity` 实例作为参数，通过该实例来更新设计的地理位置信息。
 * 它实现了一个函数类型 `(String?) -> Unit`，并覆盖了 `invoke` 方法，允许通过实例调用该方法。
 *
 * @param activity 传入的 `WebEditActivity` 实例，最终会被用来设置其中的 `location` 字段。
 */
class SetLocation(private val activity: WebEditActivity) : (String?) -> Unit {

    /**
     * invoke 方法重载，允许 SetLocation 类的实例作为函数来调用。
     *
     * 在调用时，方法接收一个 `String?` 类型的参数 `location`，并将该值设置到 `activity` 中的 `location` 字段。
     *
     * @param location 传入的地理位置信息，类型为 `String?`，可能为空。
     */
    override fun invoke(location: String?) {
        // 将传入的地理位置信息设置到 activity 的 location 字段中
        activity.setLocation(location)
    }
}
