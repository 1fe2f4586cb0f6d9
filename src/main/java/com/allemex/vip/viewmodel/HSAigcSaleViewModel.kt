/*
 * Drives a purchase screen: it collects the repository's SKU, model, page-content, billing-state
 * and discount flows in viewModelScope and folds each of them into one UIState, which the page
 * reads through uiStateFlow. The chosen SKU is an index into UIState.skus, and select,
 * applyDiscountCode and the three pay methods all look up the SKU at that index when they run.
 * Google payment hands off to the repository, while card and PayPal payment set isBilling
 * themselves around a suspending call. Every tracked click uses trackParams, which init seeds with
 * the purchase path.
 */
package com.allemex.vip.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.allemex.businessimpl.widget.HSLoadingDialog
import com.allemex.businessimpl.widget.HSToast
import com.allemex.vip.R
import com.allemex.vip.api.GscoreAbSingleRequest
import com.allemex.vip.model.AppPayPageContent
import com.allemex.vip.model.SelectableSKUData
import com.allemex.vip.model.VipModelItemData
import com.allemex.vip.model.VipSKUData
import com.allemex.vip.repo.HSAigcSaleRepo
import com.valrinor.billing.data.PurchaseEvent
import com.valrinor.billing.data.SkuType
import com.talvario.android.common.stringRes
import com.talvario.android.mvi.launch
import com.talvario.android.network.sendRaw
import com.talvario.appinfo.AppGlobals
import com.talvario.commonview.LoadingView
import com.taobao.android.nav.Nav
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HSAigcSaleViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    companion object

    val purchasePath: String? = savedStateHandle["purchase_path"]
    /**
     * Shared base for analytics parameters; the pay and select methods copy it before adding
     * per-click keys, so those keys never persist between clicks.
     */
    val trackParams: MutableMap<String, String> = hashMapOf()

    val _repo by lazy { HSAigcSaleRepo() }

    /**
     * Position into UIState.skus, not a SKU id; the default 0 selects the first entry once the
     * list arrives.
     */
    internal val _selectedSkuIndex = MutableStateFlow(0)

    data class UIState(
        val skus: List<SelectableSKUData>,
        val models: List<VipModelItemData>,
        val loadType: LoadingView.LoadType,
        val isBilling: Boolean,
        val appPayPageContent: AppPayPageContent
    )

    internal val _uiStateFlow = MutableStateFlow(
        UIState(
            emptyList(), emptyList(), LoadingView.LOADING, false, AppPayPageContent(null, null, null, null)
        )
    )
    /**
     * Read-only view of the state so only this class can push new UIState values.
     */
    val uiStateFlow = _uiStateFlow as StateFlow<UIState>

    /**
     * Local mirror of the repository's latest VIP SKU list, kept so the discount handler can find
     * the entry it must replace.
     */
    val vipSKUDataList = mutableListOf<VipSKUData>()

    val isGoogleBillingSupported
        get() = _repo.isBillingSupported

    val isPaypalBillingSupported = MutableStateFlow(false)
    val savePriceFlow = MutableStateFlow("")
    val savePriceFlowErrorFlow = MutableStateFlow(false)

    /**
     * Built on first access and then reused.
     */
    val agreementLink: String by lazy { DefaultAgreementLinkProvider()() }

    /**
     * onEach only runs while something collects this flow, so onPurchaseEvent is reached only
     * through a collector of eventFlow.
     */
    val eventFlow: Flow<PurchaseEvent> by lazy {
        _repo.purchaseEvent.onEach { onPurchaseEvent(it) }
    }

    val isDiscountAppliedCode = MutableStateFlow("")
    fun queryPaypalSupported() {
        launch {
            try {
                val response = GscoreAbSingleRequest().sendRaw()
                val bucket = response.data.getJSONObject("data").getString("bucket")
                // PayPal is offered only when the returned bucket is "A"; any request or parse
                // failure is swallowed and leaves the flag false.
                isPaypalBillingSupported.value = bucket == "A"
            } catch (e: Throwable) {
                // ignore
            }
        }
    }

    init {
        // Falls back to "unknown" when the screen was opened without a purchase_path argument.
        trackParams["purchase_path"] = purchasePath ?: "unknown"
        // Google billing state comes only from this repository flow, which is why googlePay never
        // sets isBilling itself.
        _repo.isBillingInProcess.onEach {
            _uiStateFlow.value = _uiStateFlow.value.copy(isBilling = it)
        }.launchIn(viewModelScope)

        combine(
            _repo.skuDataList,
            _selectedSkuIndex,
            ::selectableSkus
        ).onEach {
            // An empty SKU list keeps the loading view up; content shows only once at least one
            // SKU is present.
            _uiStateFlow.value = _uiStateFlow.value.copy(
                skus = it,
                loadType = if (it.isEmpty()) LoadingView.LOADING else LoadingView.SHOW_CONTENT
            )
        }.launchIn(viewModelScope)

        _repo.vipSKUDataList.onEach {
            // Clear then add keeps the mirror equal to the most recent emission rather than
            // growing across emissions.
            vipSKUDataList.clear()
            vipSKUDataList.addAll(it)
        }.launchIn(viewModelScope)

        _repo.modelDataList.onEach {
            _uiStateFlow.value = _uiStateFlow.value.copy(
                models = it
            )
        }.launchIn(viewModelScope)

        _repo.appPayPageContent.onEach {
            _uiStateFlow.value = _uiStateFlow.value.copy(appPayPageContent = it)
        }.launchIn(viewModelScope)

        _repo.vipSkuDiscount.onEach {
            val selectableSkuData = _uiStateFlow.value.skus.getOrNull(
                _selectedSkuIndex.value
            )
            val vipSkuData = selectableSkuData?.data
            // Matches the mirror's appSku against the selected entry's sku; with no selection or
            // no match this is null.
            val oldVipSkuData = vipSKUDataList.firstOrNull { item ->
                item.appSku == vipSkuData?.sku
            }
            // Swap the selected SKU for its discounted version
            val vipSKUDataList = vipSKUDataList.toMutableList()
            // The cast allows a null search value; with a null oldVipSkuData only null entries
            // would match, so a list of non-null SKUs is left unchanged.
            Collections.replaceAll(vipSKUDataList as MutableList<VipSKUData?>, oldVipSkuData, it)
            // Pushing the edited copy back to the repository re-triggers the skuDataList combine,
            // which refreshes UIState.skus.
            _repo.updateSkuList(vipSKUDataList)
            HSToast.showShort(
                String.format(
                    AppGlobals.getApplication().getString(R.string.app_coupon_toast_success),
                    it.saveAmount
                )
            )
            // Same savings text as in applyDiscountCode, but filled from the discount's saveAmount
            // and unitPrice.
            savePriceFlow.value = String.format(
                AppGlobals.getApplication().getString(R.string.app_coupon_save),
                it.saveAmount,
                it.unitPrice
            )
        }.launchIn(viewModelScope)

        queryPaypalSupported()
    }

    fun querySku() {
        viewModelScope.launch {
            _repo.getSku()
        }
    }

    fun queryContent() {
        viewModelScope.launch {
            _repo.getContentForPay()
        }
    }

    fun queryRes() {
        viewModelScope.launch {
            _repo.getRes()
        }
    }

    fun applyDiscountCode(activity: Activity, discountCode: String?) {
        // A null code does nothing; an empty code still passes this check.
        if (discountCode == null) return
        val selectableSkuData = _uiStateFlow.value.skus.getOrNull(
            _selectedSkuIndex.value
        )
        val vipSkuData = selectableSkuData?.data
        // If the selected SKU already carries a saveAmount, only the savings text is rebuilt from
        // saveAmount and price and no request is launched.
        if (!TextUtils.isEmpty(vipSkuData?.saveAmount)) {
            savePriceFlow.value = String.format(
                AppGlobals.getApplication().getString(R.string.app_coupon_save),
                vipSkuData?.saveAmount,
                vipSkuData?.price
            )
        } else if (!TextUtils.isEmpty(vipSkuData?.sku)) {
            // Otherwise the four-argument helper runs in a coroutine, and only when the SKU has a
            // non-empty id.
            viewModelScope.launch {
                applyDiscountCode(activity, this@HSAigcSaleViewModel, vipSkuData, discountCode)
            }
        }
    }

    fun googlePay(activity: Activity) {
        // Blocks a second purchase while any payment is in progress and tells the user to retry
        // later.
        if (_uiStateFlow.value.isBilling) {
            HSToast.showShort(R.string.vip_paying_try_later)
            return
        }
        val selectableSkuData = _uiStateFlow.value.skus.getOrNull(
            _selectedSkuIndex.value
        )
        // With no SKU at the selected index the method returns before the dialog or any tracking.
        val vipSkuData = selectableSkuData?.data ?: return
        HSLoadingDialog.showWithTitle(activity, stringRes(R.string.vip_paying))
        AnalyticsUtils.getInstance().trackClickEvent(
            "aigc_purchase",
            "buy",
            trackParams.toMutableMap().apply {
                this["iap_item"] = vipSkuData.sku
                this["pay_type"] = "google"
            })
        _repo.launchBillingFlow(
            activity,
            vipSkuData.sku,
            vipSkuData.skuType,
            isDiscountAppliedCode.value
        )
    }

    fun cardPay(requireActivity: FragmentActivity) {
        if (_uiStateFlow.value.isBilling) {
            HSToast.showShort(R.string.vip_paying_try_later)
            return
        }
        val selectableSkuData = _uiStateFlow.value.skus.getOrNull(
            _selectedSkuIndex.value
        )
        val vipSkuData = selectableSkuData?.data ?: return
        // Card payment marks billing itself, before the dialog, so a second tap is rejected at
        // once.
        _uiStateFlow.value = _uiStateFlow.value.copy(isBilling = true)
        HSLoadingDialog.showWithTitle(requireActivity, stringRes(R.string.vip_paying))
        AnalyticsUtils.getInstance().trackClickEvent(
            "aigc_purchase",
            "buy",
            trackParams.toMutableMap().apply {
                this["iap_item"] = vipSkuData.sku
                this["pay_type"] = "stripe"
            })
        viewModelScope.launch {
            cardPay(vipSkuData, this@HSAigcSaleViewModel, requireActivity)
            // Cleared after the suspending call returns; an exception thrown from it would skip
            // this line and leave isBilling true.
            _uiStateFlow.value = _uiStateFlow.value.copy(isBilling = false)
        }
    }

    fun paypalPay(requireActivity: FragmentActivity) {
        if (_uiStateFlow.value.isBilling) {
            HSToast.showShort(R.string.vip_paying_try_later)
            return
        }
        val selectableSkuData = _uiStateFlow.value.skus.getOrNull(
            _selectedSkuIndex.value
        )
        val vipSkuData = selectableSkuData?.data ?: return
        _uiStateFlow.value = _uiStateFlow.value.copy(isBilling = true)
        HSLoadingDialog.showWithTitle(requireActivity, stringRes(R.string.vip_paying))
        AnalyticsUtils.getInstance().trackClickEvent(
            "aigc_purchase",
            "buy",
            trackParams.toMutableMap().apply {
                this["iap_item"] = vipSkuData.sku
                this["pay_type"] = "paypal"
            })
        viewModelScope.launch {
            // Same guard, dialog and isBilling bracketing as cardPay, tagged "paypal" for
            // analytics.
            paypalPay(vipSkuData, requireActivity)
            _uiStateFlow.value = _uiStateFlow.value.copy(isBilling = false)
        }
    }

    fun select(activity: Activity, position: Int, data: SelectableSKUData, discountCode: String?) {
        // Click labels are one-based, e.g. position 0 is tracked as "click_1".
        AnalyticsUtils.getInstance().trackClickEvent(
            "aigc_purchase",
            "click_${position + 1}",
            trackParams.toMutableMap().apply {
                this["iap_item"] = data.data.sku
            })

        viewModelScope.launch {
            // Setting the index inside the coroutine re-runs the combine in init, so UIState.skus
            // reflects the new selection.
            _selectedSkuIndex.value = position
            val selectableSkuData = _uiStateFlow.value.skus.getOrNull(
                _selectedSkuIndex.value
            )
            val vipSkuData = selectableSkuData?.data
            if (!TextUtils.isEmpty(discountCode)) {
                // A stored discount code is re-applied only when the new SKU is neither a
                // subscription nor a one-month plan; a null SKU also passes both checks.
                if (vipSkuData?.skuType != SkuType.Subs && vipSkuData?.month != 1) {
                    // getSku is called before applyDiscountCode in the same coroutine.
                    _repo.getSku()
                    applyDiscountCode(activity, discountCode)
                }
            }
        }
    }

    fun openAgreement(activity: Activity?) {
        // The click is tracked even when activity is null, but navigation to the agreement link
        // happens only with a non-null activity.
        AnalyticsUtils.getInstance().trackClickEvent("aigc_purchase", "protocol", trackParams)
        if (activity != null) {
            Nav.from(activity).toUri(agreementLink)
        }
    }

}
