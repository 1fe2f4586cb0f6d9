package com.valrinor.hsmessage

import androidx.fragment.app.Fragment
import com.talvario.interfaces.IFragmentProvider
import com.valrinor.hsmessage.view.MessageFragment

/** Supplies the main screen's message tab. */
class MessageFragmentProvider : IFragmentProvider {
    override fun fragmentClass(): Class<out Fragment> = MessageFragment::class.java

    override fun newInstance(): Fragment = MessageFragment()
}
