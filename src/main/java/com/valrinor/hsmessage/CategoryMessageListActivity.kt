/*
 * Shows the message list for one category as its own screen. start() puts the category string in
 * the launch intent, and provideFragment reads it back to build the list fragment. onCreate then
 * sets the title after the base setup.
 */
package com.valrinor.hsmessage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.allemex.businessimpl.common.HSCommonActivity
import com.valrinor.hsmessage.R
import com.valrinor.hsmessage.view.MessageListFragment

class CategoryMessageListActivity : HSCommonActivity() {

    companion object {
        fun start(context: Context, category: String) {
            val intent = Intent(context, CategoryMessageListActivity::class.java).apply {
                putExtra("category", category)
            }
            context.startActivity(intent)
        }
    }

    override fun provideFragment(): Fragment {
        // A missing extra becomes an empty category string rather than null.
        val category = intent.extras?.getString("category").orEmpty()
        return MessageListFragment.newInstance(category)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitle(getString(R.string.profile_main_like_title))
    }

}
