/*
 * Shows a user's profile by placing a UserProfileFragment, built from the arguments putUrlParams
 * returns, into a plain frame layout created in code.
 */
package com.valrinor.hsprofile.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.valrinor.hsprofile.fragment.UserProfileFragment
import com.talvario.base.components.BaseActivity

class UserProfileActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val args = putUrlParams()
        super.onCreate(savedInstanceState)
        // Fragments are placed by container id, so the frame gets a fixed id here.
        val root = FrameLayout(this).apply { id = android.R.id.content + 1 }
        setContentView(root)
        host(root.id, UserProfileFragment.newInstance(args))
    }
}
