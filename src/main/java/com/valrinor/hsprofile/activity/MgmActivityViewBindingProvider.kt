/*
 * Supplies the screen's view binding as a no-argument function, inflating the binding class
 * through reflection and optionally installing it as the content view.
 */
package com.valrinor.hsprofile.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.valrinor.hsprofile.databinding.ActivityMgmBinding

class MgmActivityViewBindingProvider(
    private val activity: Activity,
    private val autoSet: Boolean
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val vbClass =
            ActivityMgmBinding::class.java
        val method = vbClass.getMethod("inflate", LayoutInflater::class.java)
        val vb = method.invoke(
            null,
            activity.layoutInflater
        ) as ActivityMgmBinding
        // When autoSet is false the caller must call setContentView itself, or the inflated views
        // never appear.
        if (autoSet) {
            activity.setContentView(vb.root)
        }
        return vb
    }
}
