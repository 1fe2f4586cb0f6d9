/*
 * Reacts to the code-applied flow: on true it hides both bottom bars, closes this screen and opens
 * the MGM detail page.
 */
package com.valrinor.hsprofile.activity

import androidx.core.view.isVisible
import com.talvario.utils.NavUtils
import kotlinx.coroutines.flow.FlowCollector

class MgmCodeAppliedCollector(private val activity: MgmActivity) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // Null and false are ignored.
        if (value == true) {
            activity.binding.llBottom.isVisible = false
            activity.binding.llRootBottom.isVisible = false
            // 跳转MGM
            activity.finish()
            NavUtils.nav(activity, "valrinor://m.valrinor.com/mgmPageDetail")
        }
    }
}
