/*
 * Drives a ViewPager2 with one CollectionModelListFragment per ModelPackagePageListData entry. The
 * list is fixed at construction, so pages change only when a new adapter is built.
 */
package com.valrinor.hsmodel.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valrinor.hsmodel.api.ModelPackagePageListData
import com.valrinor.hsmodel.view.collection.CollectionModelListFragment

class ModelPackageListPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val modelPackageList: List<ModelPackagePageListData>
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return modelPackageList.size
    }

    /**
     * ViewPager2 asks only for positions below getItemCount, which keeps the list index in range.
     */
    override fun createFragment(position: Int): Fragment {
        return CollectionModelListFragment.newInstance(modelPackageList[position])
    }
}
