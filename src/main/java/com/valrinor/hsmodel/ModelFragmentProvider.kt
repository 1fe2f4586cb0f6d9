/*
 * Provides ModelMainFragment through IFragmentProvider, creating a new instance per newInstance
 * call and reporting its class.
 */
package com.valrinor.hsmodel

import androidx.fragment.app.Fragment
import com.talvario.interfaces.IFragmentProvider

class ModelFragmentProvider : IFragmentProvider {
    override fun newInstance(): Fragment {
        return ModelMainFragment()
    }

    override fun fragmentClass(): Class<out Fragment> {
        return ModelMainFragment::class.java
    }
}
