/*
 * Factory functions that build a new fragment provider or a new message API object on every call.
 */
package com.valrinor.hsmessage

import com.talvario.interfaces.IFragmentProvider

object MessageAppModule {
    fun messageFragmentProvider(): IFragmentProvider {
        return MessageFragmentProvider()
    }
    fun messageApi(): Any {
        return MessageApiImpl()
    }

}
