/*
 * Hosts the signed-in user's draft list fragment under a drafts title with a close button.
 */
package com.valrinor.hsprofile.activity

import android.os.Bundle
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.UserProfileManager
import com.valrinor.hsprofile.databinding.ActivityDesignDraftListBinding
import com.valrinor.hsprofile.fragment.UserDraftListFragment
import com.talvario.android.common.onClick
import com.talvario.base.components.BaseActivity

/** Host of the route designDraftList (no parameters): the signed-in user's drafts. */
class DesignDraftListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDesignDraftListBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.tvTitle.setText(R.string.tool_drafts)
        binding.ivClose.onClick { finish() }
        // An absent uid is passed as an empty string. host adds the fragment only when the
        // container is empty, so after recreation the restored fragment stays.
        host(binding.container.id, UserDraftListFragment.newInstance(UserProfileManager.getInstance().myUid ?: ""))
    }
}
