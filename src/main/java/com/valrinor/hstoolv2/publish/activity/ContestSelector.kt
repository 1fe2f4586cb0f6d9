/*
 * Projects a PublishUiState onto the contest JSON object held in its publishInfo, which may be
 * null.
 */
package com.valrinor.hstoolv2.publish.activity

import com.alibaba.fastjson.JSONObject
import com.valrinor.hstoolv2.publish.model.PublishUiState

object ContestSelector : (PublishUiState) -> JSONObject? {
    override fun invoke(state: PublishUiState): JSONObject? {
        return state.publishInfo.contest
    }
}
