/*
 * Fragment that shows purchasable packs from the view model in a horizontal list and forwards taps
 * to it. Tapping a card calls select with its position and item, and the two pay buttons call the
 * view model's pay methods. A collector tied to the view lifecycle copies each new UI state into
 * the adapter and the loading view, and querySku starts the load.
 */
package com.allemex.vip.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allemex.vip.R
import com.allemex.vip.databinding.HsVipAigcSalesPageBinding
import com.allemex.vip.model.AppSkuComboType
import com.allemex.vip.viewmodel.HSAigcSaleViewModel
import com.talvario.android.binding.FragmentViewBindingDelegate
import com.talvario.android.common.onClick
import kotlinx.coroutines.launch

/** AIGC tab of the "buy more styler" page: the server's render packs, paid by Google billing or card. */
class HSAigcSalesPage : Fragment(R.layout.hs_vip_aigc_sales_page) {

    private val binding by FragmentViewBindingDelegate(this, HsVipAigcSalesPageBinding::class.java)
    /**
     * SavedStateViewModelFactory takes the fragment arguments as default state, so purchase_path
     * from newInstance is readable in the view model's SavedStateHandle.
     */
    private val vm: HSAigcSaleViewModel by createViewModelLazy(HSAigcSaleViewModel::class, { viewModelStore },
        factoryProducer = { SavedStateViewModelFactory(null, this, arguments) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Seeded with the current state, so the first layout already shows whatever the flow
            // holds.
            var items = vm.uiStateFlow.value.skus
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(SKUItemView(parent.context, AppSkuComboType.COMBO_TYPE_AIGC)) {}
            override fun getItemCount() = items.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val view = holder.itemView as SKUItemView
                view.setData(items[position])
                // position and the item are captured at bind time. Every state change rebinds all
                // rows through notifyDataSetChanged, so they track the current list.
                view.binding.card.onClick { vm.select(requireActivity(), position, items[position], null) }
            }
        }
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.list.adapter = adapter
        binding.googlePay.onClick { vm.googlePay(requireActivity()) }
        binding.cardPay.onClick { vm.cardPay(requireActivity()) }
        // Uses the view's lifecycle scope, so collection stops when the view is destroyed and
        // binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.uiStateFlow.collect {
                adapter.items = it.skus
                adapter.notifyDataSetChanged()
                binding.loading.setLoadType(it.loadType)
            }
        }
        // Uses the fragment's own scope rather than the view's, and discards every event.
        lifecycleScope.launch { vm.eventFlow.collect {} }
        // Runs on every view creation, so a view rebuilt from the back stack loads the packs
        // again.
        vm.querySku()
    }

    companion object {
        fun newInstance(purchasePath: String) = HSAigcSalesPage().apply {
            // Stored as the fragment's arguments, which the factory above passes to the view model
            // as its saved state.
            arguments = Bundle().apply { putString("purchase_path", purchasePath) }
        }
    }
}
