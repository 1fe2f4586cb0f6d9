/*
 * Supplies the version-two tool conductor, which only reports "home" as its source page.
 */
package com.valrinor.hsdesign.interf.impl

import androidx.fragment.app.FragmentActivity
import com.valrinor.hsdesign.interf.IToolV2Conductor

class DefaultToolV2Conductor(private val activity: FragmentActivity?):IToolV2Conductor {

    override fun sourcePage(): String {
        return "home"
    }
}
