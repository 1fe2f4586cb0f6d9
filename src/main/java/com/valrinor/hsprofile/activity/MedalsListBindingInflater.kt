/*
 * Inflates the medal-list view binding through reflection and, when autoSet is true, sets its root
 * as the activity's content view before returning it.
 */
package com.valrinor.hsprofile.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.valrinor.hsprofile.databinding.ActivityMedelsListBinding
import java.lang.reflect.Method

class MedalsListBindingInflater(private val activity: Activity, private val autoSet: Boolean) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val inflateMethod: Method =
            ActivityMedelsListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        // inflate is static, so it is invoked with a null receiver and the activity's layout
        // inflater.
        val binding = inflateMethod.invoke(null, activity.layoutInflater) as ActivityMedelsListBinding
        if (autoSet) {
            activity.setContentView(binding.root)
        }
        return binding
    }
}
