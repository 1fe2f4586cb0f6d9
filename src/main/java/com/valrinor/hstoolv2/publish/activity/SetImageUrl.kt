package com.valrinor.hstoolv2.publish.activity

/**
 * SetImageUrl 是一个类，用于处理设计中封面图片 URL 的更新操作。
 *
 * 该类的构造器接受一个 `WebEditActivity` 实例作为参数，通过该实例来更新设计中的封面图片 URL。
 * 它实现了一个函数类型 `(String?) -> Unit`，并覆盖了 `invoke` 方法，允许通过实例调用该方法。
 *
 * @param activity 传入的 `WebEditActivity` 实例，最终会被用来设置其中的 `imageUrl` 字段。
 */
class SetImageUrl(private val activity: WebEditActivity) : (String?) -> Unit {

    /**
     * invoke 方法重载，允许 SetImageUrl 类的实例作为函数来调用。
     *
     * 在调用时，方法接收一个 `String?` 类型的参数 `url`，并将该 URL 设置到 `activity` 中的 `imageUrl` 字段。
     *
     * @param url 传入的封面图片 URL，类型为 `String?`，可能为空。
     */
    override fun invoke(url: String?) {
        // 将传入的封面图片 URL 设置到 activity 的 imageUrl 字段中
        activity.setImageUrl(url)
    }
}
