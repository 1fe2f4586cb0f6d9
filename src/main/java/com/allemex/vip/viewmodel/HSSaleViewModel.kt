/*
 * Backs a VIP purchase screen. It mirrors the repository's SKU, model, page-content and billing
 * flows into one immutable UIState held in _uiStateFlow, which every collector updates with copy.
 * A selected index picks the SKU that Google, card or PayPal payment acts on. Each payment path
 * first rejects the call while isBilling is set. The collectors in init start when the view model
 * is built, so querySku, queryContent and queryModel only start repository loads whose results
 * come back through those flows.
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
import com.allemex.vip.repo.HSVipSaleRepo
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

class HSSaleViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Null when the saved state has no "purchase_path" entry; the init block below then records
     * "unknown".
     */
    val purchasePath: String? = savedStateHandle.get<String>("purchase_path")
    /**
     * Shared base for analytics: click events copy it with toMutableMap so per-event keys such as
     * iap_item never stay in it, while trackClose and openAgreement send it as is.
     */
    val trackParams: MutableMap<String, String> = mutableMapOf()

    val agreementLink: String by lazy {
        // Built once, on first access, by creating the provider and invoking it.
        DefaultAgreementLinkProvider()()
    }

    init {
        // purchasePath is declared above this block, so it is already set when this runs.
        trackParams["purchase_path"] = purchasePath ?: "unknown"
    }

    val _repo by lazy { HSVipSaleRepo() }
    /**
     * Index into uiStateFlow.value.skus; it is never clamped, and readers use getOrNull, so an
     * out-of-range index gives null and payment returns early.
     */
    internal val _selectedSkuIndex = MutableStateFlow(0)
    /**
     * Starts with empty lists, the loading view and no billing in progress until the repository
     * emits.
     */
    internal val _uiStateFlow: MutableStateFlow<UIState> =
        MutableStateFlow(UIState(emptyList(), emptyList(), LoadingView.LOADING, false, AppPayPageContent(null, null, null, null)))
    val uiStateFlow: StateFlow<UIState> = _uiStateFlow
    /**
     * Mutable copy of the repository's VIP SKU list, kept so the discount collector can find and
     * replace one entry.
     */
    val vipSKUDataList: MutableList<VipSKUData> = mutableListOf()

    /**
     * Google 支付是否可用
     */
    val isGoogleBillingSupported: StateFlow<Boolean> get() = _repo.isBillingSupported

    /**
     * PayPal 支付是否可用
     */
    val isPaypalBillingSupported: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * AB 实验分桶为 "A" 时支持 PayPal
     */
    fun queryPaypalSupported() {
        launch {
            // Any failure in the request or JSON parsing is ignored, which leaves the PayPal flag
            // at its previous value, false at start.
            try {
                val response =
                    GscoreAbSingleRequest().sendRaw()
                val data = response.data.getJSONObject("data")
                val bucket = data.getString("bucket")
                // Only the exact bucket string "A" enables PayPal; any other bucket sets it to
                // false.
                isPaypalBillingSupported.value = bucket == "A"
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 节省金额
     */
    val savePriceFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * 节省金额错误状态
     */
    val savePriceFlowErrorFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * 购买事件
     */
    val eventFlow: Flow<PurchaseEvent> by lazy {
        // The isBilling reset runs only while something collects this flow, because onEach is lazy
        // and adds no collector of its own.
        _repo.purchaseEvent.onEach {
            _uiStateFlow.value = _uiStateFlow.value.copy(isBilling = false)
        }
    }

    init {

        // Card and PayPal payment set isBilling themselves, and any later value from the
        // repository replaces that value.
        _repo.isBillingInProcess.onEach { isProcessing ->
            _uiStateFlow.value = _uiStateFlow.value.copy(isBilling = isProcessing)
        }.launchIn(viewModelScope)

        // Recomputed whenever either the repository list or the selected index changes, and the
        // result replaces skus in the state.
        _repo.skuDataList.combine(_selectedSkuIndex) { skus, selectedIndex ->
            skus.selectSkus(selectedIndex)
        }.onEach { skuData ->
            val loadType = if (skuData.isEmpty()) LoadingView.LOADING else LoadingView.SHOW_CONTENT
            _uiStateFlow.value = _uiStateFlow.value.copy(skus = skuData, loadType = loadType)
        }.launchIn(viewModelScope)

        _repo.vipSKUDataList.onEach {
            // Cleared and refilled so the same list instance is kept.
            vipSKUDataList.clear();
            vipSKUDataList.addAll(it)
        }.launchIn(viewModelScope)

        _repo.modelDataList.onEach {
            _uiStateFlow.value = _uiStateFlow.value.copy(models = it)
        }.launchIn(viewModelScope)

        _repo.appPayPageContent.onEach {
            _uiStateFlow.value = _uiStateFlow.value.copy(appPayPageContent = it)
        }.launchIn(viewModelScope)

        _repo.vipSkuDiscount.onEach { vipSkuDiscount ->
            val rawSkuList = vipSKUDataList.toMutableList()
            // Finds the entry whose appSku equals the selected SKU's sku; with no match
            // replaceItem is null, the list goes back unchanged, and the toast still shows.
            val replaceItem: VipSKUData? = vipSKUDataList.find {
                it.appSku == _uiStateFlow.value.skus.getOrNull(_selectedSkuIndex.value)?.data?.sku
            }
            // For example, if the selected SKU has sku "x", the entry with appSku "x" is swapped
            // for vipSkuDiscount and the new list is pushed to the repository.
            rawSkuList.replaceAll { if (it == replaceItem) vipSkuDiscount else it }
            _repo.updateSkuList(rawSkuList)
            val couponSuccessStr =
                AppGlobals.getApplication().getString(R.string.app_coupon_toast_success)
            HSToast.showShort(String.format(couponSuccessStr, vipSkuDiscount.saveAmount))
            val saveStr = AppGlobals.getApplication().getString(R.string.app_coupon_save)
            savePriceFlow.value =
                String.format(saveStr, vipSkuDiscount.saveAmount, vipSkuDiscount.unitPrice)
        }.launchIn(viewModelScope)
        // Called last, after every property it writes has been initialized.
        queryPaypalSupported()
    }


    /**
     * 已使用的代金券码
     */
    val isDiscountAppliedCode = MutableStateFlow<String>("")

    /**
     * 接口请求
     */
    fun querySku() {
        // Fire-and-forget: the result reaches the UI through the repository flows collected in
        // init.
        viewModelScope.launch { _repo.getSku() }
    }

    fun queryContent() {
        viewModelScope.launch { _repo.getContentForPay() }
    }

    fun queryModel() {
        viewModelScope.launch { _repo.getModel() }
    }

    /**
     * 调用谷歌支付
     */
    fun googlePay(activity: Activity) {
        if (_uiStateFlow.value.isBilling) {
            HSToast.showShort(R.string.vip_paying_try_later)
            return
        }

        // No SKU at the selected index ends the call quietly, before any dialog or tracking.
        val data =
            _uiStateFlow.value.skus.getOrNull(_selectedSkuIndex.value)?.data ?: return
        HSLoadingDialog.showWithTitle(activity, stringRes(R.string.vip_paying))
        AnalyticsUtils.getInstance().trackClickEvent(
            "member_purchase", "buy", trackParams.toMutableMap().apply {
                put("iap_item", data.sku)
                put("pay_type", "google")
            })
        // Unlike the card and PayPal paths, isBilling is not set here; it comes from the
        // repository's isBillingInProcess flow.
        _repo.launchBillingFlow(
            activity = activity,
            sku = data.sku,
            type = data.skuType,
            discountCode = isDiscountAppliedCode.value
        )
    }

    /**
     * 调用stripe支付
     */
    fun cardPay(requireActivity: FragmentActivity) {
        if (_uiStateFlow.value.isBilling) {
            HSToast.showShort(R.string.vip_paying_try_later)
            return
        }

        val data =
            _uiStateFlow.value.skus.getOrNull(_selectedSkuIndex.value)?.data ?: return
        // Set before launching, so a second tap during payment hits the guard above.
        _uiStateFlow.value = _uiStateFlow.value.copy(isBilling = true)
        HSLoadingDialog.showWithTitle(requireActivity, stringRes(R.string.vip_paying))
        AnalyticsUtils.getInstance().trackClickEvent(
            "member_purchase", "buy", trackParams.toMutableMap().apply {
                put("iap_item", data.sku)
                put("pay_type", "stripe")
            })
        viewModelScope.launch {
            // Resolves to a different cardPay that takes the SKU data, this view model and the
            // activity, not to this method.
            cardPay(
                data, this@HSSaleViewModel, requireActivity
            )
        }
    }

    /**
     * 调用paypal支付
     */
    fun paypalPay(requireActivity: FragmentActivity) {
        if (_uiStateFlow.value.isBilling) {
            HSToast.showShort(R.string.vip_paying_try_later)
            return
        }

        val data =
            _uiStateFlow.value.skus.getOrNull(_selectedSkuIndex.value)?.data ?: return
        _uiStateFlow.value = _uiStateFlow.value.copy(isBilling = true)
        HSLoadingDialog.showWithTitle(requireActivity, stringRes(R.string.vip_paying))
        AnalyticsUtils.getInstance().trackClickEvent(
            "member_purchase", "buy", trackParams.toMutableMap().apply {
                put("iap_item", data.sku)
                put("pay_type", "paypal")
            })
        viewModelScope.launch {
            PaypalPayLauncher(data, this@HSSaleViewModel, requireActivity).pay()
        }
    }

    /**
     * 选中指定 SKU
     */
    fun select(activity: Activity, position: Int, data: SelectableSKUData, discountCode: String?) {
        // Position is zero-based and the event key one-based: position 0 gives "click_1".
        val eventKey = "click_${position + 1}"
        AnalyticsUtils.getInstance().trackClickEvent(
            "member_purchase", eventKey, trackParams.toMutableMap().apply {
                put("iap_item", data.data.sku)
            })
        viewModelScope.launch {
            _selectedSkuIndex.value = position
            val selectedSKUData = _uiStateFlow.value.skus.getOrNull(position)
            val refreshedData = selectedSKUData?.data
            // 有代金券且选中的不是订阅、也不是单月 SKU 时，刷新 SKU 后应用代金券
            if (!discountCode.isNullOrEmpty() && refreshedData?.skuType != SkuType.Subs
                && refreshedData?.month != 1
            ) {
                // getSku finishes before the code is applied, so the refreshed SKU list is in
                // place.
                _repo.getSku()
                applyDiscountCode(activity, discountCode)
            }
        }
    }

    /**
     * 查询代金券
     */
    fun applyDiscountCode(activity: Activity, discountCode: String?) {
        // A null code does nothing, but an empty string still goes through the steps below.
        discountCode?.let {
            val selectedSKUData = _uiStateFlow.value.skus.getOrNull(_selectedSkuIndex.value)
            val data = selectedSKUData?.data

            // If the selected SKU already carries a saved amount, the savings text uses its price
            // and no request is made.
            if (!TextUtils.isEmpty(data?.saveAmount)) {
                val saveStr = AppGlobals.getApplication().getString(R.string.app_coupon_save)
                savePriceFlow.value =
                    String.format(saveStr, data?.saveAmount, data?.price)
                return
            }

            if (!TextUtils.isEmpty(data?.sku)) {
                viewModelScope.launch {
                    // Resolves to the four-argument applyDiscountCode, which receives the selected
                    // SKU data and the non-null code.
                    applyDiscountCode(
                        activity, this@HSSaleViewModel,
                        data, it
                    )
                }
            }
        }
    }


    /**
     * 关闭购买面板埋点
     */
    fun trackClose() {
        AnalyticsUtils.getInstance().trackClickEvent(
            "member_purchase", "close", trackParams
        )
    }

    fun openAgreement(activity: Activity?) {
        AnalyticsUtils.getInstance().trackClickEvent(
            "member_purchase", "protocol", trackParams
        )
        // The click is tracked even with a null activity, but no navigation happens then.
        if (activity != null) {
            Nav.from(activity).toUri(agreementLink)
        }
    }

    /**
     * Immutable snapshot: every collector replaces it with copy, changing only its own fields.
     */
    data class UIState(
        val skus: List<SelectableSKUData>,
        val models: List<VipModelItemData>,
        val loadType: LoadingView.LoadType,
        val isBilling: Boolean,
        val appPayPageContent: AppPayPageContent
    )

    companion object

}
