/*
 * Runs the model market screen, which has a collapsible header with a collection list, three
 * filter buttons and a child ModelListFragment that shows the models. In onViewCreated, initView
 * wires the views and click handlers, and initLogic then starts collectors on the two view models'
 * flows. A pull-to-refresh asks ModelMainViewModel for the collections and asks ModelListViewModel
 * for the filters and a repository refresh. Each filter button toggles its own ModelFilterFragment
 * inside the shared filterPopContainer. Filter flows from the list view model update the button
 * labels and close the open pop-up when a choice is made.
 */
package com.valrinor.hsmodel

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.vip.HSVip
import com.valrinor.hsmodel.databinding.FragmentModelMainBinding
import com.valrinor.hsmodel.view.ModelFilterFragment
import com.valrinor.hsmodel.view.ModelListFragment
import com.valrinor.hsmodel.view.adapter.ModelCollectionAdapter
import com.valrinor.hsmodel.view.collection.ModelPackageListActivity
import com.valrinor.hsmodel.viewmodel.ModelListViewModel
import com.valrinor.hsmodel.viewmodel.ModelMainViewModel
import com.valrinor.hsprofileapi.IHSProfileRouter
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.ApiCenter
import com.talvario.android.common.detachSelf
import com.talvario.android.common.layoutLinear
import com.talvario.android.common.onClick
import com.talvario.android.common.startActivity
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp
import com.talvario.base.components.BaseFragment
import com.talvario.base.features.IRefreshContainer
import com.talvario.base.features.IRefreshable
import com.talvario.utils.ImmersiveStatusBarUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Implements the refresh contracts so a host can scroll the screen to the top, start a refresh, or
 * stop the refresh indicator.
 */
class ModelMainFragment : BaseFragment(R.layout.fragment_model_main), IRefreshable, IRefreshContainer {

    /**
     * The same tag is used when the list fragment is added and when findListFragment looks it up,
     * so both must stay in step.
     */
    private val LIST_FRAGMENT_TAG = "MODEL_MAIN_LIST_FRAGMENT"

    // View models backed by a SavedStateViewModelFactory fed with the fragment arguments
    val viewModel by createViewModelLazy(
        ModelMainViewModel::class,
        { viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )

    /**
     * Lives in the same fragment-scoped viewModelStore as viewModel, and it holds the filter state
     * and the list repository that the flows in initLogic observe.
     */
    val listViewModel by createViewModelLazy(
        ModelListViewModel::class,
        { viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) }
    )

    /**
     * Reads views from the fragment's current view, so it is used only between onViewCreated and
     * view destruction.
     */
    val binding by FragmentViewBindingDelegate(this, FragmentModelMainBinding::class.java)

    /**
     * Created once per fragment instance and reattached to the recycler each time the view is
     * built, so it outlives view recreation.
     */
    private val modelCollectionAdapter = ModelCollectionAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        initLogic()

        // Logged on every view creation, so it also fires when the view is rebuilt.
        AnalyticsUtils.getInstance().trackExposureEvent("market", "market_expose", null)

    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume rather than once, so the light status bar is set again whenever
        // this screen returns to the front.
        activity?.window?.run { ImmersiveStatusBarUtils.lightStatusBar(this, true) }
    }

    fun initView() {
        ImmersiveStatusBarUtils.immersiveTitleLayout(binding.root)
        binding.refreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                // These three reloads run together, and the spinner is not stopped here; it keeps
                // showing until finishRefresh is called.
                viewModel.getModelCollections()
                listViewModel.getFilters()
                listViewModel.repo.refresh()
            }
        }

        with(binding.collectionRecyclerView) {
            layoutLinear(0)
            adapter = this@ModelMainFragment.modelCollectionAdapter
        }

        // Uses replace, not add, so a list fragment restored by the child fragment manager is
        // swapped for a new one instead of being stacked under it.
        with(childFragmentManager.beginTransaction()) {
            this.replace(
                R.id.flListContainer,
                ModelListFragment(),
                LIST_FRAGMENT_TAG
            )
            this.commit()
        }

        binding.imgTip.onClick {
            showTip()
        }
        binding.llVipBar.onClick {
            showVip()
        }

        binding.tvMoreCollection.onClick {
            AnalyticsUtils.getInstance().trackExposureEvent("market", "model_collection_list_enter", null)
            goMoreCollectionList()
        }

        binding.treeFilter.onClick {
            AnalyticsUtils.getInstance().trackExposureEvent("market", "model_filter_click", mapOf(
                "filter_type" to "type"
            ))
            showTreeFilter()
        }

        binding.colorFilter.onClick {
            AnalyticsUtils.getInstance().trackExposureEvent("market", "model_filter_click", mapOf(
                "filter_type" to "color"
            ))
            showColorFilter()
        }

        binding.brandFilter.onClick {
            AnalyticsUtils.getInstance().trackExposureEvent("market", "model_filter_click", mapOf(
                "filter_type" to "brand"
            ))
            showBrandFilter()
        }

        binding.llCollectsEnter.onClick {
            // Skipped when the fragment has no context, for example after it is detached.
            context?.let { ApiCenter.get(IHSProfileRouter::class.java).toMyCollects(it) }
        }

    }

    fun goMoreCollectionList() {
        activity?.startActivity(ModelCollectionsActivity::class.java)
    }

    fun showVip() {
        HSVip.showVipSalesPage("model_tab_main")
    }

    fun showTip() {

    }

    fun initLogic() {
        // The collection id may be null and is passed on as null, together with the view model's
        // cacheKey.
        modelCollectionAdapter.clickCallBack = { item ->
            activity?.let { ModelPackageListActivity.start(it, viewModel.cacheKey, item?.id) }
        }


        // Every collector is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // and never touches the binding afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.modelCollectionsFlow
                .collect {
                    // An empty list hides both the recycler and the whole collections section, and
                    // a non-empty list shows them again.
                    binding.collectionRecyclerView.isVisible = it.isNotEmpty()
                    binding.llCollections.isGone = it.isEmpty()
                    modelCollectionAdapter.submitList(it)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            listViewModel.choseFilterEvent
                .collect {
                    // Closes whatever occupies the shared pop-up container, so any chosen filter
                    // dismisses the open pop-up whatever its type.
                    childFragmentManager.findFragmentById(R.id.filterPopContainer)?.run {
                        this.detachSelf()
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A null selection puts back the default type label.
            listViewModel.childTreeFilter
                .collect { item ->
                    binding.tvTreeFilter.text = item?.lanValue ?: stringRes(R.string.model_tab_filter_meta)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            listViewModel.colorFilter
                .collect { item ->
                    binding.colorView.isVisible = item?.name != null
                    // A color with a name shows a swatch, and no name shows the text label
                    // instead, so only one of the two is visible at a time.
                    binding.tvColor.isVisible = item?.name == null
                    item?.name?.run {
                        GradientDrawable().apply {
                            // Rounds the swatch with a 24 dp radius converted to pixels.
                            cornerRadius = 24.toDp().toFloat()
                            // The color name is expected as "rgb(r, g, b)", e.g. "rgb(255, 0, 0)"
                            // gives [255, 0, 0]; a value with fewer than three parts or
                            // non-numbers throws while collecting.
                            val rgbList = this@run.replace("rgb(", "").replace(")", "").split(",").map { it.trim().toInt() }
                            this.setColor(Color.rgb(rgbList[0], rgbList[1], rgbList[2]))
                        }.also {
                            binding.colorView.background = it
                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            listViewModel.brandFilter
                .collect { item ->
                    binding.tvBrand.text = item?.name ?: stringRes(R.string.model_tab_filter_brand)
                }
        }

    }

    fun findListFragment(): ModelListFragment? {
        return childFragmentManager.findFragmentByTag(LIST_FRAGMENT_TAG) as? ModelListFragment
    }

    fun showTreeFilter() {
        // Collapses the app bar before toggling the pop-up.
        binding.appBar.setExpanded(false)
        val tag = "ModelFilterFragment_Tree"
        val fragment = childFragmentManager.findFragmentByTag(tag)
        // A second tap on the same button finds the open pop-up by its tag and closes it. A first
        // tap replaces the container's contents, which also closes a pop-up of another type.
        if (fragment != null) {
            fragment.detachSelf()
        } else {
            childFragmentManager.beginTransaction().replace(
                R.id.filterPopContainer,
                ModelFilterFragment.newInstance("FILTER_TYPE_TREE",
                    object : ModelFilterFragment.IHSDropDownPopCallback {
                        // The arrow follows the pop-up's state: up while it is shown, down after
                        // it is dismissed.
                        override fun onDropDownPopShow() {
                            binding.typeArrow.setImageResource(R.drawable.hs_ic_pure_arrow_up)
                        }

                        override fun onDropDownPopDismiss() {
                            binding.typeArrow.setImageResource(R.drawable.hs_ic_pure_arrow_down)
                        }
                    }),
                tag
            ).commitAllowingStateLoss()
        }
    }

    fun showColorFilter() {
        // Same toggle as showTreeFilter, with the color tag, the color filter type and the color
        // arrow.
        binding.appBar.setExpanded(false)
        val tag = "ModelFilterFragment_Color"
        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            fragment.detachSelf()
        } else {
            childFragmentManager.beginTransaction().replace(
                R.id.filterPopContainer,
                ModelFilterFragment.newInstance("FILTER_TYPE_COLOR",
                    object : ModelFilterFragment.IHSDropDownPopCallback {
                        override fun onDropDownPopShow() {
                            binding.colorArrow.setImageResource(R.drawable.hs_ic_pure_arrow_up)
                        }

                        override fun onDropDownPopDismiss() {
                            binding.colorArrow.setImageResource(R.drawable.hs_ic_pure_arrow_down)
                        }
                    }),
                tag
            ).commitAllowingStateLoss()
        }
    }

    fun showBrandFilter() {
        // Same toggle as showTreeFilter, with the brand tag, the brand filter type and the brand
        // arrow.
        binding.appBar.setExpanded(false)
        val tag = "ModelFilterFragment_Brand"
        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            fragment.detachSelf()
        } else {
            childFragmentManager.beginTransaction().replace(
                R.id.filterPopContainer,
                ModelFilterFragment.newInstance("FILTER_TYPE_BRAND",
                    object : ModelFilterFragment.IHSDropDownPopCallback {
                        override fun onDropDownPopShow() {
                            binding.brandArrow.setImageResource(R.drawable.hs_ic_pure_arrow_up)
                        }

                        override fun onDropDownPopDismiss() {
                            binding.brandArrow.setImageResource(R.drawable.hs_ic_pure_arrow_down)
                        }
                    }),
                tag
            ).commitAllowingStateLoss()
        }
    }

    override fun scrollToTop() {
        // Waits until the fragment is at least STARTED, so a call made earlier is put off rather
        // than touching views that are not ready.
        lifecycleScope.launchWhenStarted {
            // Expands the header without animation, and then the child list jumps to position 0.
            binding.appBar.setExpanded(true, false)
            findListFragment()?.scrollToPosition(0)
        }
    }

    override fun refresh() {
        lifecycleScope.launchWhenStarted {
            // scrollToTop launches its own coroutine, so the scroll is queued and is not awaited
            // before autoRefresh starts.
            scrollToTop()
            // Triggers the same refresh listener as a manual pull, which reloads the collections,
            // the filters and the list.
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun finishRefresh() {
        // Ends the indicator that was started by a pull or by autoRefresh.
        binding.refreshLayout.finishRefresh()
    }

}
