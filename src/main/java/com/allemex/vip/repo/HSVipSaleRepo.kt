/*
 * Fetches VIP pay-page content, model packages, SKU lists and SKU discounts from the network and
 * pushes the results into shared flows that screens collect. Purchases are handed to the billing
 * data source held by HSVip. Each fetch goes through providerRequest on the IO dispatcher, which
 * blocks on the request, records success or failure with the monitor and parses the payload. The
 * flows keep no replay, so a value emitted while nothing is collecting is lost. Collectors must
 * therefore subscribe before getContentForPay, getSku, getSkuDiscount or getModel is called.
 */
package com.allemex.vip.repo

import android.app.Activity

import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.vip.HSVip
import com.allemex.vip.api.AppGetSkuDiscountRequest
import com.allemex.vip.api.AppPayPageContentRequest
import com.allemex.vip.api.HSVipProductListRequest
import com.allemex.vip.api.ModelPackageRequest
import com.allemex.vip.model.AppGetSkuDiscountResponse
import com.allemex.vip.model.AppPayPageContent
import com.allemex.vip.model.AppPayPageContentResponse
import com.allemex.vip.model.TaggedSkuData
import com.allemex.vip.model.VipDialogModelResponse
import com.allemex.vip.model.VipModelItemData
import com.allemex.vip.model.VipProductResponse
import com.allemex.vip.model.VipSKUData
import com.valrinor.billing.BillingDataSource
import com.valrinor.billing.data.PurchaseEvent
import com.valrinor.billing.data.SkuType
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter
import com.talvario.network.BaseTalvarioRequest
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class HSVipSaleRepo {

    /**
     * One source feeds both vipSKUDataList and skuDataList, so each emitted list reaches
     * collectors of either.
     */
    private val _vipDataFlow = MutableSharedFlow<List<VipSKUData>>()
    private val _vipSkuDiscountFlow = MutableSharedFlow<VipSKUData>()

    val vipSkuDiscount: Flow<VipSKUData> = VipSkuDiscountFlow(_vipSkuDiscountFlow)

    val vipSKUDataList: Flow<List<VipSKUData>> = VipSKUDataListFlow(_vipDataFlow)

    private val _vipContentFlow = MutableSharedFlow<AppPayPageContent>()

    val appPayPageContent: Flow<AppPayPageContent> = AppPayPageContentFlow(_vipContentFlow)

    /**
     * Runs the request synchronously, reports the result to the monitor and parses the data into [T].
     */
    private inline fun <reified T> providerRequest(request: BaseTalvarioRequest): T? {
        // The monitor is committed before the failure check, so a failed call is recorded as 0
        // with its ret code and message before the exception is thrown.
        val monitor = HSMonitor("network", request.apiName)
        val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
        // The trace id is the first x-eagleeye-id header value, or null when the header is absent.
        val eagleEyeId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
        monitor.commit(
            if (wrapper.isApiSuccess) 1 else 0,
            eagleEyeId,
            wrapper.retCode,
            wrapper.mtopResponse.retMsg,
            null
        )
        if (!wrapper.isApiSuccess) {
            throw TalvarioRemoteException(
                wrapper.mtopResponse,
                wrapper.mtopResponse.retMsg,
                wrapper.retCode,
                wrapper.response
            )
        }
        // Parses the payload's string form with fastjson into T. Callers handle a null result
        // differently.
        return JSON.parseObject(wrapper.data.toString(), T::class.java)
    }

    suspend fun getContentForPay() {
        try {
            val request = AppPayPageContentRequest()

            // providerRequest blocks on the network call, so it runs on the IO dispatcher rather
            // than on the caller's thread.
            val response = withContext(Dispatchers.IO) {
                providerRequest<AppPayPageContentResponse>(request)
            }
            // A null response throws here and, like a remote failure, is only printed, so
            // collectors see no emission at all.
            _vipContentFlow.emit(response!!.data)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    suspend fun getServerConfigModelList(): List<VipModelItemData> {
        return try {
            val request = ModelPackageRequest()
            val response = withContext(Dispatchers.IO) {
                providerRequest<VipDialogModelResponse>(request)
            }
            // A null response or result yields an empty list instead of an error.
            response?.result?.map {
                VipModelItemData(
                    it.id,
                    it.enName,
                    it.modelCount,
                    it.poolTrendTag,
                    it.appBannerUrl,
                    it.modelList
                )
            } ?: emptyList()
        } catch (e: Throwable) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun getServerConfigSkuList(): List<VipSKUData> {
        return try {
            val request = HSVipProductListRequest()
            val response = withContext(Dispatchers.IO) {
                providerRequest<VipProductResponse>(request)
            }
            // A null response throws and falls to the catch, so callers get an empty list both on
            // failure and when data is missing.
            response!!.data
        } catch (e: Throwable) {
            e.printStackTrace()
            emptyList()
        }
    }

    val skuDataList: Flow<List<TaggedSkuData>> = SkuDataListFlow(_vipDataFlow)

    suspend fun getSkuDiscount(skuId: String?, discountCode: String?) {
        // Unlike the other fetches, this one has no catch. A null skuId, discountCode or uid, or a
        // failed request, throws to the caller and nothing is emitted.
        val profileUid = ApiCenter.get(IHSProfileApi::class.java).getMyProfileUid()
        val skuRequest =
            AppGetSkuDiscountRequest(skuId!!, discountCode!!, profileUid!!)
        val canPayPageContentResponse =
            withContext(Dispatchers.IO) { providerRequest<AppGetSkuDiscountResponse>(skuRequest) }
        val vipSku = canPayPageContentResponse!!.data
        _vipSkuDiscountFlow.emit(vipSku)
    }

    suspend fun getSku() {
        // Emits even on failure, so collectors then receive an empty list.
        _vipDataFlow.emit(getServerConfigSkuList())
    }

    suspend fun updateSkuList(skuList: List<VipSKUData>) {
        _vipDataFlow.emit(skuList)
    }

    fun launchBillingFlow(activity: Activity, sku: String, type: SkuType, discountCode: String?) {
        getBillingDataSource().launchBillingFlow(activity, sku, type, discountCode)
    }

    fun getBillingDataSource(): BillingDataSource {
        return HSVip.billing
    }

    /**
     * These getters read HSVip.billing on every access rather than caching the data source.
     */
    val purchaseEvent: MutableSharedFlow<PurchaseEvent> get() = getBillingDataSource().purchaseEventFlow()

    val isBillingInProcess: StateFlow<Boolean> get() = getBillingDataSource().isBillingFlowInProcess

    suspend fun getModel() {
        // As with getSku, failures arrive as an empty list.
        _modelDataFlow.emit(getServerConfigModelList())
    }

    val isBillingSupported: StateFlow<Boolean> get() = getBillingDataSource().isBillingSupported

    /**
     * Declared after getModel, but initialised before modelDataList reads it, since property
     * initialisers run from top to bottom.
     */
    private val _modelDataFlow = MutableSharedFlow<List<VipModelItemData>>()

    val modelDataList: Flow<List<VipModelItemData>> = _modelDataFlow
}
