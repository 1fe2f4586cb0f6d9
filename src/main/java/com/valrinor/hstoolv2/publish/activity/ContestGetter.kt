/*
 * Reads the contest JSON object from the state's publishInfo, returning null whenever publishInfo
 * holds no contest.
 */
package com.valrinor.hstoolv2.publish.activity

import com.alibaba.fastjson.JSONObject
import com.valrinor.hstoolv2.publish.model.WebDesignEditUiState

class ContestGetter : (WebDesignEditUiState) -> JSONObject? {
    override fun invoke(state: WebDesignEditUiState): JSONObject? = state.publishInfo.contest
}
