package com.valrinor.hstoolv2.publish.activity

/**
 * SetPrivateStatus 是一个类，构造函数接收 WebEditActivity 作为参数。
 * 它实现了 (Int?) -> Unit 接口，目的是用于设置设计的隐私状态。
 * @param activity 传入的 WebEditActivity 实例，用于将隐私状态设置到 Activity 中。
 */
class SetPrivateStatus(private val activity: WebEditActivity) : (Int?) -> Unit {

    /**
     * invoke 方法重载操作符 `()`，在类的实例上调用它时，会自动执行该方法。
     * 该方法接收一个 Int? 类型的参数，将隐私状态设置到 Activity 中。
     * @param status 传入的隐私状态，类型为可空的 Int。
     */
    override fun invoke(status: Int?) {
        // A null status is assigned as is, so the activity must accept a missing privacy status
        // rather than expect a default.
        activity.setPrivateStatus(status)
    }
}
