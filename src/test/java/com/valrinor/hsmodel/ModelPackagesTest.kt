/*
 * Checks the model packages flow: the collections screen lists packages p1 and p2 from the server.
 * Clicking the second package opens the pager at page 1, where the buy button is visible for the
 * signed-in non-VIP user, and paging to the first package hides it.
 */
package com.valrinor.hsmodel

import android.view.View
import com.talvario.base.utils.ActivityHelper
import com.valrinor.hsmodel.ModelTestSupport.idle
import com.valrinor.hsmodel.view.collection.ModelPackageListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Model packages: the collections screen lists the server's packages; a package opens the pager, whose buy button shows only on the VIP package for a non-VIP user. */
@RunWith(RobolectricTestRunner::class)
class ModelPackagesTest {
    @Test
    fun packagesOpenThePagerAndOnlyThePaidOneOffersVip() {
        ModelTestSupport.start()
        val screen = Robolectric.buildActivity(ModelCollectionsActivity::class.java).setup().get()
        ActivityHelper.currentActivity = screen
        idle()
        // The package list is the fragment placed in the screen's container.
        val list = screen.supportFragmentManager.findFragmentById(R.id.container) as ModelCollectionListFragment
        val packages = list.pagingAdapter.snapshot().items
        assertEquals(listOf("p1", "p2"), packages.map { it.id })

        // The click callback is invoked directly with the second package, so no row has to be laid
        // out.
        list.pagingAdapter.clickCallBack!!.invoke(packages[1])
        val pager = Robolectric.buildActivity(ModelPackageListActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        idle()
        // The pager opens at the index of the package that was clicked, here 1.
        assertEquals(1, pager.viewBinding.vpModelList.currentItem)
        assertEquals(View.VISIBLE, pager.viewBinding.vipBtn.visibility)
        // false makes the page change without animation, so the button's visibility settles within
        // the idle.
        pager.viewBinding.vpModelList.setCurrentItem(0, false)
        idle()
        assertEquals(View.GONE, pager.viewBinding.vipBtn.visibility)
    }
}
