/*
 * Supplies modelCollectionsFlow for a collection screen from one of two sources, chosen in init.
 * Without a package id, it republishes the list cached under the key held in the saved state. With
 * an id, it requests that single package on the IO dispatcher and reports the outcome through
 * HSMonitor. It then wraps the result as a one-element list of ModelPackagePageListData, so both
 * cases reach the UI in the same shape. Failures are swallowed by runCatching and leave the flow
 * unchanged, which means empty until something succeeds.
 */
package com.valrinor.hsmodel.viewmodel

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.allemex.businessimpl.track.dp2.HSMonitor
import com.allemex.vip.api.ModelList2Request
import com.valrinor.hsmodel.api.ModelPackagePageListData
import com.valrinor.hsmodel.view.collection.ModelPackageBean
import com.talvario.cache.CacheManager
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.talvario.network.exception.TalvarioRemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 用来获取模型合集包列表。
 */
class ModelPackageListViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Only the "cacheKey" entry of this handle is read. A missing entry falls back to the same
     * fixed key that ModelMainViewModel writes its collections under.
     */
    @JvmField
    val _savedStateHandle: SavedStateHandle = savedStateHandle

    val modelCollectionsFlow =
        MutableStateFlow<List<ModelPackagePageListData>>(emptyList())

    /**
     * @param packageId: String? 如果有合集包Id，请求单个合集，没有则获取缓存的列表
     */
    fun init(packageId: String?) {
        // Both a null id and an empty string take the cache path.
        if (TextUtils.isEmpty(packageId)) {
            viewModelScope.launch {
                runCatching {
                    modelCollectionsFlow.value =
                        CacheManager.getDBCache().getCache(_savedStateHandle.get<String>("cacheKey") ?: "___CACHE_MODEL_COLLECTION_APP_CHOSEN") as List<ModelPackagePageListData>? ?: emptyList()
                }
            }
            // Returning here keeps the network branch from also running for the same call.
            return
        }
        viewModelScope.launch {
            // 任一步骤失败时忽略
            runCatching {
                // The assertion cannot fail, because TextUtils.isEmpty returns true for null and
                // this branch is reached only when it returned false.
                val request = ModelList2Request(packageId!!)
                val response = withContext(Dispatchers.IO) {
                    val monitor = HSMonitor("network", request.apiName)
                    val result = MtopResponseWrapper(TalvarioMtopStation.syncStart(request))
                    val eagleIdList = result.getMtopResponse().headerFields["x-eagleeye-id"]
                    val eagleId = eagleIdList?.get(0)
                    monitor.commit(if (result.isApiSuccess) 1 else 0, eagleId, result.retCode, result.getMtopResponse().retMsg, null)
                    if (result.isApiSuccess) {
                        // The single-package payload is parsed as ModelPackageBean, not as the
                        // paged list response type.
                        JSON.parseObject(result.data.toString(), ModelPackageBean::class.java)
                    } else {
                        throw TalvarioRemoteException(
                            result.getMtopResponse(),
                            result.getMtopResponse().getRetMsg(),
                            result.getRetCode(),
                            result.getResponse()
                        )
                    }
                }
                // A null parse result leaves the flow as it was. Otherwise, the banner URL fills
                // two fields of the item, the four remaining text fields are empty strings, and a
                // null modelList stays null instead of becoming an empty list.
                response?.let {
                    modelCollectionsFlow.value = listOf(
                        ModelPackagePageListData(
                            it.id,
                            "",
                            "",
                            it.appBannerUrl,
                            it.appBannerUrl,
                            it.enName,
                            it.poolTrendTag,
                            "",
                            "",
                            it.modelList?.map { it.toModelListData() })
                    )
                }
            }
        }
    }
}
