package com.valrinor.hstoolv2.publish.activity

/**
 * IgnoreString 是一个单例对象，用作接受一个字符串参数但不执行任何操作的函数。
 *
 * 该对象的主要功能是忽略传入的字符串参数。它不会进行任何处理，仅仅作为一个占位符使用。
 *
 * 该函数类型为 `(String) -> Unit`，即接受一个非空的字符串参数，并不返回任何值。
 */
object IgnoreString : (String) -> Unit {

    /**
     * invoke 方法重载操作，使得 IgnoreString 对象可以作为函数使用。
     *
     * 在调用时，方法接收一个 `String` 类型的参数 `it`，但不执行任何操作。
     *
     * @param it 传入的字符串参数，类型为 `String`。
     */
    override fun invoke(it: String) {
        // 空操作，不对传入的字符串进行任何处理
    }
}
