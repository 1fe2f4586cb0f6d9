/*
 * Shows a swipeable pager of model packages, backed by ModelPackageListViewModel, with an optional
 * tab strip and a membership button. onCreate reads packageId from the launch URI, wires the back,
 * membership and page-change handlers, and then starts a coroutine. That coroutine calls
 * viewModel.init(packageId) and feeds each distinct list from modelCollectionsFlow into
 * initPackage, which rebuilds the pager. The page callback reads the same flow's current value, so
 * the button and the analytics follow whichever list is current.
 */
package com.valrinor.hsmodel.view.collection

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.vip.HSVip
import com.allemex.vip.databinding.ActivityModelPackageListBinding
import com.valrinor.hsmodel.api.ModelPackagePageListData
import com.valrinor.hsmodel.view.adapter.ModelPackageListPagerAdapter
import com.valrinor.hsmodel.viewmodel.ModelPackageListViewModel
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.onClick
import com.talvario.android.common.startActivity
import com.talvario.base.components.BaseActivity

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class ModelPackageListActivity : BaseActivity() {
    /**
     * The lazy block inflates the layout and calls setContentView on first access, so the first
     * use in onCreate is what attaches the layout to the screen.
     */
    val viewBinding by lazy { ActivityModelPackageListBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    val viewModel by viewModels<ModelPackageListViewModel>()
    private var packageId: String? = null
    /**
     * Replaces the pager adapter on every call, so each new list from the flow rebuilds all pages
     * rather than updating them.
     */
    fun initPackage(modelPackageList: List<ModelPackagePageListData>) {
        viewBinding.vpModelList.adapter = ModelPackageListPagerAdapter(this, modelPackageList)
        // A non-empty packageId from the launch URI hides the tab strip; without one, tabs are
        // shown and a starting tab is chosen.
        if (!TextUtils.isEmpty(packageId)) {
            viewBinding.tlModelPackageList.visibility = View.GONE
        } else {
            viewBinding.tlModelPackageList.visibility = View.VISIBLE
            viewBinding.tlModelPackageList.setUpWithViewPager2(
                viewBinding.vpModelList,
                modelPackageList.map { it.enName }.toTypedArray()
            )
            // The start tab comes from the "id" extra: for ids [a, b, c] and id "b" the index is
            // 1, while a missing or unknown id gives -1, which is clamped to 0.
            val id = intent.extras?.getString("id")
            var index = modelPackageList.indexOfFirst { it.id == id }
            if (index < 0) index = 0
            viewBinding.tlModelPackageList.setCurrentItem(index, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.getInstance()
            .trackPageEvent(this, "premium_model_list", "a21deg.b92102783")
        viewBinding.ivModelPackageBack.onClick {
            finish()
        }
        // Stays null when the activity is launched without a data URI or the URI has no packageId
        // parameter.
        packageId = intent.data?.getQueryParameter("packageId")
        viewBinding.vipBtn.onClick {
            AnalyticsUtils.getInstance()
                .trackClickEvent(
                    "collection_detail", "membership_buy",
                    mapOf("collection_id" to packageId)
                )
            HSVip.showVipSalesPage("model_package_app_chose")
        }
        viewBinding.vpModelList.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The button shows only for a non-member when the selected package has sellType
                // "1"; getOrNull gives null for a position outside the current list, which hides
                // the button.
                viewBinding.vipBtn.isVisible =
                    !ApiCenter.get(IHSProfileApi::class.java).getMyProfileIsVip() && viewModel.modelCollectionsFlow.value.getOrNull(
                        position
                    )?.sellType == "1"
                AnalyticsUtils.getInstance()
                    .trackClickEvent(
                        "premium_model_list", "click", mapOf(
                            "model_collection_id" to viewModel.modelCollectionsFlow.value.getOrNull(
                                position
                            )?.id
                        )
                    )
            }
        })

        // init runs before collection begins, and distinctUntilChangedBy { it } skips a list equal
        // to the previous one, so initPackage does not rebuild identical pages.
        lifecycleScope.launch {
            viewModel.init(packageId)
            viewModel.modelCollectionsFlow.distinctUntilChangedBy {
                it
            }.collect {
                initPackage(it)
            }
        }
    }


    companion object {
        /**
         * Puts id into the extras where initPackage looks it up to pick the starting tab.
         */
        fun start(activity: Activity, type: String, id: String?) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("cacheKey", type)
            activity.startActivity(ModelPackageListActivity::class.java, bundle)
        }
    }
}
