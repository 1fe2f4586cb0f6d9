/*
 * Reads the hashtag JSON array from the state's publishInfo, returning null when publishInfo holds
 * no array.
 */
package com.valrinor.hstoolv2.publish.activity

import com.alibaba.fastjson.JSONArray
import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

class HashTagInfosGetter : (WebDesignEditUiState) -> JSONArray? {
    override fun invoke(state: WebDesignEditUiState): JSONArray? = state.publishInfo.hashTagInfos
}
