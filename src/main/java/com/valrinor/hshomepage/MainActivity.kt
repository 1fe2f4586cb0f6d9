package com.valrinor.hshomepage

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talvario.utils.NavUtils
import com.valrinor.hshomepage.guide.HSHomePageGuider
import dagger.hilt.android.AndroidEntryPoint

/**
 * The main screen (valrinor://m.valrinor.com/index?tab=&SUB_PAGE=&forceRefresh=): hosts MainFragment
 * and hands it the url's arguments, also when the screen is opened again.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alive++
        HSHomePageGuider.getInstance().checkGuideType()
    }

    override fun provideFragment(): Fragment = MainFragment.newInstance(NavUtils.mergeExtrasAndData(intent))

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        (findPrimaryFragment() as? MainFragment)?.handleArguments(NavUtils.mergeExtrasAndData(intent))
    }

    override fun onResume() {
        super.onResume()
        HSHomePageGuider.getInstance().checkGuideTypeOnResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        alive--
    }

    companion object {
        private var alive = 0

        fun isMainAlive(): Boolean = alive > 0
    }
}
