/*
 * Shows an account screen where the close button finishes the activity and the delete-account
 * entry logs an analytics click before opening UnRegisterAccountActivity.
 */
package com.valrinor.hsprofile.activity

import android.os.Bundle
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsprofile.databinding.ActivityAccountManagerBinding
import com.talvario.android.common.onClick
import com.talvario.android.common.startActivity
import com.talvario.base.components.BaseActivity

class AccountManagerActivity : BaseActivity() {
    /**
     * Inflating lazily also sets the layout as content view, so the first binding access in
     * onCreate is what puts the views on screen.
     */
    val binding by lazy {
        ActivityAccountManagerBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivClose.onClick {
            finish()
        }

        binding.itemUnRegister.onClick {
            AnalyticsUtils.getInstance().trackClickEvent("profile_setting", "click_delete_account", null)
            startActivity(UnRegisterAccountActivity::class.java)
        }

    }
}
