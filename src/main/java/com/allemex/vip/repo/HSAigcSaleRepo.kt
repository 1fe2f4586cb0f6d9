/*
 * Fetches AIGC sales data (a pay resource, SKU lists, a SKU discount, pay page content and model
 * packages) from remote APIs and publishes the results on coroutine flows, while passing billing
 * state and purchase launches through to HSVip.billing. Each fetch method builds a request and
 * calls the private send helper, which runs it on the IO dispatcher, records the outcome with
 * HSMonitor and parses the data with fastjson. The fetch method then emits the result into a
 * private MutableSharedFlow, and the public properties expose mapped views of that flow. These
 * shared flows have no replay, so a collector must already be subscribed when a fetch method runs
 * or it misses that value.
 */
package com.allemex.vip.repo

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.vip.HSVip
import com.allemex.vip.api.AppGetSkuDiscountRequest
import com.allemex.vip.api.AppPayPageContentRequest
import com.allemex.vip.api.HSProductListByTypeRequest
import com.allemex.vip.api.ModelPackageRequest
import com.allemex.vip.api.ResAppPayAigcRequest
import com.allemex.vip.model.AigcPayResItem
import com.allemex.vip.model.AppGetSkuDiscountResponse
import com.allemex.vip.model.AppPayPageContent
import com.allemex.vip.model.AppPayPageContentResponse
import com.allemex.vip.model.AppSkuComboType
import com.allemex.vip.model.ResourceResponse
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Sends the request synchronously on the IO dispatcher, reports the call to the network monitor
 * and parses the response data into [clazz]. Throws [TalvarioRemoteException] when the API fails.
 */
private suspend inline fun <reified T> BaseTalvarioRequest.send(clazz: Class<T> = T::class.java): T? =
    withContext(Dispatchers.IO) {
        // The monitor is tagged with the request's apiName, and commit records 1 for success or 0
        // for failure along with the trace id, retCode and retMsg.
        val monitor = HSMonitor("network", this@send.apiName)
        // syncStart blocks the calling thread, which is why the whole helper runs inside
        // withContext(Dispatchers.IO).
        val wrapper = MtopResponseWrapper(TalvarioMtopStation.syncStart(this@send))
        // The trace id is the first value of the x-eagleeye-id response header, or null when that
        // header is absent.
        val traceId = wrapper.mtopResponse.headerFields["x-eagleeye-id"]?.get(0)
        monitor.commit(
            if (wrapper.isApiSuccess) 1 else 0,
            traceId,
            wrapper.retCode,
            wrapper.mtopResponse.retMsg,
            null
        )
        // Throws only after the monitor has been committed. Callers see API failures as
        // TalvarioRemoteException.
        if (!wrapper.isApiSuccess) {
            throw TalvarioRemoteException(
                wrapper.mtopResponse,
                wrapper.mtopResponse.retMsg,
                wrapper.retCode,
                wrapper.response
            )
        }
        // The data is turned into a string and parsed into clazz, which defaults to T's class, so
        // callers only pass the type argument.
        JSON.parseObject(wrapper.data.toString(), clazz)
    }

class HSAigcSaleRepo {

    /**
     * The getter reads HSVip.billing on every access, so each billing property below follows
     * whatever instance HSVip holds at that moment.
     */
    val billingDataSource: BillingDataSource
        get() {
            return HSVip.billing
        }

    val purchaseEvent: MutableSharedFlow<PurchaseEvent>
        get() = billingDataSource.purchaseEventFlow()

    val isBillingInProcess: StateFlow<Boolean>
        get() = billingDataSource.isBillingFlowInProcess

    val isBillingSupported: StateFlow<Boolean>
        get() = billingDataSource.isBillingSupported

    /**
     * These flows use the default MutableSharedFlow settings (no replay, no buffer), so an emit
     * with no collector attached is dropped.
     */
    private val _vipDataFlow = MutableSharedFlow<List<VipSKUData>>()
    private val _vipContentFlow = MutableSharedFlow<AppPayPageContent>()
    private val _vipSkuDiscountFlow = MutableSharedFlow<VipSKUData>()
    private val _aigcPayResItem = MutableSharedFlow<AigcPayResItem>()

    /**
     * The identity map exposes the flow as a read-only Flow, so outside code cannot emit into it.
     */
    val vipSkuDiscount = _vipSkuDiscountFlow.map {
        it
    }

    val vipSKUDataList = _vipDataFlow.map {
        it
    }

    val appPayPageContent = _vipContentFlow.map {
        it
    }

    /**
     * Each VipSKUData becomes a TaggedSkuData, with prices turned into strings. originPrice is
     * kept only when refPrice is above zero: for example, 9.99 gives "9.99", while 0 or null gives
     * null.
     */
    val skuDataList = _vipDataFlow.map { skus ->
        skus.map {
            TaggedSkuData(
                sku = it.appSku,
                skuType = SkuType.fromServerSkuType(it.appSkuSaleType),
                first = it.first,
                best = it.best,
                price = it.unitPrice?.toString(),
                originPrice = if (it.refPrice != null && it.refPrice.toDouble() > 0.0) it.refPrice.toString() else null,
                month = it.month,
                labelMdsKeyValue = it.labelMdsKeyValue,
                labelColor = it.labelColor,
                briefMdsKeyValue = it.briefMdsKeyValue,
                briefColor = it.briefColor,
                saveAmount = it.saveAmount?.toString(),
                name = it.name
            )
        }
    }

    val aigcPayResItem = _aigcPayResItem.map {
        it
    }

    private val _modelDataFlow = MutableSharedFlow<List<VipModelItemData>>()
    val modelDataList: Flow<List<VipModelItemData>> = _modelDataFlow

    suspend fun getRes() {
        try {
            // The !! turns a null parse result into an exception, which the catch below swallows
            // like any request failure.
            val resourceResponse: ResourceResponse = ResAppPayAigcRequest().send<ResourceResponse>()!!
            resourceResponse.data?.map {
                AigcPayResItem(
                    it.resourceContent?.titleMdsKeyValue,
                    it.resourceContent?.subTitleMdsKeyValue,
                    it.resourceContent?.imageUrls?.get(0))
            }?.let {
                // Only the first mapped item is emitted. If data is null nothing is emitted, and
                // any exception thrown here ends in the silent catch.
                _aigcPayResItem.emit(it[0])
            }
        } catch (e: Exception) {
            // failures are silently ignored
        }
    }

    //region SKU
    suspend fun getServerConfigSkuList(
    ): List<VipSKUData> {
        // Any failure is printed and mapped to an empty list, so callers cannot tell a failed
        // request from a configuration with no SKUs.
        return runCatching {
            val response: VipProductResponse = HSProductListByTypeRequest(AppSkuComboType.COMBO_TYPE_AIGC)
                .send<VipProductResponse>()!!
            response.data
        }.onFailure {
            it.printStackTrace()
        }.getOrElse {
            emptyList()
        }
    }

    /**
     * Nothing is caught here: a missing uid, a null skuId or discountCode, a null response or a
     * TalvarioRemoteException all propagate to the caller.
     */
    suspend fun getSkuDiscount(skuId: String?, discountCode: String?) {
        val uid = ApiCenter.get(IHSProfileApi::class.java).getMyProfileUid()!!
        val response: AppGetSkuDiscountResponse = AppGetSkuDiscountRequest(
            skuId = skuId!!, discountCode = discountCode!!, userId = uid
        ).send<AppGetSkuDiscountResponse>()!!

        _vipSkuDiscountFlow.emit(response.data)

    }

    suspend fun getSku() {
        // Something is always emitted, because a failed fetch yields an empty list rather than
        // skipping the emit.
        _vipDataFlow.emit(getServerConfigSkuList())
    }

    suspend fun updateSkuList(list: List<VipSKUData>) {
        _vipDataFlow.emit(list)
    }

    //endregion

    fun launchBillingFlow(activity: Activity, sku: String, type: SkuType, discountCode: String?) {
        billingDataSource.launchBillingFlow(activity, sku, type, discountCode)
    }

    suspend fun getContentForPay() {
        // On failure nothing is emitted, unlike getSku, so collectors keep their previous content.
        runCatching {
            val appPayPageContentResponse: AppPayPageContentResponse =
                AppPayPageContentRequest().send<AppPayPageContentResponse>()!!
            _vipContentFlow.emit(
                appPayPageContentResponse.data
            )
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun getModel() {
        _modelDataFlow.emit(getServerConfigModelList())
    }

    suspend fun getServerConfigModelList(): List<VipModelItemData> {
        return runCatching {
            // No !! here: a null response or a null result both fall through to an empty list.
            val modelResponse = ModelPackageRequest().send<VipDialogModelResponse>()
            val result = modelResponse?.result
            result?.map {
                VipModelItemData(it.id, it.enName, it.modelCount, it.poolTrendTag, it.appBannerUrl, it.modelList)
            } ?: run {
                emptyList()
            }

        }.onFailure {
            it.printStackTrace()
        }.getOrElse {
            emptyList()
        }
    }

}
