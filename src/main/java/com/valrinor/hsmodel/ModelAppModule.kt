/*
 * Supplies a new ModelFragmentProvider as the module's IFragmentProvider on each call.
 */
package com.valrinor.hsmodel

import com.talvario.interfaces.IFragmentProvider

class ModelAppModule {


    fun modelFragmentProvider(): IFragmentProvider = ModelFragmentProvider()
}
