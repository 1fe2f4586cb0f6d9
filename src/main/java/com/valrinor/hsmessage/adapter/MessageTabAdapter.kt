/*
 * Backs a ViewPager2 with one MessageListFragment per tab string. It looks up live pages so they
 * can be refreshed or scrolled to the top.
 */
package com.valrinor.hsmessage.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valrinor.hsmessage.view.MessageListFragment

class MessageTabAdapter(private val fragment: Fragment,private val mTabList:List<String>) :
    FragmentStateAdapter(fragment) {

    fun getTabIndex(categoryTab: String): Int {
        // Returns -1 when the tab is not in the list.
        return mTabList.indexOf(categoryTab)
    }

    fun refresh(position: Int) {
        getCurrentFragment(position)?.refresh()
    }

    fun getCurrentFragment(position: Int): MessageListFragment? {
        // ViewPager2 tags each page fragment "f" plus its item id. This returns null if that page
        // has not been created yet.
        return fragment.childFragmentManager.findFragmentByTag("f${getItemId(position)}") as? MessageListFragment
    }

    override fun createFragment(position: Int): Fragment {

        return MessageListFragment.newInstance(mTabList[position])
    }

    override fun getItemCount(): Int {
        return mTabList.size
    }

    fun scrollToTop(currentItem: Int) {
        getCurrentFragment(currentItem)?.scrollToTop()
    }


}
