/*
 * Keeps a search history of at most ten strings, newest first, in a StateFlow that the UI can read
 * through flow, and mirrors it as a JSON array written through KV. Construction starts an
 * asynchronous load of the stored array. Submitting prepends and trims, then saves. Clearing
 * empties the flow and stores null.
 */
package com.valrinor.hsprofile.model

import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSON
import com.talvario.base.KV

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow

class SearchUserViewModel : ViewModel() {
    private val searchHistoryFlow = MutableStateFlow<List<String>>(emptyList())
    val flow: MutableStateFlow<List<String>> = searchHistoryFlow

    init {
        loadSearchHistory()
    }

    /**
     * Duplicates are not removed. Submitting "a" onto ["b","c"] gives ["a","b","c"], and
     * submitting "b" again gives ["b","a","b","c"]. With ten stored entries the new list of eleven
     * is cut to its first ten, which drops the oldest.
     */
    fun onSubmitSearch(searchContent: String) {
        val orginList = mutableListOf<String>()
        orginList.add(searchContent)
        val currentList: List<String> = searchHistoryFlow.value
        orginList.addAll(currentList)
        //最多10条
        val cutList = if (orginList.size > 10) orginList.subList(0, 10) else orginList
        searchHistoryFlow.value = cutList
        //新的列表保存到本地
        KV.get(KEY_SEARCH_USER)
            .putString(KEY_SEARCH_USER_HISTORY, JSON.toJSONString(cutList))
    }

    fun clearSearchHistory() {
        searchHistoryFlow.value = emptyList()
        KV.get(KEY_SEARCH_USER).putString(KEY_SEARCH_USER_HISTORY, null)
    }

    fun loadSearchHistory() {
        // The read and parse run on an IO thread, and the result is set on the main thread.
        Single.fromCallable {
            KV.get(KEY_SEARCH_USER).getString(KEY_SEARCH_USER_HISTORY, null)
        }.map {
            JSON.parseArray(it, String::class.java)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                // Any failure in reading or parsing lands here and leaves the current list
                // unchanged.
                override fun onError(e: Throwable) {
                }

                override fun onSuccess(result: List<String>) {
                    searchHistoryFlow.value = result
                }
            })
    }

    companion object {
        private const val KEY_SEARCH_USER = "hs_searchUser"
        private const val KEY_SEARCH_USER_HISTORY = "hs_searchUser_history"
    }

}
